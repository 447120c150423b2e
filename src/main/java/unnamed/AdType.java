/*
 * Constant names differ from their keys, e.g. REWARDED_VIDEO is reward_video, so map lookups must
 * go through getValue.
 */
package unnamed;

/**
 * Ad types; the value is the key the ad settings file uses.
 */
public enum AdType {
    SPLASH("splash"),
    REWARDED_VIDEO("reward_video"),
    INTERSTITIALFULL("interstitial_full"),
    NATIVE("native");

    private final String value;

    AdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
