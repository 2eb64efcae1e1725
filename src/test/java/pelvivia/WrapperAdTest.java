/*
 * Drives WrapperAd directly. showAd puts a fresh one on screen as the start or exit step,
 * receiveAd answers it with the buffer image and a URL, and commands reads its command labels. The
 * tests run in name order because the exit test ends the MIDlet and must come last.
 */
package pelvivia;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WrapperAdTest {

    WrapperAd ad;

    WrapperAd showAd(boolean onStart) {
        Phone.menu();
        ad = new WrapperAd();
        ad.aMidlet = Midlet.instance;
        ad.isOnStart = onStart;
        Display.getDisplay(Midlet.instance).setCurrent(ad);
        Phone.waitFor(WrapperAd.class);
        return ad;
    }

    String commands() throws Exception {
        // MIDP gives no public way to list a Displayable's commands, so the private getCommands is
        // called through reflection.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(ad);
        String labels = "";
        for (int i = 0; i < commands.size(); i++) {
            labels += ((Command) commands.elementAt(i)).getLabel() + " ";
        }
        return labels.trim();
    }

    void receiveAd() {
        Vector answer = new Vector();
        answer.addElement(Phone.image);
        answer.addElement("http://ad.example/");
        ad.adsReceived(answer);
    }

    @Test
    public void noAnswerGoesOnAfterThirtyTicks() {
        showAd(true);
        WrapperAnimation tick = new WrapperAnimation(ad);
        // Twenty-nine ticks with no answer keep the ad showing; the thirtieth moves on to the
        // loading screen.
        for (int i = 0; i < 29; i++) {
            tick.run();
        }
        assertSame(ad, Phone.current());
        tick.run();
        Phone.waitFor(LoadingCanvas.class);
    }

    @Test
    public void startAdShowsClickAndSkip() throws Exception {
        showAd(true);
        receiveAd();
        assertEquals("Click Skip", commands());
        // Click must open the ad's URL, and Skip must go on to loading.
        ad.commandAction(ad.Click, ad);
        assertEquals("http://ad.example/", Phone.lastUrl());
        ad.commandAction(ad.Skip, ad);
        Phone.waitFor(LoadingCanvas.class);
    }

    @Test
    public void thenExitAdShowsClickAndExitAndExitEnds() throws Exception {
        showAd(false);
        receiveAd();
        assertEquals("Click Exit", commands());
        // On the exit step the exit command ends the MIDlet.
        ad.commandAction(ad.exit, ad);
        assertTrue(Phone.destroyed());
    }
}
