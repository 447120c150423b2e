/*
 * Singleton slot for one preloaded reward video: preload starts a GroMore load with no listener,
 * and setCallback later attaches one to the kept ad.
 */
package unnamed;

import android.content.Context;

public class RewardVideoController extends AdController<RewardVideoAd> {

    public static volatile RewardVideoController instance;

    public static RewardVideoController getInstance() {
        if (instance == null) {
            synchronized (RewardVideoController.class) {
                instance = new RewardVideoController();
            }
        }
        return instance;
    }

    public void preload(Context context) {
        // Skipped while an ad is kept, so repeated preloads never start a second load.
        if (ad == null) {
            ad = new GroMoreRewardVideoAd(context, AdUnitIdHelper.getInstance().getAdUnitId(AdType.REWARDED_VIDEO, null), null);
        }
    }

    public void setCallback(RewardVideoCallback callback) {
        ad.setCallback(callback);
    }
}
