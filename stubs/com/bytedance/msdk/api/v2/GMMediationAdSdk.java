// Stand-in for the GroMore ad SDK (not served): keeps the config and answers ad loads.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class GMMediationAdSdk {

    public static GMAdConfig config;

    public interface LoadCallback {

        void onAdLoaded();

        void onAdLoadFail(String message);
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * The device id the SDK reports.
     */
    public static String getZbh(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Answers on the main thread: loaded once the SDK is initialized and the unit id is set.
     */
    public static void loadAd(final String adUnitId, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.onAdLoadFail("GroMore SDK not initialized");
            } else if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdLoadFail("empty ad unit id");
            } else {
                callback.onAdLoaded();
            }
        });
    }
}
