package pelvivia;

import java.util.TimerTask;

 class Animation2 extends TimerTask {

    ResultCanvas rc;

    public Animation2(ResultCanvas rc) {
        this.rc = rc;
    }

    public void run() {
        rc.mypaint();
    }
}
