/*
 * Provides helpers for pages of scrolled text. breakLines turns a page's text into a Vector of
 * lines once, and the page then passes that same Vector to draw, keyPressed and the pointer
 * methods. Scroll state is kept for one Vector at a time and compared by identity, so switching
 * pages resets the offset to the top. The back button returns to the menu by setting
 * MenuCanvas.Currentscreen to MenuCanvas.MScreen.
 */
package pelvivia;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// What the Help, About and Disclaimer pages share: their text broken into lines,
// drawn between the two banners, scrolled, and the back button
class TextWriter
 {
    Font TextFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    int TextGap = 10;
    int TextTop = 50 + TextGap;
    int TextBottom = screenH - 50 - TextGap;
    Vector Lines;
    int ScrollY;
    int LastY;

    // breaks the text into lines that fit the width; "\n" ends a line
    Vector breakLines(String text) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // Runs one step past the end and treats that step as '\n', so the last word is always
        // flushed; "ab cd" on a screen too narrow for both words gives the lines "ab" and "cd".
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == ' ' || c == '\n') {
                String word = text.substring(start, i);
                start = i + 1;
                // Wraps only when the line already holds a word, so a single word wider than the
                // screen stays whole on its own line.
                if (line.length() > 0 && TextFont.stringWidth(line + " " + word) > screenW - 2 * TextGap) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = line.length() > 0 ? line + " " + word : word;
                }
                if (c == '\n') {
                    lines.addElement(line);
                    line = "";
                }
            }
        }
        return lines;
    }

    // scrolls a page's lines, only as far as they are longer than their space
    void scroll(Vector lines, int dy) {
        if (lines != Lines) {
            Lines = lines;
            ScrollY = 0;
        }
        // The upper bound is the text height beyond the visible area: 20 lines of 15 px against a
        // 200 px area allow ScrollY up to 100. When the text fits, that bound is negative and max
        // clamps ScrollY to 0.
        ScrollY = Math.max(0, Math.min(lines.size() * TextFont.getHeight() - (TextBottom - TextTop), ScrollY + dy));
    }

    void draw(Graphics g, Vector lines) {
        scroll(lines, 0);
        g.setFont(TextFont);
        // Clipping keeps scrolled lines out of the banner areas; the full clip is restored before
        // the back button is drawn in the corner.
        g.setClip(0, TextTop, screenW, TextBottom - TextTop);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), TextGap, TextTop - ScrollY + i * TextFont.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
        g.setClip(0, 0, screenW, screenH);
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    void keyPressed(int keyCode, Vector lines) {
        switch (keyCode) {
            case -1:
                scroll(lines, -TextFont.getHeight());
                break;
            case -2:
                scroll(lines, TextFont.getHeight());
                break;
            case -7: //Right soft key
                MenuCanvas.Currentscreen = MenuCanvas.MScreen;
                break;
        }
    }

    void pointerPressed(int x, int y) {
        LastY = y;
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        }
    }

    void pointerDragged(int y, Vector lines) {
        // Dragging up (y falling) scrolls forward by the same number of pixels, so the text
        // follows the finger.
        scroll(lines, LastY - y);
        LastY = y;
    }
}
