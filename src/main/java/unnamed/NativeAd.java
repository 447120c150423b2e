/*
 * Readiness means a finished load; reusability means still fresh enough to show again.
 */
package unnamed;

public interface NativeAd {

    boolean isReady();

    boolean isReusable();

    void setCallback(NativeCallback callback);
}
