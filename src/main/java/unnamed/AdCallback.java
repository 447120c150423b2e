/*
 * Callback contract every ad type's load reports through, one method per outcome.
 */
package unnamed;

/**
 * What each ad type's callback is told: the ad loaded, or failed with a message.
 */
public interface AdCallback {

    void onLoaded();

    void onFailed(String message);
}
