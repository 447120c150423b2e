/*
 * Native ad that records when its load finished, so a cached instance can be judged ready and
 * still fresh.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class GroMoreNativeAd extends GroMoreAd<NativeCallback> implements NativeAd {

    /**
     * How long a loaded native ad may serve again.
     */
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    public int widthDp;
    public int heightDp;
    public long loadedAt;

    public GroMoreNativeAd(Context context, String adUnitId, int widthDp, int heightDp, NativeCallback callback) {
        super(context, adUnitId, callback);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public void onAdLoaded() {
        // Stamped before super.onAdLoaded so a listener checking isReusable sees the new time;
        // elapsedRealtime ignores wall-clock changes.
        loadedAt = SystemClock.elapsedRealtime();
        super.onAdLoaded();
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public boolean isReusable() {
        // Before any load loadedAt is 0; after a load at t=1,000,000 ms this holds until
        // t=2,799,999, i.e. under 1,800,000 ms elapsed.
        return SystemClock.elapsedRealtime() - loadedAt < EXPIRE_MILLIS;
    }
}
