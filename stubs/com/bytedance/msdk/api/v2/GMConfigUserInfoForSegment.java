// Stand-in for the GroMore ad SDK (not served): user data for audience segments.
package com.bytedance.msdk.api.v2;

import java.util.Map;

/**
 * Keeps user data for audience segments in public fields with plain setters; an unset age stays
 * zero and the other fields stay null.
 */
public class GMConfigUserInfoForSegment {

    public String userId;
    public String gender;
    public String channel;
    public String subChannel;
    public int age;
    public String userValueGroup;
    public Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUserValueGroup(String userValueGroup) {
        this.userValueGroup = userValueGroup;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }
}
