/*
 * Timer task; each run calls mypaint on the menu canvas it was given.
 */
package pelvivia;

import java.util.TimerTask;

 class MenuAnimation extends TimerTask {

    MenuCanvas mc;

    public MenuAnimation(MenuCanvas mc) {
        this.mc = mc;
    }

    public void run() {
        mc.mypaint();
    }
}
