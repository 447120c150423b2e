/*
 * Only stores the context and callback; nothing in this class calls the callback, unlike
 * GroMoreAd, which reports load results.
 */
package unnamed;

import android.content.Context;

/**
 * The control ad that stands for the mediated reward video in control mode; it asks GroMore for
 * nothing.
 */
public class ControlRewardVideoAd implements RewardVideoAd {

    public Context context;
    public RewardVideoCallback callback;

    public ControlRewardVideoAd(Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(RewardVideoCallback callback) {
        this.callback = callback;
    }
}
