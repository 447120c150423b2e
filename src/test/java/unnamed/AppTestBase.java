/*
 * Every singleton a test may change is nulled after each test so the next getInstance rebuilds it,
 * e.g. AdConfigManager rereads ad_config.json and discards map edits.
 */
package unnamed;

import android.app.Application;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as the manifest starts it; the process-wide state is cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetProcess() {
        MediationAdManager.instance = null;
        AdConfigManager.instance = null;
        AdUnitIdHelper.instance = null;
        RewardVideoController.instance = null;
        NativeController.instance = null;
        AppFlags.adsDisabled = false;
    }
}
