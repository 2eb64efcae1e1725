/*
 * Shows a fixed about text through the shared text writer of the MenuCanvas: loadImage splits the
 * text into a Vector of lines, which draw, keyPressed and pointerDragged then pass back to it.
 * loadImage must run before those calls.
 */
package pelvivia;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class Aboutscreen {

    MenuCanvas MC;
    Vector AboutLines;
    String AboutText = "ABOUT\n\n"
            + "Pelvivia\n"
            + "Version 1.0.0\n\n"
            + "A game of orbits, electrons and bubbles.";

    public Aboutscreen(MenuCanvas mc) {
        MC = mc;
    }

    void loadImage() {
        AboutLines = MC.textWrite.breakLines(AboutText);
    }

    void draw(Graphics g) {
        MC.textWrite.draw(g, AboutLines);
    }

    void keyPressed(int keyCode) {
        MC.textWrite.keyPressed(keyCode, AboutLines);
    }

    void pointerPressed(int x, int y) {
        MC.textWrite.pointerPressed(x, y);
    }

    void pointerReleased(int x, int y) {
    }

    void pointerDragged(int x, int y) {
        MC.textWrite.pointerDragged(y, AboutLines);
    }
}
