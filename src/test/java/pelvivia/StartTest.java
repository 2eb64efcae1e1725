/*
 * Runs in name order, so startShows boots the emulator and watches the ad step, loading screen and
 * menu before thenExit picks row 5. That row must show the menu's own wrapperAd and end the
 * MIDlet.
 */
package pelvivia;

import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @Test
    public void startShowsAdStepThenLoadingThenMenu() {
        Phone.start();
        Phone.waitFor(WrapperAd.class);
        Phone.waitFor(LoadingCanvas.class);
        Phone.waitFor(MenuCanvas.class);
        assertEquals(1, Midlet.ScreenNo);
    }

    @Test
    public void thenExitShowsExitAdStepAndEndsTheMidlet() {
        MenuCanvas menu = Phone.menu();
        menu.selectedMenu = 5;
        menu.keyPressed(-5);
        assertSame(menu.wrapperAd, Phone.waitFor(WrapperAd.class));
        assertTrue(Phone.destroyed());
    }
}
