/*
 * Robolectric tests for startup: the ad SDK config App builds, single and disabled init, event
 * logging to a file, and the channel lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class AppTest extends AppTestBase {

    @Test
    public void startInitializesAdSdkWithBuiltConfig() {
        assertSame(app, AppInfo.getInstance().context);
        // GMMediationAdSdk.config holds the config the last init passed in; the user segment must
        // carry this install's user id and the manifest's channel.
        GMAdConfig config = GMMediationAdSdk.config;
        assertEquals("YOUR_GROMORE_APP_ID", config.appId);
        assertEquals("mfpfzs", config.appName);
        assertEquals("YOUR_PUBLISHER_DID", config.publisherDid);
        assertEquals(UserManager.getInstance().getUserId(), config.userInfoForSegment.userId);
        assertEquals("HUAWEI", config.userInfoForSegment.subChannel);
        assertEquals("XIAOMI_HUAWEI", config.userInfoForSegment.userValueGroup);
        assertEquals(GMAdConstant.ADULT_STATE.AGE_ADULT, config.privacyConfig.getAgeGroup());
        assertTrue(config.privacyConfig.isCanUsePhoneState());
    }

    @Test
    public void adSdkInitializesOnceAndNotWhenAdsDisabled() {
        // Clearing the recorded config and calling init again on the same manager must not record
        // a new one.
        GMMediationAdSdk.config = null;
        MediationAdManager.getInstance().init(app);
        assertNull(GMMediationAdSdk.config);

        // A fresh manager with adsDisabled set also leaves config null; AppTestBase resets both
        // afterwards.
        MediationAdManager.instance = null;
        AppFlags.adsDisabled = true;
        MediationAdManager.getInstance().init(app);
        assertNull(GMMediationAdSdk.config);
    }

    @Test
    public void trackedEventsLandInOrder() throws Exception {
        AnalyticsSdk.trackEvent("open");
        AnalyticsSdk.trackEvent("share");
        // Each line is the analytics app id, a channel and the event name, tab-separated, in
        // tracking order.
        File events = new File(app.getFilesDir(), AnalyticsAgent.EVENTS_FILE);
        assertEquals(Arrays.asList("YOUR_APPLOG_APP_ID\tXIAOMI\topen", "YOUR_APPLOG_APP_ID\tXIAOMI\tshare"),
                Files.readAllLines(events.toPath()));
    }

    @Test
    public void channelFromManifestElseXiaomi() {
        assertEquals("HUAWEI", ChannelUtils.getChannel());
        // Removing the channel meta-data entry from the installed package makes getChannel fall
        // back to its default value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("com.my.channel_id");
        assertEquals("XIAOMI", ChannelUtils.getChannel());
    }
}
