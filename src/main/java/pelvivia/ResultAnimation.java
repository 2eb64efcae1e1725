/*
 * Timer task; each run calls mypaint on the result canvas it was given.
 */
package pelvivia;

import java.util.TimerTask;

 class ResultAnimation extends TimerTask {

    ResultCanvas rc;

    public ResultAnimation(ResultCanvas rc) {
        this.rc = rc;
    }

    public void run() {
        rc.mypaint();
    }
}
