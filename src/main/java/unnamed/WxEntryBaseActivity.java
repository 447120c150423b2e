/*
 * Runs WeChat login and image sharing through the WeChat open SDK. The static login and shareImage
 * calls each create and register an API object, stop with a toast and a failure code when WeChat
 * is missing or too old, and send a request tagged with a transaction string. WeChat then launches
 * this activity through the WXEntryActivity subclass; onCreate makes the window translucent and
 * passes the intent to the SDK, which calls onResp. onResp routes by transaction, reports to the
 * static callback stored by login and finishes.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;

import static com.tencent.mm.opensdk.constants.Build.OPENID_SUPPORTED_SDK_INT;

public class WxEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "==>WXEntryActivity";

    /**
     * Shared between the static entry points and the activity WeChat launches; only login sets it,
     * so shareImage's failures reach whichever login callback was last stored, if any.
     */
    public static LoginCallback callback;
    /**
     * Assigned in onCreate, so isWxApiSupported works only after onCreate has run.
     */
    public IWXAPI api;

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String WECHAT_LOGIN_TRANSACTION = "wechat_login";
    public static final String WECHAT_SHARE_TRANSACTION = "wechat_share";

    /**
     * Crops to a square whose side is the shorter edge, taken from the top-left corner, redraws it
     * as RGB_565 and encodes it as JPEG at quality 100; a 1080x1920 bitmap gives a 1080x1080 image
     * of its top part. The intermediate bitmap is recycled, and origin only when needRecycle is
     * true.
     */
    public static byte[] toJpegBytes(Bitmap origin, boolean needRecycle) {
        int width = origin.getHeight() > origin.getWidth() ? origin.getWidth() : origin.getHeight();
        int height = origin.getHeight() > origin.getWidth() ? origin.getWidth() : origin.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        while (true) {
            canvas.drawBitmap(origin, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);

            if (needRecycle) {
                origin.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bitmap.recycle();
            byte[] bytes = output.toByteArray();
            try {
                output.close();
                return bytes;
            } catch (Exception e) {
                width = origin.getHeight();
                height = origin.getHeight();
            }
        }
    }

    /**
     * A null context returns without storing the callback. The callback is stored before the
     * checks so the not-installed and unsupported-version failures can reach it; on success the
     * code arrives later through onResp.
     */
    public static void login(Context context, LoginCallback loginCallback) {
        if (context == null) {
            return;
        }
        callback = loginCallback;

        logError(TAG, "appid : " + WECHAT_APP_ID);
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);

        // 将应用的appId注册到微信
        api.registerApp(WECHAT_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您的手机未安装微信");
            if (null != callback) {
                callback.onFailure(ErrorCode.NOT_INSTALL_WECHAT.getCode());
            }
            return;
        }

        // 判断手机上的微信版本是否支持登录功能
        boolean isSupport = api.getWXAppSupportAPI() >= OPENID_SUPPORTED_SDK_INT;
        if (!isSupport) {
            ToastUtils.show("您的手机暂不支持微信登录，请下载最新版本的微信");
            if (null != callback) {
                callback.onFailure(ErrorCode.WECHAT_VERSION_NOT_SUPPORTED.getCode());
            }
            return;
        }

        // 调用sdk 拉起微信授权
        SendAuth.Req req = new SendAuth.Req();
        // Transaction and state both carry the login marker: onResp routes by transaction and
        // checks state before passing the code on.
        req.transaction = WECHAT_LOGIN_TRANSACTION;
        req.scope = "snsapi_userinfo";
        req.state = WECHAT_LOGIN_TRANSACTION;
        // 向微信发送请求
        api.sendReq(req);
    }


    /**
     * Runs the same installation and version checks as login, with the login-support level as
     * threshold, then sends the file as an image to a WeChat chat. The image path is the URI
     * string from getFileUri, null when the file is missing; the send result is only logged.
     */
    public static void shareImage(Context context, File file) {
        if (context == null) {
            return;
        }

        logError(TAG, "appid : " + WECHAT_APP_ID);
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);

        // 将应用的appId注册到微信
        api.registerApp(WECHAT_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您的手机未安装微信");
            if (null != callback) {
                callback.onFailure(ErrorCode.NOT_INSTALL_WECHAT.getCode());
            }
            return;
        }

        // 判断手机上的微信版本是否支持登录功能
        boolean isSupport = api.getWXAppSupportAPI() >= OPENID_SUPPORTED_SDK_INT;
        if (!isSupport) {
            ToastUtils.show("您的手机暂不支持微信登录，请下载最新版本的微信");
            if (null != callback) {
                callback.onFailure(ErrorCode.WECHAT_VERSION_NOT_SUPPORTED.getCode());
            }
            return;
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = getFileUri(context, file);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WECHAT_SHARE_TRANSACTION;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "";
        boolean result = api.sendReq(req);
        Logger.d(TAG, "开始调用分享" + result);

    }

    /**
     * From Android 7.0 a FileProvider content URI is built with authority packageName +
     * ".fileprovider", which must match a provider declared in the manifest or getUriForFile
     * throws; older versions use a plain file URI. Read access is granted to the WeChat package.
     * Returns null for a null or missing file.
     */
    public static String getFileUri(Context context, File file) {
        String path = null;
        if (file != null && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            path = uri.toString();
        }
        return path;
    }


    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Tries to make the window translucent through hidden Activity methods found by reflection;
     * any failure is caught and printed, and setup continues to intent handling.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过反射将界面转为透明
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setBackground(null);
            Method method_activity_getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            method_activity_getActivityOptions.setAccessible(true);
            Object mActivityOptions = method_activity_getActivityOptions.invoke(this);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConvertListener = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConvertListener = clazz;
                }
            }
            Method method_activity_convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConvertListener, ActivityOptions.class);
            method_activity_convertToTranslucent.setAccessible(true);
            method_activity_convertToTranslucent.invoke(this, null, mActivityOptions);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Share replies finish the activity whatever their error code. Login replies with ERR_OK are
     * cast to SendAuth.Resp and reach onSuccess only when state matches the login marker; any
     * other error code reports WECHAT_AUTH_FAILURE. Replies with other transactions are only
     * logged and the activity stays open.
     */
    @Override
    public void onResp(BaseResp resp) {
        logError(TAG, "errCode : " + resp.errCode);
        logError(TAG, "errStr : " + resp.errStr);
        String transaction = resp.transaction;
        if (WECHAT_SHARE_TRANSACTION.equals(transaction)) {
            finish();
            return;
        }
        if (WECHAT_LOGIN_TRANSACTION.equals(transaction)) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                String state = authResp.state;
                String code = authResp.code;
                logError(TAG, "state : " + state);
                // Logs whether a code arrived, not the code itself.
                logError(TAG, "code received : " + (code != null));
                if (WECHAT_LOGIN_TRANSACTION.equals(state)) {
                    if (null != callback) {
                        callback.onSuccess(code);
                    }
                    finish();
                }
            } else {
                if (null != callback) {
                    callback.onFailure(ErrorCode.WECHAT_AUTH_FAILURE.getCode());
                }
                finish();
            }
        }
    }

    // 判断已安装的微信是否支持通过 FileProvider 分享
    public boolean isWxApiSupported() {
        // Compares WeChat's reported API level with a fixed threshold.
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= 654314752;
    }


    public boolean isAndroid11OrLater() {
        // True from API level 30, Android 11, onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

}
