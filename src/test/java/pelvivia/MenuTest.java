/*
 * Checks the menu canvas from the state Phone.menu sets: the main screen with row 1 of entries 0
 * to 6 selected. The tests send raw key codes and screen touches and sample what the pages paint
 * into Phone's buffer.
 */
package pelvivia;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    MenuCanvas menu;

    @Before
    public void showMenu() {
        menu = Phone.menu();
    }

    @Test
    public void upAndDownMoveThroughRowsAndBannersAndWrap() {
        // From row 1, five presses of -2 step to row 6 and a sixth press wraps to 0; -1 from row 0
        // wraps back to 6.
        for (int row = 2; row <= 6; row++) {
            menu.keyPressed(-2);
            assertEquals(row, menu.selectedMenu);
        }
        menu.keyPressed(-2);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedMenu);
    }

    @Test
    public void touchOnARowSelectsAndOpensItAndATouchBetweenRowsNothing() {
        // A touch at y 137 selects row 1 and keeps the main screen up, while a touch at y 160
        // selects row 3 and opens HScreen.
        menu.pointerPressed(120, 50 + 45 + 42);
        assertEquals(1, menu.selectedMenu);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        menu.pointerPressed(120, 50 + 2 * 45 + 20);
        assertEquals(3, menu.selectedMenu);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void pagesOpenFromTheirRowsDrawTheirTextAndGoBack() {
        int[][] pages = {{2, MenuCanvas.DScreen}, {3, MenuCanvas.HScreen}, {4, MenuCanvas.AScreen}};
        int[] textPixels = new int[pages.length];
        for (int i = 0; i < pages.length; i++) {
            menu.selectedMenu = pages[i][0];
            menu.keyPressed(-5);
            assertEquals(pages[i][1], MenuCanvas.Currentscreen);
            menu.paint(Phone.screen);
            // Each page must paint some white text, with a pixel count unlike the previous page's,
            // so neighbouring pages do not draw the same text.
            textPixels[i] = Phone.count(0xffffff);
            assertTrue(textPixels[i] > 0 && (i == 0 || textPixels[i] != textPixels[i - 1]));
            menu.keyPressed(-7);
            assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
            // Once reopened, the page must also close on a bottom-right touch.
            menu.keyPressed(-5);
            menu.pointerPressed(235, 315);
            assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        }
    }

    @Test
    public void textIsBrokenToTheWidthAndOnlyALongTextScrolls() {
        TextWriter writer = menu.textWrite;
        String text = "";
        for (int i = 0; i < 200; i++) {
            text += "word" + i + " ";
        }
        Vector lines = writer.breakLines(text);
        for (int i = 0; i < lines.size(); i++) {
            assertTrue(writer.TextFont.stringWidth((String) lines.elementAt(i)) <= writer.screenW - 2 * writer.TextGap);
        }
        // An oversized scroll is clamped to the total text height minus the visible height; a drag
        // far downward clamps the offset back to 0.
        writer.scroll(lines, 1000000);
        assertEquals(lines.size() * writer.TextFont.getHeight() - (writer.TextBottom - writer.TextTop), writer.ScrollY);
        writer.pointerPressed(100, 200);
        writer.pointerDragged(10000, lines);
        assertEquals(0, writer.ScrollY);
        Vector shortLines = writer.breakLines("one line");
        // A text that fits does not scroll, so key -2 leaves ScrollY at 0.
        writer.keyPressed(-2, shortLines);
        assertEquals(0, writer.ScrollY);
    }

    @Test
    public void bannersOpenTheirUrlByKeyAndByTouch() {
        menu.selectedMenu = 0;
        menu.keyPressed(-5);
        assertEquals("http://www.studio.example/", Phone.lastUrl());
        Phone.urls.removeAllElements();
        // A touch at y 300 selects the bottom banner, row 6, and opens its URL.
        menu.pointerPressed(120, 300);
        assertEquals(6, menu.selectedMenu);
        assertEquals("http://www.studio.example/", Phone.lastUrl());
    }

    @Test
    public void defaultBannerStandsWhenTheAdHasNoImage() {
        // With the URLs emptied and an ad whose image and URL are null, both banner slots fall
        // back to the default image and URL.
        MenuCanvas.addURL = MenuCanvas.addURL1 = "";
        Vector ad = new Vector();
        ad.addElement(null);
        ad.addElement(null);
        menu.adsReceived(ad);
        assertSame(menu.defaultAddImg, MenuCanvas.addImg);
        assertSame(menu.defaultAddImg, MenuCanvas.addImg1);
        assertEquals("http://www.studio.example/", MenuCanvas.addURL);
        assertEquals("http://www.studio.example/", MenuCanvas.addURL1);
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationMessageUntilItComesBack() {
        // In the landscape size the menu paints the orientation message and ignores keys, so the
        // selection stays at 1; the portrait size brings the menu drawing back.
        menu.sizeChanged(320, 240);
        menu.paint(Phone.screen);
        assertEquals(0x191919, Phone.pixel(5, 5));
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedMenu);
        menu.sizeChanged(240, 320);
        menu.paint(Phone.screen);
        assertEquals(0xffa000, Phone.pixel(5, 5));
    }
}
