/*
 * Starts the suite on a new emulated phone with an empty record store and checks that its first
 * screen is the Information alert with firstRunMessages[0].
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class FirstStartTest {
    @Test
    public void firstStartShowsTheInformationAlert() throws Exception {
        new Phone().start();
        Alert alert = (Alert) Phone.waitFor(Alert.class.getName());
        assertEquals("Information", alert.getTitle());
        assertEquals(LocalizedStrings.firstRunMessages[0], alert.getString());
    }
}
