/*
 * Timer task for WrapperAd that advances its tick count and repaints the loading text; after 30
 * ticks, about 15 s at the 500 ms period, it continues past the ad the same way the ad callbacks
 * would.
 */
package pelvivia;

import java.util.TimerTask;

 class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {

        wrapperAd.count++;
        System.out.println("count = "+wrapperAd.count);
        if (wrapperAd.count >= 30) {
           if(wrapperAd.isOnStart) 
              wrapperAd.aMidlet.startMainApp();
             else
                wrapperAd.aMidlet.midpStop();
            wrapperAd.endTimer();
       
        }
         wrapperAd.repaint();
         wrapperAd.serviceRepaints();
      

    }
    
}
