/*
 * Acts as gatekeeper and factory for mediated ads: each create method returns null unless it gets
 * a context and a unit id and the ad type is enabled in AdConfigManager, then hands out either an
 * ad supplied by a controller or a new GroMore-backed ad. init builds the SDK configuration
 * through buildAdConfig and starts the mediation SDK. AppFlags.adsDisabled turns init, destroy and
 * most creation paths into no-ops. A cached native ad is reused across requests while it stays
 * ready and reusable.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;

public class MediationAdManager {
    public static final String TAG = "GroMoreSdk";

    /**
     * Last native ad built by createNativeAd; handed out again with a new callback while it is
     * ready and reusable.
     */
    public NativeAd nativeAdHolder;
    public RewardVideoAd rewardVideoAdHolder;
    public InterstitialAd interstitialAdHolder;
    /**
     * Set only after initialize is called, so a failed configuration build lets a later init try
     * again.
     */
    public boolean initialized = false;
    public static volatile MediationAdManager instance;

    /**
     * Checks run in order: missing context, empty unit id, splash type disabled, then the global
     * ads-off flag; any hit returns null before anything is built.
     */
    public SplashAd createSplashAd(Context context, String adUnitId, int widthDp, int heightDp, int volume, final SplashCallback splashCallback) {
        if (context == null) {
            return null;
        }
        if (StringUtils.isEmpty(adUnitId)) {
            return null;
        }
        //判断广告类型是否开启
        if (!AdConfigManager.getInstance().isAdTypeEnabled(AdType.SPLASH)) {
            return null;
        }
        if (AppFlags.adsDisabled) {
            return null;
        }
        return new GroMoreSplashAd(context, adUnitId, widthDp, heightDp, volume, splashCallback);
    }

    /**
     * Chooses the ad source by priority: AdConfigManager's control switch yields a fresh
     * ControlRewardVideoAd; otherwise an active RewardVideoController hands back its own ad with
     * the caller's callback attached; only then is a new GroMoreRewardVideoAd built. In the first
     * two branches adUnitId is checked but not used.
     */
    public RewardVideoAd createRewardedVideoAd(Context context, String adUnitId, final RewardVideoCallback rewardVideoCallback) {
        if (context == null) {
            return null;
        }
        if (StringUtils.isEmpty(adUnitId)) {
            return null;
        }
        if (!AdConfigManager.getInstance().isAdTypeEnabled(AdType.REWARDED_VIDEO)) {
            return null;
        }
        if (AppFlags.adsDisabled) {
            return null;
        }
        RewardVideoAd rewardVideo;
        if (AdConfigManager.getInstance().isControlEnabled()) {
            Logger.d(TAG, "getControl:true");
            ControlRewardVideoAd controlAd = new ControlRewardVideoAd(context);
            controlAd.setCallback(rewardVideoCallback);
            rewardVideo = controlAd;
        } else {
            if (RewardVideoController.getInstance().isControlled()) {
                RewardVideoController.getInstance().setCallback(rewardVideoCallback);
                rewardVideo = RewardVideoController.getInstance().getAd();
            } else {
                rewardVideo = new GroMoreRewardVideoAd(context, adUnitId, rewardVideoCallback);
            }
        }
        return rewardVideo;
    }

    /**
     * When InterstitialController is controlling, the callback goes to the controller and its ad
     * is returned; otherwise a new GroMoreInterstitialAd is built on each call, with no caching.
     */
    public InterstitialAd createInterstitialAd(Context context, String adUnitId, final InterstitialCallback interstitialCallback) {
        if (context == null) {
            return null;
        }
        if (StringUtils.isEmpty(adUnitId)) {
            return null;
        }
        //判断广告类型是否开启
        if (!AdConfigManager.getInstance().isAdTypeEnabled(AdType.INTERSTITIALFULL)) {
            return null;
        }
        if (AppFlags.adsDisabled) {
            return null;
        }
        InterstitialAd interstitialAd;
        //判断当前有没有控制广告
        if (InterstitialController.getInstance().isControlled()) {
            InterstitialController.getInstance().setCallback(interstitialCallback);
            interstitialAd = InterstitialController.getInstance().getAd();
        } else {
            interstitialAd = new GroMoreInterstitialAd(context, adUnitId, interstitialCallback);
        }
        return interstitialAd;
    }

    public static MediationAdManager getInstance() {
        if (instance == null) {
            synchronized (MediationAdManager.class) {
                instance = new MediationAdManager();
            }
        }
        return instance;
    }

    /**
     * Does nothing while ads are disabled or once a start has succeeded; if buildAdConfig returns
     * null only a log line is written.
     */
    public void init(Context context) {
        if (AppFlags.adsDisabled) {
            return;
        }
        if (!initialized) {
            GMAdConfig config = buildAdConfig(context);
            if (config != null) {
                GMMediationAdSdk.initialize(context, config);
                initialized = true;
            } else {
                Logger.d(TAG, "构建配置失败");
            }
        }
    }

    /**
     * The ads-off flag is consulted only on the non-controlled path: a controlling
     * NativeController returns its ad with the new callback. On the other path a native preload is
     * started first, then the flag is checked.
     */
    public NativeAd createNativeAd(final Context context, String adUnitId, int widthDp, int expressViewHeightDp, final NativeCallback nativeCallback) {
        if (context == null) {
            return null;
        }
        if (StringUtils.isEmpty(adUnitId)) {
            return null;
        }
        //判断广告类型是否开启
        if (!AdConfigManager.getInstance().isAdTypeEnabled(AdType.NATIVE)) {
            return null;
        }
        NativeAd mediationAd;
        if (NativeController.getInstance().isControlled()) {
            mediationAd = NativeController.getInstance().getAd();
            mediationAd.setCallback(nativeCallback);
        } else {
            NativeController.getInstance().preload(context);
            if (AppFlags.adsDisabled) {
                return null;
            }
            // 已有可复用的原生广告时只替换回调
            if (nativeAdHolder == null || !nativeAdHolder.isReady() || !nativeAdHolder.isReusable()) {
                nativeAdHolder = new GroMoreNativeAd(context, adUnitId, widthDp, expressViewHeightDp, nativeCallback);
            } else {
                nativeAdHolder.setCallback(nativeCallback);
            }
            mediationAd = nativeAdHolder;
        }
        return mediationAd;
    }

    /**
     * channelName is "OFFICIAL_0" only when getChannel returns null, otherwise a fixed name, and
     * the raw channel becomes the sub-channel; for channel "store1" the user value group is that
     * fixed name followed by "_store1".
     */
    public static GMAdConfig buildAdConfig(Context context) {
        String channel = ChannelUtils.getChannel();
        String channelName;
        if (channel == null) {
            channelName = "OFFICIAL_0";
        } else {
            channelName = "XIAOMI";
        }

        Logger.d(TAG, "oaid : "+ GMMediationAdSdk.getZbh(context));

        // Segment info carries the current user id with a fixed gender, an age of 999 and an empty
        // custom map.
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(UserManager.getInstance().getUserId());
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel(channelName);
        userInfoForSegment.setSubChannel(channel);
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup(String.format("%s_%s", channelName, channel));
        userInfoForSegment.setCustomInfos(new HashMap<>());


        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();

        // Debug mode follows AppFlags.debug and the publisher device id comes from
        // AdConfigManager; the privacy config reports an empty MAC address, allows phone-state
        // access and declares the user an adult.
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId("YOUR_GROMORE_APP_ID")
                .setAppName(AppInfo.getInstance().getAppName())
                .setDebug(AppFlags.debug)
                .setPublisherDid(AdConfigManager.getInstance().getPublisherDid())
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(pangleOption)
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }
                })
                .build();

        return config;
    }

    /**
     * Releases nothing: unless ads are disabled, it starts preloads on the reward-video and native
     * controllers.
     */
    public void destroy(final Context context) {
        if (AppFlags.adsDisabled) {
            return;
        }
        RewardVideoController.getInstance().preload(context);
        NativeController.getInstance().preload(context);
    }
}
