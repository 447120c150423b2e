/*
 * Shared by GroMore and control reward videos: a listener that can be set after creation.
 */
package unnamed;

public interface RewardVideoAd {

    void setCallback(RewardVideoCallback callback);
}
