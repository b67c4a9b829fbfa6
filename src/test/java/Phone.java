import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

/** The suite on MicroEmulator in this JVM, with no window and an empty in-memory record store. */
class Phone {
    final Common common;
    private final List<String> params = new ArrayList<>(Arrays.asList(
            "--rms", "memory", "--propertiesjad", "IQChainsaw.jad", "IQChainsaw"));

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
        Common.initParams(params);
        common.initDevice(params, new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false));
    }

    void start() {
        common.initMIDlet(params, true);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits up to 20 s for a screen of the given class name. */
    static Displayable waitFor(String type) throws InterruptedException {
        Displayable d = null;
        for (int i = 0; i < 200; i++) {
            d = display().getCurrent();
            if (d != null && d.getClass().getName().equals(type)) return d;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type + " on screen, but " + d);
    }
}
