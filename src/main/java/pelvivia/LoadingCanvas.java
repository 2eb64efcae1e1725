/*
 * Shows a full-screen loading screen with a progress bar for about three seconds, then hands over
 * to the menu. The constructor loads and stretches the background. showNotify resets count and
 * starts a Timer whose LoadingAnimation task advances count every 500 ms. At MaxCount that task
 * cancels the timer and calls StartMenuScreen.
 */
package pelvivia;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    public static Image back;
    Image background;
    Midlet aMidlet;
    Timer LoadingTimer;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    int count = 0;
    /**
     * Six ticks of 500 ms each: the bar fills and the menu opens after 3000 ms.
     */
    int MaxCount = 6;

    public LoadingCanvas(Midlet appMidlet) {
        setFullScreenMode(true);
        aMidlet = appMidlet;
        LoadImage();
    }

    void LoadImage() {
        try {
            back = Image.createImage("/res/back.png");
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    // returns the image scaled to width x height, pixel by pixel
    public static Image scaleImage(Image image, int width, int height) {
        int imageW = image.getWidth();
        int imageH = image.getHeight();
        int[] imageRGB = new int[imageW * imageH];
        image.getRGB(imageRGB, 0, imageW, 0, 0, imageW, imageH);
        int[] scaledRGB = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Nearest-neighbour lookup by integer division: scaling 120x160 to 240x320, target
                // pixel (5, 7) reads source (5*120/240, 7*160/320) = (2, 3).
                scaledRGB[y * width + x] = imageRGB[(y * imageH / height) * imageW + x * imageW / width];
            }
        }
        return Image.createRGBImage(scaledRGB, width, height, true);
    }

    protected void showNotify() {
        count = 0;
        startTimer();
    }

    protected void paint(Graphics g) {
        g.drawImage(background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(LoadingFont);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", screenW / 2, screenH / 2 - LoadingFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawRect(screenW / 4, screenH / 2 + 10, screenW / 2, 8);
        // Width is evaluated left to right as (240/2)*count/6, so at count 3 the bar is 60 px
        // wide.
        g.fillRect(screenW / 4, screenH / 2 + 10, screenW / 2 * count / MaxCount, 8);
    }

    void startTimer() {
        // The null check keeps repeated showNotify calls from starting a second timer.
        if (LoadingTimer == null) {
            LoadingTimer = new Timer();
            LoadingTimer.schedule(new LoadingAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (LoadingTimer != null) {
            LoadingTimer.cancel();
            LoadingTimer = null;
        }
    }
}
