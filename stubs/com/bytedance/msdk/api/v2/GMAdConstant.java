// Stand-in for the GroMore ad SDK (not served).
package com.bytedance.msdk.api.v2;

public class GMAdConstant {

    public enum ADULT_STATE {
        AGE_ADULT
    }
}
