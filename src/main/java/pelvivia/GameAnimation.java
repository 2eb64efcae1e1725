/*
 * A TimerTask whose every run calls mypaint on gc.
 */
package pelvivia;

import java.util.TimerTask;

 class GameAnimation extends TimerTask {

    My gc;

    public GameAnimation(My gc) {
        this.gc = gc;
    }

    public void run() {
        gc.mypaint();
    }
}
