/*
 * Interstitial binding of GroMoreAd; it only types the callback as InterstitialCallback.
 */
package unnamed;

import android.content.Context;

public class GroMoreInterstitialAd extends GroMoreAd<InterstitialCallback> implements InterstitialAd {

    public GroMoreInterstitialAd(Context context, String adUnitId, InterstitialCallback callback) {
        super(context, adUnitId, callback);
    }
}
