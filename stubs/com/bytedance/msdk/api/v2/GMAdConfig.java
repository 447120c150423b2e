// Stand-in for the GroMore ad SDK (not served): the SDK's start settings.
package com.bytedance.msdk.api.v2;

/**
 * Holds the GroMore start settings in public fields that the nested builder's setters fill in;
 * build() returns the builder's single instance, so later setter calls still change it.
 */
public class GMAdConfig {

    public String appId;
    public String appName;
    public boolean debug;
    public String publisherDid;
    public boolean openAdnTest;
    public GMConfigUserInfoForSegment userInfoForSegment;
    public GMPangleOption pangleOption;
    public GMPrivacyConfig privacyConfig;

    public static class Builder {

        public final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            config.publisherDid = publisherDid;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public Builder setPangleOption(GMPangleOption pangleOption) {
            config.pangleOption = pangleOption;
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
