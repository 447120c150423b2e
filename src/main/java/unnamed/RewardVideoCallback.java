/*
 * Marker listener type for reward videos, receiving the shared load outcomes.
 */
package unnamed;

public interface RewardVideoCallback extends AdCallback {
}
