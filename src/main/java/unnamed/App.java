/*
 * Sets AppInfo's context before starting the SDKs, because AdConfigManager, UserManager and
 * ToastUtils read that context.
 */
package unnamed;

import android.app.Application;

/**
 * The manifest's application: hands its context on and starts analytics and the ad SDK.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.getInstance().context = this;
        AnalyticsSdk.init(this);
        MediationAdManager.getInstance().init(this);
    }
}
