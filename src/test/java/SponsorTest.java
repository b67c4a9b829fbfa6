/*
 * Runs the suite through the local sponsor server and checks the sponsor list. It should show the
 * first two ad titles and send the publisher and channel IDs. Choosing the first ad ends the app,
 * registers the visit and stores a user ID in record 1 of IQREGM. With no server listening, the
 * list shows the restart message instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.net.ServerSocket;

import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SponsorTest {
    @Test
    public void sponsorListShowsTheFirstTwoAds() throws Exception {
        Phone.proxyToServers();
        List list = Phone.sponsorList();
        assertEquals(2, list.size());
        assertEquals("Chainsaw Pro", list.getString(0));
        assertEquals("Lumber Tycoon", list.getString(1));
        // The request lists are static and shared by all tests in this JVM, so the last entry is
        // the one this start made.
        String request = SponsorServer.adRequests.get(SponsorServer.adRequests.size() - 1);
        assertTrue(request, request.contains("&publisherID=117095&channelID=29368&"));
    }

    @Test
    public void choosingAnAdRegistersTheVisitAndStoresAUserId() throws Exception {
        Phone.proxyToServers();
        Phone.sponsorList();
        Phone.display().keyPressed(-5); // select
        Phone.waitFor(List.class.getName()); // the launcher: the app has ended
        // Polls up to 10 s (100 × 100 ms) for the registration record to reach the server.
        for (int i = 0; i < 100 && SponsorServer.registered.isEmpty(); i++) Thread.sleep(100);
        assertEquals("IQ Chainsaw:usr=:agent=null:ad=http://ad.getjar.com/click/?publisherID=117095"
                + "&clickID=5001&imps=5001-1,5002-1", SponsorServer.registered.get(0));
        RecordStore store = RecordStore.openRecordStore("IQREGM", false);
        String id = new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readUTF();
        assertTrue(id.length() > 0);
    }

    @Test
    public void noAdServerAsksForARestart() throws Exception {
        // Opening and then closing a socket on port 0 gives a local port with no listener, so
        // every proxied request fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Phone.proxy(closed.getLocalPort());
        List list = Phone.sponsorList();
        assertEquals(LocalizedStrings.restartMessages[0], list.getString(0));
    }
}
