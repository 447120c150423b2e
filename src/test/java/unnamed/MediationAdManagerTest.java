/*
 * Tests MediationAdManager's factories: each type loads through GroMore, null comes back when
 * inputs or switches rule an ad out, kept controller ads are handed back, and native ads are
 * cached while ready and fresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

public class MediationAdManagerTest extends AppTestBase {

    /**
     * One listener for all four ad kinds; result becomes "loaded" or the failure message, and
     * stays null until a callback arrives.
     */
    static class Callback implements SplashCallback, RewardVideoCallback, InterstitialCallback, NativeCallback {
        String result;

        public void onLoaded() {
            result = "loaded";
        }

        public void onFailed(String message) {
            result = message;
        }
    }

    MediationAdManager manager = MediationAdManager.getInstance();
    Callback callback = new Callback();

    void runLoads() {
        // Runs all queued main-looper work; load results are checked only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A native ad from the manager, its preload handed out so that the cache decides. */
    NativeAd nativeAd(NativeCallback nativeCallback) {
        NativeAd ad = manager.createNativeAd(app, "N", 360, 120, nativeCallback);
        // The preload is dropped, since createNativeAd would otherwise hand back a kept native ad.
        NativeController.getInstance().getAd();
        return ad;
    }

    @Test
    public void createsEachTypeLoadedThroughGroMore() {
        Callback reward = new Callback();
        Callback interstitial = new Callback();
        Callback nativeCallback = new Callback();
        GroMoreSplashAd splash = (GroMoreSplashAd) manager.createSplashAd(app, "S", 360, 640, 1, callback);
        assertTrue(manager.createRewardedVideoAd(app, "R", reward) instanceof GroMoreRewardVideoAd);
        assertTrue(manager.createInterstitialAd(app, "I", interstitial) instanceof GroMoreInterstitialAd);
        GroMoreNativeAd nativeAd = (GroMoreNativeAd) nativeAd(nativeCallback);
        assertEquals(640, splash.heightDp);
        assertEquals(1, splash.volume);
        assertEquals(120, nativeAd.heightDp);
        runLoads();
        assertEquals("loaded", callback.result);
        assertEquals("loaded", reward.result);
        assertEquals("loaded", interstitial.result);
        assertEquals("loaded", nativeCallback.result);
    }

    @Test
    public void factoriesGiveNullForNoContextEmptyIdTypeOffOrAdsDisabled() {
        // Each refusal is checked alone: null context, empty unit id, a type switched off in the
        // config, then the global adsDisabled flag.
        assertNull(manager.createSplashAd(null, "S", 1, 1, 0, callback));
        assertNull(manager.createRewardedVideoAd(app, "", callback));
        AdConfigManager.getInstance().enabledTypes.put(AdType.INTERSTITIALFULL.getValue(), false);
        assertNull(manager.createInterstitialAd(app, "I", callback));
        AppFlags.adsDisabled = true;
        assertNull(manager.createSplashAd(app, "S", 1, 1, 0, callback));
        assertNull(manager.createNativeAd(app, "N", 1, 1, callback));
        // Even with every factory refusing, NativeController ends this test holding a preloaded
        // ad.
        assertTrue(NativeController.getInstance().isControlled());
    }

    @Test
    public void controlModeAndKeptAdsAreHandedBack() {
        // Control mode wins over a kept preload: the factory returns a ControlRewardVideoAd
        // carrying the caller's listener.
        RewardVideoController.getInstance().preload(app);
        AdConfigManager.getInstance().control = true;
        ControlRewardVideoAd control = (ControlRewardVideoAd) manager.createRewardedVideoAd(app, "R", callback);
        assertSame(callback, control.callback);

        AdConfigManager.getInstance().control = false;
        // With control off, the kept preload itself is returned with the caller's callback,
        // leaving the controller empty.
        GroMoreRewardVideoAd kept = (GroMoreRewardVideoAd) RewardVideoController.getInstance().ad;
        assertSame(kept, manager.createRewardedVideoAd(app, "R", callback));
        assertSame(callback, kept.callback);
        assertFalse(RewardVideoController.getInstance().isControlled());

        // The interstitial goes into the slot with no listener; the factory must return it and
        // attach shared, which then hears its load.
        InterstitialAd interstitial = new GroMoreInterstitialAd(app, "I", null);
        InterstitialController.getInstance().ad = interstitial;
        Callback shared = new Callback();
        assertSame(interstitial, manager.createInterstitialAd(app, "I", shared));
        runLoads();
        assertEquals("loaded", shared.result);
    }

    @Test
    public void nativeAdServesAgainWhileReadyAndFresh() {
        // The first ad has not loaded yet, so a second request creates a new one.
        NativeAd first = nativeAd(callback);
        assertNotSame(first, nativeAd(callback));
        runLoads();
        NativeAd cached = manager.nativeAdHolder;
        Callback next = new Callback();
        // A loaded, fresh cached ad is returned again with the new listener swapped in.
        assertSame(cached, nativeAd(next));
        assertSame(next, ((GroMoreNativeAd) cached).callback);
        // Advancing exactly EXPIRE_MILLIS makes elapsed time equal to, not under, the limit, so
        // isReusable fails and a new ad is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GroMoreNativeAd.EXPIRE_MILLIS));
        assertNotSame(cached, nativeAd(next));
    }

    @Test
    public void destroyPreloadsRewardAndNativeUnlessAdsDisabled() {
        AppFlags.adsDisabled = true;
        manager.destroy(app);
        assertFalse(RewardVideoController.getInstance().isControlled());

        AppFlags.adsDisabled = false;
        manager.destroy(app);
        // After destroy the native slot holds a preload of height 0 and a reward video is kept
        // too.
        GroMoreNativeAd kept = (GroMoreNativeAd) NativeController.getInstance().ad;
        assertEquals(app.getResources().getConfiguration().screenWidthDp, kept.widthDp);
        assertEquals(0, kept.heightDp);
        assertTrue(RewardVideoController.getInstance().isControlled());
        // createNativeAd hands back the kept preload, ignoring the requested 1×1 size, and
        // attaches the caller's listener.
        assertSame(kept, manager.createNativeAd(app, "N", 1, 1, callback));
        assertSame(callback, kept.callback);
    }
}
