/*
 * Singleton slot for a kept interstitial; setCallback forwards to the kept ad, so it must only be
 * called while the slot holds one.
 */
package unnamed;

public class InterstitialController extends AdController<InterstitialAd> {

    public static volatile InterstitialController instance;

    public static InterstitialController getInstance() {
        if (instance == null) {
            synchronized (InterstitialController.class) {
                instance = new InterstitialController();
            }
        }
        return instance;
    }

    public void setCallback(InterstitialCallback callback) {
        ad.setCallback(callback);
    }
}
