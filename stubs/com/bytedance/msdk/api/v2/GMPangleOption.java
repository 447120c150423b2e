// Stand-in for the GroMore ad SDK (not served): options for the Pangle network.
package com.bytedance.msdk.api.v2;

/**
 * Holds the Pangle network options in public fields that the nested builder fills in; the varargs
 * setters keep the passed array itself, and build() returns the builder's one instance each time.
 */
public class GMPangleOption {

    public boolean isPaid;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public boolean allowShowPageWhenScreenLock;
    public int[] directDownloadNetworkType;
    public boolean isUseTextureView;
    public String[] needClearTaskReset;
    public String keywords;

    public static class Builder {

        public final GMPangleOption option = new GMPangleOption();

        public Builder setIsPaid(boolean isPaid) {
            option.isPaid = isPaid;
            return this;
        }

        public Builder setTitleBarTheme(int titleBarTheme) {
            option.titleBarTheme = titleBarTheme;
            return this;
        }

        public Builder setAllowShowNotify(boolean allowShowNotify) {
            option.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            option.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            option.directDownloadNetworkType = types;
            return this;
        }

        public Builder setIsUseTextureView(boolean isUseTextureView) {
            option.isUseTextureView = isUseTextureView;
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            option.needClearTaskReset = activities;
            return this;
        }

        public Builder setKeywords(String keywords) {
            option.keywords = keywords;
            return this;
        }

        public GMPangleOption build() {
            return option;
        }
    }
}
