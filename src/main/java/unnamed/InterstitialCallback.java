/*
 * Marker type keeping interstitial listeners apart from other ad types' listeners.
 */
package unnamed;

public interface InterstitialCallback extends AdCallback {
}
