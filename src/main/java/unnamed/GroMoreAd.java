/*
 * Forwards whatever outcome the SDK reports to the callback set at that moment, so setCallback can
 * swap the listener any time before the result arrives, and a result with no listener is dropped.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * The load shared by the GroMore ad types: on construction GroMore loads the unit, and the
 * callback, if any, is told the outcome.
 */
public abstract class GroMoreAd<C extends AdCallback> implements GMMediationAdSdk.LoadCallback {

    public Context context;
    public String adUnitId;
    public C callback;
    public boolean loaded;

    public GroMoreAd(Context context, String adUnitId, C callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
        // The load begins before subclass constructors assign their own fields.
        GMMediationAdSdk.loadAd(adUnitId, this);
    }

    public void setCallback(C callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        // Set even with no callback, so an ad preloaded without a listener can later report ready.
        loaded = true;
        if (callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onAdLoadFail(String message) {
        if (callback != null) {
            callback.onFailed(message);
        }
    }
}
