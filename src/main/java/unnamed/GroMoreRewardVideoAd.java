/*
 * Reward video binding of GroMoreAd; RewardVideoController preloads it with no callback.
 */
package unnamed;

import android.content.Context;

public class GroMoreRewardVideoAd extends GroMoreAd<RewardVideoCallback> implements RewardVideoAd {

    public GroMoreRewardVideoAd(Context context, String adUnitId, RewardVideoCallback callback) {
        super(context, adUnitId, callback);
    }
}
