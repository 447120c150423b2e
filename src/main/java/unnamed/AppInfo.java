/*
 * Holds the application context that App stores in onCreate. AppInfo's methods and the helpers
 * that go through it dereference that context, so they need App.onCreate to have run first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's context, set by App, and what the manifest says of the app.
 */
public class AppInfo {

    public Context context;
    public static volatile AppInfo instance;

    public static AppInfo getInstance() {
        if (instance == null) {
            synchronized (AppInfo.class) {
                instance = new AppInfo();
            }
        }
        return instance;
    }

    /**
     * A string meta-data entry of the application, or null.
     */
    public String getMetaData(String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app without meta-data has a null bundle, and a key holding a non-string value
            // also gives null from getString.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAppName() {
        // loadLabel resolves the manifest label, falling back to the package name when no label is
        // set.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
