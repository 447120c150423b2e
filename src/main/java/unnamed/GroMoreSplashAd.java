/*
 * Splash ad keeping the requested dp size and volume; these are assigned only after super has
 * started the load.
 */
package unnamed;

import android.content.Context;

public class GroMoreSplashAd extends GroMoreAd<SplashCallback> implements SplashAd {

    public int widthDp;
    public int heightDp;
    public int volume;

    public GroMoreSplashAd(Context context, String adUnitId, int widthDp, int heightDp, int volume, SplashCallback callback) {
        super(context, adUnitId, callback);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.volume = volume;
    }
}
