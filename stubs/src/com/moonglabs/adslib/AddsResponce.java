/*
 * Stand-in for the ad library's AddsResponce (an ad service that can't be had here).
 * Only the members the game calls.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** @param ads the banner Image at index 0, its click URL at index 1 */
    void adsReceived(Vector ads);

    /** No ad came. */
    void adsReceivedError(int code);
}
