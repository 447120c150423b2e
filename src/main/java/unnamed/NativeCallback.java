/*
 * Marker listener type for native ads, receiving the shared load outcomes.
 */
package unnamed;

public interface NativeCallback extends AdCallback {
}
