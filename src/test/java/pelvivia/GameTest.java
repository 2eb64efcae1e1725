/*
 * Drives the game screen by hand. startGame opens the game from the menu with key code -5 and then
 * shows the emulator another screen, so the tests call paint themselves and each paint into
 * Phone's buffer is one game frame. Tests place the electron or bubble by writing the game's
 * fields and statics directly, then check fields or pixels after some frames.
 */
package pelvivia;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

    My game;

    @Before
    public void startGame() {
        MenuCanvas menu = Phone.menu();
        menu.keyPressed(-5);
        game = (My) Phone.waitFor(My.class);
        assertEquals(2, Midlet.ScreenNo);
        // the test paints the game's frames itself, so the emulator is shown another screen
        Display.getDisplay(Midlet.instance).setCurrent(new Form("test"));
        Phone.waitFor(Form.class);
        frames(1);
    }

    /**
     * A paint also advances the unpaused game by one step, which is why three frames move the
     * angle by 3 in the pause test.
     */
    void frames(int n) {
        for (int f = 0; f < n; f++) {
            game.paint(Phone.screen);
        }
    }

    void catchElectron() {
        // Puts the electron exactly on the orbit point for the current angle, so the next frame
        // counts a catch.
        My.Electron_x = game.orbitXs[game.Atom_angle];
        My.Electron_y = game.orbitYs[game.Atom_angle];
        frames(1);
    }

    @Test
    public void holdingTheCentreKeyOrOkWidensTheOrbitAndReleasingShrinksIt() {
        float rest = game.ellipseW;
        game.keyPressed(-5);
        frames(10);
        assertTrue(game.ellipseW > rest + 5);
        game.keyReleased(-5);
        frames(20);
        assertTrue(game.ellipseW <= rest);
        game.pointerPressed(10, 250);
        frames(5);
        assertTrue(game.ellipseW > rest);
        game.pointerReleased(10, 250);
        assertFalse(game.boolforfire);
    }

    @Test
    public void aCatchScoresOnceAndMovesTheElectronToAnOrbit() {
        for (int n = 0; n < 20; n++) {
            My.result = 0;
            int x = game.orbitXs[game.Atom_angle], y = game.orbitYs[game.Atom_angle];
            catchElectron();
            assertEquals(1, My.result);
            // The electron must leave the caught point, and a further frame must not score that
            // catch again.
            assertTrue(My.Electron_x != x || My.Electron_y != y);
            frames(1);
            assertEquals(1, My.result);
        }
    }

    @Test
    public void pastFivePointsBubblesFlyAndTheFifthHitEndsTheGame() {
        My.result = 4;
        catchElectron();
        catchElectron();
        assertEquals(6, My.result);
        assertTrue(game.boolforbubble && game.Bubble_x > game.ScreenW / 2);
        // Each of five bubble hits raises gameovercounter by one while (120, 150) is not yet
        // 0x780000; only the frame after the fifth hit paints it.
        My.gameovercounter = 0;
        for (int hit = 1; hit <= 5; hit++) {
            game.Bubble_x = game.orbitXs[game.Atom_angle];
            game.Bubble_y = game.orbitYs[game.Atom_angle];
            frames(1);
            assertEquals(hit, My.gameovercounter);
            assertTrue(Phone.pixel(120, 150) != 0x780000);
        }
        frames(1);
        assertEquals(0x780000, Phone.pixel(120, 150));
    }

    @Test
    public void twoPausesAndThreeResumes() {
        game.keyPressed(Canvas.KEY_NUM2);
        int at = game.Atom_angle;
        frames(3);
        assertEquals(at, game.Atom_angle);
        // While paused the angle holds and (120, 160) reads 0x808080.
        assertEquals(0x808080, Phone.pixel(120, 160));
        game.keyPressed(Canvas.KEY_NUM3);
        frames(3);
        assertEquals(at + 3, game.Atom_angle);
    }

    @Test
    public void rightSoftKeyAndBackTouchReturnToTheMenu() {
        game.keyPressed(-7);
        Phone.waitFor(MenuCanvas.class);
        // The game is reopened because -7 left it; the bottom-right touch must then leave it too.
        startGame();
        game.pointerPressed(235, 315);
        Phone.waitFor(MenuCanvas.class);
    }

    @Test
    public void touchOnABannerOpensItsUrl() {
        Phone.urls.removeAllElements();
        game.pointerPressed(120, 10);
        game.pointerReleased(120, 10);
        assertEquals("http://www.studio.example/", Phone.lastUrl());
        // The pause lets any second request arrive, so a press and a release together must open
        // the URL only once.
        Phone.sleep(200);
        assertEquals(1, Phone.urls.size());
    }

    @Test
    public void resultScreenBackTouchOnlyGoesBackAndTouchesWorkWithoutAnAdImage() {
        AnimationCanvas.ImageBeforeSprite = Image.createImage(30, 50);
        ResultCanvas result = new ResultCanvas(Midlet.instance);
        Phone.urls.removeAllElements();
        result.selectedMenu = 0;
        result.pointerReleased(235, 315);
        Phone.waitFor(MenuCanvas.class);
        Phone.sleep(200);
        assertTrue(Phone.urls.isEmpty());
        Image ad = MenuCanvas.addImg;
        // With no ad image a centre touch must still be handled and raise counter to 1; the
        // finally block puts the shared static back for later tests.
        MenuCanvas.addImg = null;
        try {
            result.pointerReleased(120, 160);
            assertEquals(1, result.counter);
        } finally {
            MenuCanvas.addImg = ad;
        }
    }

    @Test
    public void resumeReturnsWhereThePlayerWas() {
        // Pausing and restarting inside the game shows the game again; restarted while a Form is
        // showing, the MIDlet shows the menu.
        Midlet.instance.pauseApp();
        Midlet.instance.startApp();
        Phone.waitFor(My.class);
        game.keyPressed(-7);
        assertEquals(1, Midlet.ScreenNo);
        Display.getDisplay(Midlet.instance).setCurrent(new Form("test"));
        Phone.waitFor(Form.class);
        Midlet.instance.startApp();
        Phone.waitFor(MenuCanvas.class);
    }
}
