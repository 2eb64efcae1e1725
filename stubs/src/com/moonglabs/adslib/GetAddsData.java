/*
 * Stand-in for the ad library's GetAddsData (an ad service that can't be had here).
 * There is no ad network behind it: each request is answered on its own thread,
 * after a short pause as a network reply would come, with adsReceivedError.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    static final int NO_ADS = 0;
    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String id, int width, int height, AddsResponce responce, String store, String flag) {
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                responce.adsReceivedError(NO_ADS);
            }
        }.start();
    }
}
