/*
 * Shared static harness for the tests. start boots the emulator, and menu resets it to a known
 * menu state. waitFor and destroyed poll the emulator. pixel and count read back whatever a test
 * painted into the off-screen image, and URLs the MIDlet asks the platform to open are collected
 * in urls as they are reported.
 */
package pelvivia;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** Starts the MIDlet in MicroEmulator's headless mode, in this JVM, and watches what it shows. */
class Phone {

    static final Vector urls = new Vector();
    static Image image;
    static Graphics screen;

    static void start() {
        // the headless device reports each platformRequest as a message ending with the URL
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                // Keeps the text after the last space, which is the URL.
                urls.addElement(text.substring(text.lastIndexOf(' ') + 1));
            }
        });
        // The system class loader lets the tests reach the MIDlet's statics such as
        // Midlet.instance; the 240 by 320 device matches the Constants canvas size.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "pelvivia.Midlet"});
    }

    static MenuCanvas menu() {
        // The emulator is booted only on the first call; every call then reopens the menu with a
        // fresh buffer, the main screen and row 1 selected.
        if (Midlet.instance == null) {
            start();
            waitFor(MenuCanvas.class);
        }
        Midlet.instance.StartMenuScreen();
        waitFor(MenuCanvas.class);
        image = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        screen = image.getGraphics();
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        Midlet.instance.MC.selectedMenu = 1;
        return Midlet.instance.MC;
    }

    static Displayable current() {
        return Midlet.instance == null ? null : Display.getDisplay(Midlet.instance).getCurrent();
    }

    static Displayable waitFor(Class screenClass) {
        // Polls every 20 ms for up to 15 s; on timeout the error names the screen actually
        // showing.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; sleep(20)) {
            if (screenClass.isInstance(current())) {
                return current();
            }
        }
        throw new AssertionError("no " + screenClass.getName() + " but " + current());
    }

    static boolean destroyed() {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; sleep(20)) {
            // Done once the bridge's current MIDlet is no longer this one.
            if (MIDletBridge.getCurrentMIDlet() != Midlet.instance) {
                return true;
            }
        }
        return false;
    }

    static String lastUrl() {
        // Waits up to 5 s only while nothing has arrived, so callers clear urls first to see a
        // fresh request.
        for (long end = System.currentTimeMillis() + 5000; urls.isEmpty() && System.currentTimeMillis() < end; ) {
            sleep(20);
        }
        return urls.isEmpty() ? null : (String) urls.lastElement();
    }

    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, so colours compare as 0xRRGGBB.
        return rgb[0] & 0xffffff;
    }

    static int count(int color) {
        int[] rgb = new int[Constants.CANVAS_WIDTH * Constants.CANVAS_HEIGHT];
        image.getRGB(rgb, 0, Constants.CANVAS_WIDTH, 0, 0, Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        int n = 0;
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xffffff) == color) {
                n++;
            }
        }
        return n;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
