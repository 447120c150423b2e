/*
 * WeChat login result: the auth code on success, or an ErrorCode value on failure.
 */
package unnamed;

public interface LoginCallback {

    void onSuccess(String code);

    void onFailure(int code);
}
