/*
 * Declares no methods, so reading a splash ad's size or volume needs a cast to GroMoreSplashAd.
 */
package unnamed;

public interface SplashAd {
}
