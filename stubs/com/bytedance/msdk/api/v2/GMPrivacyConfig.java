// Stand-in for the GroMore ad SDK (not served): the privacy answers the app gives.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {

    public abstract String getMacAddress();

    public abstract boolean isCanUsePhoneState();

    public abstract GMAdConstant.ADULT_STATE getAgeGroup();
}
