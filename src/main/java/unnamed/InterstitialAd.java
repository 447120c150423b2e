/*
 * What InterstitialController needs from an interstitial: swapping its listener after creation.
 */
package unnamed;

public interface InterstitialAd {

    void setCallback(InterstitialCallback callback);
}
