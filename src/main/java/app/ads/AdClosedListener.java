/*
 * Single callback that the interstitial code runs when its ad flow finishes.
 */
package app.ads;

public interface AdClosedListener {
    void onAdClosed();
}
