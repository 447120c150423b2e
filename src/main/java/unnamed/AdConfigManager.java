/*
 * Parses the assets JSON with the shared Gson into one lazily created instance whose public fields
 * take their values from the matching JSON keys, so renaming a field changes which key it reads.
 * Callers then ask per type whether it is on and which review or release unit ids it has, plus the
 * control and store-review switches.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Ad settings, read once from the app's assets (ad_config.json). Type maps are keyed by
 * AdType.getValue().
 */
public class AdConfigManager {

    public static final String FILE = "ad_config.json";

    public Map<String, Boolean> enabledTypes;
    public boolean storeReview;
    public boolean control;
    public String publisherDid;
    public Map<String, List<String>> reviewAdUnits;
    public Map<String, List<String>> releaseAdUnits;
    /**
     * Tests set this to null so the next getInstance rereads the file and drops edits they made to
     * the maps.
     */
    public static volatile AdConfigManager instance;

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                try (Reader reader = new InputStreamReader(AppInfo.getInstance().context.getAssets().open(FILE), "UTF-8")) {
                    instance = GsonProvider.getInstance().getGson().fromJson(reader, AdConfigManager.class);
                } catch (IOException e) {
                    // A missing or unreadable asset fails loudly instead of leaving instance null.
                    throw new IllegalStateException("cannot read " + FILE, e);
                }
            }
        }
        return instance;
    }

    public boolean isAdTypeEnabled(AdType adType) {
        // A type absent from the map, or mapped to null or false, counts as disabled.
        return Boolean.TRUE.equals(enabledTypes.get(adType.getValue()));
    }

    public boolean isControlEnabled() {
        return control;
    }

    public boolean isStoreReview() {
        return storeReview;
    }

    public List<String> getReviewAdUnits(AdType adType) {
        return units(reviewAdUnits, adType);
    }

    public List<String> getReleaseAdUnits(AdType adType) {
        return units(releaseAdUnits, adType);
    }

    public String getPublisherDid() {
        return publisherDid;
    }

    private static List<String> units(Map<String, List<String>> adUnits, AdType adType) {
        List<String> list = adUnits.get(adType.getValue());
        // A type with no entry gives an empty list instead of null, so callers need no null test.
        return list == null ? Collections.emptyList() : list;
    }
}
