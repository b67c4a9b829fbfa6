/*
 * Starts the suite with a user ID already stored in IQREGM and checks the screens that follow. The
 * About screen comes first, then the animation after FIRE. Its first command leads to a loaded
 * sponsor list.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class UnlockedStartTest {
    @Test
    public void aboutScreenThenAnimationThenExitToTheSponsorList() throws Exception {
        Phone.proxyToServers();
        Phone phone = new Phone();
        // Bytes as writeUTF lays them out: a two-byte big-endian length of 2, then '4' and '2'.
        byte[] id = {0, 2, '4', '2'}; // writeUTF("42")
        RecordStore.openRecordStore("IQREGM", true).addRecord(id, 0, id.length);
        phone.start();
        Phone.waitFor("AboutCanvas");

        Phone.display().keyPressed(-5); // FIRE
        Displayable animation = Phone.waitFor("AnimationCanvas");
        Thread.sleep(500); // an image that failed to load would show an Alert by now
        assertEquals("AnimationCanvas", Phone.display().getCurrent().getClass().getName());

        // getCommands is reached by reflection with access checks off, and its first command is
        // taken as Exit.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Command exit = (Command) ((Vector) commands.invoke(animation)).elementAt(0);
        Phone.display().commandAction(exit);
        javax.microedition.lcdui.List list = Phone.loadedList();
        assertEquals("Chainsaw Pro", list.getString(0));
    }
}
