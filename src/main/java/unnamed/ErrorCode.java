/*
 * Numeric codes passed to LoginCallback.onFailure: WeChat missing, too old, or auth refused.
 */
package unnamed;

public enum ErrorCode {
    NOT_INSTALL_WECHAT(1001),
    WECHAT_VERSION_NOT_SUPPORTED(1002),
    WECHAT_AUTH_FAILURE(1003);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
