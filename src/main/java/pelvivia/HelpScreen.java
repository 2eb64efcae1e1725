/*
 * Shows the game's help text through MC.textWrite: loadImage turns HelpText into HelpLines, and
 * draw, keyPressed and pointerDragged hand those lines back to the writer. pointerPressed passes
 * only the coordinates, and pointerReleased does nothing. HelpLines stays null until loadImage
 * runs.
 */
package pelvivia;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class HelpScreen {

    MenuCanvas MC;
    Vector HelpLines;
    /**
     * Blank lines between paragraphs come from the paired \n\n sequences, which breakLines
     * receives unchanged.
     */
    String HelpText = "HELP\n\n"
            + "An arrow circles the atom on an orbit. Hold the centre key, or touch OK, to widen the orbit; release it and the orbit shrinks back.\n\n"
            + "Catch the electron with the arrow to score a point. The electron then jumps to another orbit.\n\n"
            + "From 5 points bubbles fly out of the centre. Dodge them: five bubble hits end the game.\n\n"
            + "2 pauses the game and 3 resumes it. The right soft key or Back returns to the menu.";

    public HelpScreen(MenuCanvas mc) {
        MC = mc;
    }

    void loadImage() {
        HelpLines = MC.textWrite.breakLines(HelpText);
    }

    void draw(Graphics g) {
        MC.textWrite.draw(g, HelpLines);
    }

    void keyPressed(int keyCode) {
        MC.textWrite.keyPressed(keyCode, HelpLines);
    }

    void pointerPressed(int x, int y) {
        MC.textWrite.pointerPressed(x, y);
    }

    void pointerReleased(int x, int y) {
    }

    void pointerDragged(int x, int y) {
        MC.textWrite.pointerDragged(y, HelpLines);
    }
}
