/*
 * Wraps the analytics agent: init builds a config with a fixed app id and channel name, turns
 * encryption and debug mode on and starts the agent, and trackEvent logs an event name and
 * forwards it.
 */
package unnamed;

import android.content.Context;

public class AnalyticsSdk {

    public static final String TAG = "RangersAppLogSdk";

    public static void init(Context context) {
        Logger.d(TAG, "init");
        AnalyticsConfig config = new AnalyticsConfig("YOUR_APPLOG_APP_ID", "XIAOMI");
        config.setEnvironment(0);
        AnalyticsAgent.setLogEnabled(false);
        config.setDebugMode(true);
        config.setEncryptEnabled(true);
        config.setChromeDebugEnabled(true);

        AnalyticsAgent.init(context, config);
    }

    public static void trackEvent(String eventName) {
        Logger.d(TAG, "track:" + eventName);
        AnalyticsAgent.onEvent(eventName);
    }
}
