/*
 * Marker listener type for splash ads, receiving the shared load outcomes.
 */
package unnamed;

public interface SplashCallback extends AdCallback {
}
