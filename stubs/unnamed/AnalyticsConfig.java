// Stand-in for the analytics SDK's config (not served).
package unnamed;

/**
 * Holds the analytics settings; the app id and channel come from the constructor, and the other
 * fields come from setters.
 */
public class AnalyticsConfig {

    public String appId;
    public String channel;
    public int environment;
    public boolean debugMode;
    public boolean encryptEnabled;
    public boolean chromeDebugEnabled;

    public AnalyticsConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }

    public void setChromeDebugEnabled(boolean chromeDebugEnabled) {
        this.chromeDebugEnabled = chromeDebugEnabled;
    }
}
