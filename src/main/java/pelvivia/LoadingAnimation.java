/*
 * Each tick advances lc.count; at MaxCount it stops the timer and opens the menu, and every tick
 * repaints the canvas immediately.
 */
package pelvivia;

import java.util.TimerTask;

 class LoadingAnimation extends TimerTask {

    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    public void run() {
        lc.count++;
        if (lc.count >= lc.MaxCount) {
            lc.endTimer();
            lc.aMidlet.StartMenuScreen();
        }
        lc.repaint();
        lc.serviceRepaints();
    }
}
