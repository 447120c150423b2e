/*
 * Singleton slot for one preloaded native ad; preload fills it only when empty, and getAd empties
 * it.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class NativeController extends AdController<NativeAd> {

    public static volatile NativeController instance;

    public static NativeController getInstance() {
        if (instance == null) {
            synchronized (NativeController.class) {
                instance = new NativeController();
            }
        }
        return instance;
    }

    /**
     * The preloaded native ad is as wide as the screen, in dp, with height 0.
     */
    public void preload(Context context) {
        if (ad == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Pixels over density gives dp, e.g. 1080 px at density 3.0 is 360 dp; the unit id is
            // looked up for NATIVE with a null page, and no callback is attached yet.
            ad = new GroMoreNativeAd(context, AdUnitIdHelper.getInstance().getAdUnitId(AdType.NATIVE, null), (int) (metrics.widthPixels / metrics.density), 0, null);
        }
    }
}
