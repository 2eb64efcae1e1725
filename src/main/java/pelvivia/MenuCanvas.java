/*
 * Draws the main menu, which is five identical scaled row images labelled Start, Disclaimer, Help,
 * About and Exit over a full-screen background, with ad banners at the top and bottom. It routes
 * key and touch input either to the menu or to the help, about or disclaimer page chosen by the
 * static Currentscreen. On the menu, selectedMenu runs from 0 (top ad) through 1 to 5 (rows) to 6
 * (bottom ad), wraps around on up and down, and the select key acts on it. Banners arrive
 * asynchronously through adsReceived or adsReceivedError and fall back to a default image. While
 * the canvas size differs from Constants, paint shows an orientation notice and input is ignored.
 */
package pelvivia;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    public static int MScreen = 1;
    public static int HScreen = 2;
    public static int AScreen = 3;
    public static int DScreen = 4;
    public static int MOScreen = 5;
    /**
     * Height of each ad touch band: the top band is y below AdsHight - AdsHeightDisplacement, and
     * the bottom band starts at screenH - AdsHight + AdsHeightDisplacement.
     */
    int AdsHight = 50;
    Timer AnimationTimer;
    public static int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 10;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Provisional value built from the defaults 30 and 10, which centres the whole block of rows
     * vertically; the constructor recomputes it once the real row height and gap are known.
     */
    int StartPosYMenuItem = (screenH / 2) - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    int selectedMenu = 1;
    /**
     * Index 0 lets the selection reach the top ad (value 0) and index 1 the bottom ad (MaxMenuItem
     * + 1); selectedMenuMinMaxValue turns these flags into the selection range.
     */
    boolean[] isAsdOn = {true, true};
    static String addURL = "";
    static String addURL1 = "";
    static Image addImg = null;
    static Image addImg1 = null;
    Image defaultAddImg;
    /**
     * Set to 15 on screens up to 240 px high, which shrinks each ad touch band from 50 to 35 px,
     * and to 0 otherwise.
     */
    static int AdsHeightDisplacement = 0;
    private GetAddsData getAds = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    Image helpBackGround;
    Image background;
    Midlet AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private int count;
    Image ad;
    WrapperAd wrapperAd;
    boolean screen_size;

    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit"}};
    Image iFScreen;
    public static boolean boolRightTestPressed;
    public static boolean boolRightTestReleased;

    public MenuCanvas(Midlet mlet) {
        boolRightTestPressed = false;
        boolRightTestReleased = false;
        setFullScreenMode(true);
        // Small screens drop the gap between rows and use a smaller font so that all five rows
        // fit.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

        screen_size = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd();
        AppMidlet = mlet;
        // The subpages must exist before LoadImage runs, because LoadImage calls their loadImage.
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(), getHeight(), this, "other", "false");
        getAdd();
        LoadImage();
        // Must come after LoadImage, which creates defaultAddImg; both banners show the default
        // until an ad arrives.
        addImg = addImg1 = defaultAddImg;
        addURL1 = "http://www.studio.example/";
        addURL = "http://www.studio.example/";
        // Relies on LoadImage having filled MenuImage[0]; the start position below is recomputed
        // with this real height.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosXMenuItem = screenW / 2;
        // With a 320 px screen, 40 px rows and a gap of 5, this gives 160 - (5*40 + 4*5)/2 = 50,
        // so the rows span y 50 to 270.
        StartPosYMenuItem = (screenH / 2) - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
        startTimer();
        selectedMenuMinMaxValue();

    }

    public void getAdd() {
        getAds.getAdsBannerInThread();

    }

    private void drawAdd(Graphics g) {

        try {
            if (selectedMenu == 0) {
                g.setColor(0, 0xff, 0);
                g.fillRect(0, addImg1.getHeight(), addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 0xff, 0);
                g.fillRect(0, screenH - addImg1.getHeight(), addImg1.getWidth(), 2);
            }

            g.drawImage(addImg1, 0, screenH - addImg1.getHeight(), 0);
            g.drawImage(addImg, 0, 0, 0);
        } catch (Exception e) {
        }

    }

    /**
     * adsReceived of AddsResponce interface
     *
     * @param ads -- ads image at index 0, ads url at index 1
     */
    public void adsReceived(Vector ads) {

        // Both banner slots get the same ad, with element 0 as the image and element 1 as its URL.
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        addImg1 = (Image) ads.elementAt(0);
        addURL1 = (String) ads.elementAt(1);

        /**
         * if the image is null ,set the default image to the image
         */
        if (addImg == null) {
            // A null image also resets its URL, so each banner stays paired with its own link.
            addImg = defaultAddImg;
            addURL = "http://www.studio.example/";
        }
        if (addImg1 == null) {
            addImg1 = defaultAddImg;
            addURL1 = "http://www.studio.example/";
        }
    }

    /**
     * Falls back to the default ad image and url
     *
     * @param Code
     */
    public void adsReceivedError(int Code) {
        try {
            addImg1 = addImg = defaultAddImg;
            addURL = "http://www.studio.example/";
            addURL1 = "http://www.studio.example/";

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void sizeChanged(int w, int h) {
        // Only the exact dimensions from Constants count as supported; any other size sets
        // screen_size false, which blocks all input handlers and makes paint show the notice.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    void selectedMenuMinMaxValue() {
        // With both flags true the range is 0 to 6, so pressing up from 0 wraps to 6 and pressing
        // down from 6 wraps to 0.
        if (isAsdOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1] == true) {

            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    void LoadImage() {
        try {
            defaultAddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            // One image pair serves all five rows, requested at 7/12 of the width and 1/8 of the
            // height (140x40 on a 240x320 screen).
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (7.0 / 12 * screenW), (int) (1.0 / 8 * screenH));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (7.0 / 12 * screenW), (int) (1.0 / 8 * screenH));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = temp;
                MenuImageSelected[i] = tempSelected;

            }
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception e) {
            System.out.println(e.toString());
        }


    }

    void startTimer() {
        // The guard keeps a second call from scheduling a duplicate task; MenuAnimation first runs
        // after 5 s and then every 500 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new MenuAnimation(this), 5000, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {
        if (!screen_size) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        // Resets the clip to the full screen before the current page draws, whatever clip was in
        // effect before.
        g.setClip(0, 0, screenW, screenH);
        g.setColor(0xffffff);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }

    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            // Rows are 1-based in selectedMenu, so row i is highlighted when selectedMenu is i +
            // 1; the values 0 and 6 highlight an ad instead.
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition, Graphics.TOP | Graphics.HCENTER);

            } else {
                g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.TOP | Graphics.HCENTER);

            }
            g.setFont(MenuFont);
            g.setColor(74, 0, 0);
            // Centres the label vertically in its row by taking the row top, adding half the image
            // height and subtracting half the font height.
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            // Each row sits OneMenuHight + MenuGap below the previous one, the same stride that
            // calculateSelectionitem divides by.
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }

    }

    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        // The key code is also published to the static My.keycode.
        My.keycode = keyCode;
        // Only -1 (up), -2 (down) and -5 (select) act here; every other code is ignored.
        switch (keyCode) {
            case -1:
                HandleUp();
                break;
            case -2:
                HandleDown();
                break;


            case -5:
                HandelOKKey();
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPresssedMenu(keyCode);
            } else if (Currentscreen == HScreen) {
                HPage.keyPressed(keyCode);
            } else if (Currentscreen == AScreen) {
                APage.keyPressed(keyCode);
            } else if (Currentscreen == DScreen) {
                DPage.keyPressed(keyCode);
            }
            // Every key press triggers a synchronous repaint, whichever page handled it.
            mypaint();
        }
    }

    private void HandleUp() {
        selectedMenu--;
        // Wraps from the minimum to the maximum, for example from 0 to 6 when both ads are on.
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;

    }

    void ShowAbout() {
        Currentscreen = AScreen;

    }

    void ShowDisclamer() {
        Currentscreen = DScreen;

    }

    void ExitApp() {
        // Exit shows the ad form with the flag false instead of ending the MIDlet here.
        wrapperAd.AdsForm(AppMidlet, false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    private void HandelOKKey() {
        // The values 1 to 5 follow the order of MenuData (Start, Disclaimer, Help, About, Exit); 0
        // opens addURL1 and 6 opens addURL.
        if (selectedMenu == 0) {
            openBottumURl();
        } else if (selectedMenu == 1) {
            ShowGame();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openTopURl();
        }
    }

    void openBottumURl() {
        try {
            // A failing platformRequest is caught and only printed.
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void ShowGame() {
        // StartGameScreen sets ScreenNo to 2 straight after this, so 2 is the value startApp sees
        // on resume.
        Midlet.ScreenNo = 3;
        AppMidlet.StartGameScreen();
    }

    // 0 selects the top ad, MaxMenuItem + 1 the bottom ad, a menu row its row; false when no item is touched
    boolean calculateSelectionitem(int x, int y) {
        if (y < AdsHight - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - AdsHight + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else {
            // Rejects taps above the first row, below the fifth row, or in a gap between rows.
            if (y < StartPosYMenuItem || (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) >= MaxMenuItem || (y - StartPosYMenuItem) % (OneMenuHight + MenuGap) >= OneMenuHight) {
                return false;
            }
            selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1);
            System.out.println("selectedMenu = " + selectedMenu);
        }
        return true;
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                if (calculateSelectionitem(x, y)) {
                    // A touched item is activated by replaying the select key, which repaints on
                    // its own before the repaint below.
                    keyPressed(-5);
                }
            } else if (Currentscreen == HScreen) {
                HPage.pointerPressed(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerPressed(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerPressed(x, y);
            }
            mypaint();
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            // On the menu a release only triggers the repaint.
            if (Currentscreen == MScreen) {
            } else if (Currentscreen == HScreen) {
                HPage.pointerReleased(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerReleased(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerReleased(x, y);
            }
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
            } else if (Currentscreen == HScreen) {
                HPage.pointerDragged(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerDragged(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerDragged(x, y);
            }
            mypaint();
        }
    }
}
