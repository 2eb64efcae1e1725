/*
 * Shows a fixed disclaimer through MC.textWrite, the same way as the about screen: loadImage
 * builds DisclamerLines once, and drawing, key presses and drags hand that Vector back to the
 * writer. Pointer presses pass only coordinates, and releases are ignored.
 */
package pelvivia;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class DisclamerScreen {

    MenuCanvas MC;
    Vector DisclamerLines;
    String DisclamerText = "DISCLAIMER\n\n"
            + "This game is provided as it is, without warranty of any kind. "
            + "The ads shown in it come from others, who alone answer for them.";

    public DisclamerScreen(MenuCanvas mc) {
        MC = mc;
    }

    void loadImage() {
        DisclamerLines = MC.textWrite.breakLines(DisclamerText);
    }

    void draw(Graphics g) {
        MC.textWrite.draw(g, DisclamerLines);
    }

    void keyPressed(int keyCode) {
        MC.textWrite.keyPressed(keyCode, DisclamerLines);
    }

    void pointerPressed(int x, int y) {
        MC.textWrite.pointerPressed(x, y);
    }

    void pointerReleased(int x, int y) {
    }

    void pointerDragged(int x, int y) {
        MC.textWrite.pointerDragged(y, DisclamerLines);
    }
}
