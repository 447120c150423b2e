/*
 * Picks which ad unit id to request for an ad type, rotating through the lists AdConfigManager
 * holds for store-review mode or for release mode. A counter per mode and type in requestCounters
 * advances on every call, so successive requests walk the list once and then stay on its first
 * entry. The singleton keeps those counters for the life of the process.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdUnitIdHelper {

    /**
     * Keyed as "review_" or "release_" plus the ad type's value; the value is how many calls after
     * the first have been made for that key.
     */
    public Map<String, Integer> requestCounters = new HashMap<>();

    public static final String TAG = "AdUnitIdUtils";
    public static volatile AdUnitIdHelper instance;

    public static AdUnitIdHelper getInstance() {
        if (instance == null) {
            synchronized (AdUnitIdHelper.class) {
                instance = new AdUnitIdHelper();
            }
        }
        return instance;
    }

    /**
     * Native ads with key "关于" get null in both modes. Otherwise the counter is 0 on the first
     * call and goes up by one on each later call, even when the list is empty; the index is the
     * counter while it is below the list size, else 0. With three units the calls return indices
     * 0, 1, 2, 0, 0 and so on.
     */
    public String getAdUnitId(AdType adType, String key) {
        boolean storeReview = AdConfigManager.getInstance().isStoreReview();
        Logger.d(TAG, "store_review : "+storeReview);
        if (storeReview) {
            if (adType == AdType.NATIVE && "关于".equals(key)) {
                return null;
            }

            List<String> reviewAdUnits = AdConfigManager.getInstance().getReviewAdUnits(adType);
            String reviewCountKey = "review_" + adType.getValue();
            Integer reviewCount = requestCounters.get(reviewCountKey);
            int finalReviewCount = 0;
            if (reviewCount == null) {
                requestCounters.put(reviewCountKey, 0);
            } else {
                finalReviewCount = reviewCount + 1;
                requestCounters.put(reviewCountKey, finalReviewCount);
            }
            if (reviewAdUnits.size() > 0) {
                int index = finalReviewCount < reviewAdUnits.size() ? finalReviewCount : 0;
                return reviewAdUnits.get(index);
            }
            return null;
        } else {
            if (adType == AdType.NATIVE && "关于".equals(key)) {
                return null;
            }

            List<String> releaseAdUnits = AdConfigManager.getInstance().getReleaseAdUnits(adType);
            String releaseCountKey = "release_" + adType.getValue();
            Integer releaseCount = requestCounters.get(releaseCountKey);
            int finalReleaseCount = 0;
            if (releaseCount == null) {
                requestCounters.put(releaseCountKey, 0);
            } else {
                finalReleaseCount = releaseCount + 1;
                requestCounters.put(releaseCountKey, finalReleaseCount);
            }
            Logger.d(TAG, "releaseAdUnits:" + GsonProvider.getInstance().getGson().toJson(releaseAdUnits));
            if (releaseAdUnits.size() > 0) {
                int index = finalReleaseCount < releaseAdUnits.size() ? finalReleaseCount : 0;
                Logger.d(TAG, "index : "+index);
                return releaseAdUnits.get(index);
            }
            return null;
        }
    }
}
