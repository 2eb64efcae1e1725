/*
 * MIDlet entry point that builds the wrapper ad form and the loading, menu and game canvases once
 * in its constructor and switches the display between them. The static ScreenNo records the active
 * screen so that startApp, which runs at launch and on resume, can choose what to show: 0 the ad
 * form, 1 the menu, and 2 the game as it was left.
 */
package pelvivia;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    AnimationCanvas AC;
    My GC;
    static String App_ID = "";
    public static int ScreenNo;
    public static Midlet instance;
    private String showAdd = "showadd";
    boolean isShowWrapper = false;
    boolean isLiveonOVI= false;
    static Hashtable configHashTable;

    public Midlet() {
        ScreenNo =0;
        // Reads App-ID from the application descriptor; getAppProperty returns null when the
        // property is absent.
        App_ID = getAppProperty("App-ID");
        instance = this;
        wrapperAd = new WrapperAd();
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new My(this);
    }

    protected void destroyApp(boolean unconditional) {
    }

    void StartMenuScreen() {
        ScreenNo = 1;
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 2;
        // Starting from the menu resets the game through setInitials, while gameResume shows it
        // unchanged.
        GC.setInitials();
        Display.getDisplay(this).setCurrent(GC);

    }

    void StartAnimationScreen() {
    }

    void StartResultAnimation() {
    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    public void midpStop() {
        destroyApp(true);
        // destroyApp does nothing here, so notifyDestroyed alone ends the MIDlet.
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void pauseMainApp() {
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    protected void startMainApp() {
        Display.getDisplay(this).setCurrent(lc);

    }

    public void constructorMainApp() {
    }

    public void startApp() {
        if (ScreenNo == 0) {
            wrapperAd.AdsForm(instance, true);
            Display.getDisplay(this).setCurrent(wrapperAd);
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        }
    }
}
