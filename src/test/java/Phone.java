import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

import com.sun.net.httpserver.HttpServer;

/** The suite on MicroEmulator in this JVM, with no window and an empty in-memory record store. */
class Phone {
    final Common common;
    /**
     * The same list is passed to initParams, initDevice and initMIDlet.
     */
    private final List<String> params = new ArrayList<>(Arrays.asList(
            "--propertiesjad", "IQChainsaw.jad", "IQChainsaw"));

    Phone() {
        EmulatorContext context = new EmulatorContext() {
            final DisplayComponent display = new NoUiDisplayComponent();
            final InputMethod input = new J2SEInputMethod();
            final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            final FontManager fonts = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return display; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fonts; }
        };
        common = new Common(context);
        // kept across starts, as on a phone (the emulator's memory store empties at each start)
        common.setRecordStoreManager(new MemoryRecordStoreManager() {
            public void init() {
            }
        });
        Common.initParams(params);
        common.initDevice(params, new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false));
    }

    void start() {
        // Each call starts the MIDlet again on the same device and record store, like restarting
        // the app.
        common.initMIDlet(params, true);
    }

    /**
     * There is one server for the whole JVM. It is started by the first proxyToServers call and
     * reused afterwards, so adRequests and registered collect entries from every test.
     */
    private static HttpServer servers;

    /** Sends the app's http requests to the stand-in of the ad and registration servers. */
    static void proxyToServers() throws IOException {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        if (servers == null) servers = SponsorServer.start(0);
        proxy(servers.getAddress().getPort());
    }

    /** Sends the app's http requests to a server on this port of 127.0.0.1. */
    static void proxy(int port) {
        // System properties hold for the whole JVM, so a test that sets no proxy inherits the one
        // set by the previous test.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** First start: dismisses the Information alert and waits for the sponsor list to end loading. */
    static javax.microedition.lcdui.List sponsorList() throws InterruptedException {
        new Phone().start();
        waitFor(Alert.class.getName());
        // Dismissing the alert lets the app go on to the sponsor list.
        display().commandAction(Alert.DISMISS_COMMAND);
        return loadedList();
    }

    static javax.microedition.lcdui.List loadedList() throws InterruptedException {
        javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) waitFor("MenuList");
        // This polls up to 200 × 100 ms = 20 s while the first row is still the wait label. After
        // that the list is returned as it stands, loaded or not.
        for (int i = 0; i < 200 && list.size() > 0
                && list.getString(0).equals(LocalizedStrings.waitLabels[0]); i++) {
            Thread.sleep(100);
        }
        return list;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits up to 20 s for a screen of the given class name. */
    static Displayable waitFor(String type) throws InterruptedException {
        Displayable d = null;
        for (int i = 0; i < 200; i++) {
            d = display().getCurrent();
            // The class name must match exactly, so a subclass of the type never matches.
            if (d != null && d.getClass().getName().equals(type)) return d;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type + " on screen, but " + d);
    }
}
