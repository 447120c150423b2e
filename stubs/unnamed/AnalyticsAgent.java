// Stand-in for the analytics SDK's agent (not served): appends each event to a file in the app's
// private files dir, one line each (app id, channel, event name).
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class AnalyticsAgent {

    public static final String TAG = "AnalyticsAgent";
    public static final String EVENTS_FILE = "analytics_events.txt";

    public static boolean logEnabled;
    public static Context context;
    public static AnalyticsConfig config;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context appContext, AnalyticsConfig analyticsConfig) {
        context = appContext.getApplicationContext();
        config = analyticsConfig;
    }

    /**
     * Not recorded before init.
     */
    public static void onEvent(String eventName) {
        if (config == null) {
            return;
        }
        String line = config.appId + "\t" + config.channel + "\t" + eventName;
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), EVENTS_FILE), true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.e(TAG, "cannot record " + eventName, e);
        }
        if (logEnabled) {
            Log.d(TAG, line);
        }
    }
}
