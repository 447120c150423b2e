/*
 * Robolectric tests for WxEntryBaseActivity's WeChat login and share flow. Requests are checked by
 * reading the intent started toward WeChat's package. Replies are simulated by sending a
 * WeChat-style message to the app and building the WXEntryActivity it starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.dratera.mfpfzs.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class WxEntryBaseActivityTest extends AppTestBase {

    /**
     * Open SDK version put in the fake WeChat package's meta-data; with it, login and share
     * proceed.
     */
    static final int CURRENT_WECHAT = 0x28000000;

    /**
     * Records what the flow reports; code stays null and error 0 when neither method fires.
     */
    static class Result implements LoginCallback {
        String code;
        int error;

        public void onSuccess(String code) {
            this.code = code;
        }

        public void onFailure(int code) {
            error = code;
        }
    }

    Result result = new Result();

    /**
     * Registers a com.tencent.mm package with the Robolectric package manager, carrying the given
     * version under the meta-data key below.
     */
    void installWeChat(int openSdkVersion) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", openSdkVersion);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    Bundle sentToWeChat() {
        // Takes the next activity intent the app started and checks it targets WeChat; its extras
        // carry the serialized request.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent.getExtras();
    }

    /** WeChat answers: it starts WXEntryActivity with its reply. */
    WXEntryActivity reply(BaseResp resp) {
        installWeChat(CURRENT_WECHAT);
        // Set directly, since the reply path reads the static callback.
        WxEntryBaseActivity.callback = result;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // These fields make the bundle look like a WeChat reply; send then starts the target
        // activity, which the shadow records.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        MMessageActV2.send(app, args);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Creating the activity runs onCreate, after which the test inspects the reported result.
        return Robolectric.buildActivity(WXEntryActivity.class, started).create().get();
    }

    SendAuth.Resp authReply(int errCode, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The login transaction lets the activity tell a login reply from a share reply.
        resp.transaction = WxEntryBaseActivity.WECHAT_LOGIN_TRANSACTION;
        resp.state = state;
        resp.code = "CODE";
        return resp;
    }

    @Test
    public void loginSendsAuthRequest() {
        installWeChat(CURRENT_WECHAT);
        WxEntryBaseActivity.login(app, result);
        // The request is rebuilt from the intent extras to check scope, state and transaction.
        SendAuth.Req req = new SendAuth.Req(sentToWeChat());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("wechat_login", req.state);
        assertEquals("wechat_login", req.transaction);
    }

    @Test
    public void loginFailsWithoutWeChatOrWithOldOne() {
        // With no WeChat package installed, login shows a toast and reports NOT_INSTALL_WECHAT.
        WxEntryBaseActivity.login(app, result);
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(ErrorCode.NOT_INSTALL_WECHAT.getCode(), result.error);

        // An open SDK version below CURRENT_WECHAT is rejected as unsupported, and no intent goes
        // to WeChat.
        installWeChat(570425344);
        WxEntryBaseActivity.login(app, result);
        assertEquals(ErrorCode.WECHAT_VERSION_NOT_SUPPORTED.getCode(), result.error);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginReplyGivesCodeAndFinishes() {
        // ERR_OK with the expected state passes the code to onSuccess and finishes the activity.
        WXEntryActivity activity = reply(authReply(BaseResp.ErrCode.ERR_OK, "wechat_login"));
        assertEquals("CODE", result.code);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoginReplyReportsAuthFailure() {
        // A user cancel counts as WECHAT_AUTH_FAILURE.
        WXEntryActivity activity = reply(authReply(BaseResp.ErrCode.ERR_USER_CANCEL, "wechat_login"));
        assertEquals(ErrorCode.WECHAT_AUTH_FAILURE.getCode(), result.error);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginReplyWithOtherStateIsIgnored() {
        // A state other than wechat_login leaves the callback untouched and the activity open.
        WXEntryActivity activity = reply(authReply(BaseResp.ErrCode.ERR_OK, "other"));
        assertNull(result.code);
        assertEquals(0, result.error);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareReplyFinishesWithoutCallback() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = WxEntryBaseActivity.WECHAT_SHARE_TRANSACTION;
        // Share replies finish the activity without touching the login callback.
        WXEntryActivity activity = reply(resp);
        assertTrue(activity.isFinishing());
        assertNull(result.code);
        assertEquals(0, result.error);
        assertTrue(activity.isWxApiSupported());
        assertTrue(activity.isAndroid11OrLater());
    }

    @Test
    public void shareImageSendsGrantedContentUri() throws Exception {
        installWeChat(CURRENT_WECHAT);
        File file = new File(app.getCacheDir(), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The overridden grantUriPermission records which package was granted access to the shared
        // file's URI.
        String[] grantedTo = new String[1];
        WxEntryBaseActivity.shareImage(new ContextWrapper(app) {
            @Override
            public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
                grantedTo[0] = toPackage;
            }
        }, file);
        SendMessageToWX.Req req = new SendMessageToWX.Req(sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        String path = ((WXImageObject) req.message.mediaObject).imagePath;
        // The image goes as a FileProvider content URI, not a file path, and WeChat's package must
        // receive a permission grant for it.
        assertEquals("content://com.dratera.mfpfzs.fileprovider/cache/share.jpg", path);
        assertEquals("com.tencent.mm", grantedTo[0]);
        // Reading the URI through the content resolver returns the three bytes written, so the
        // provider serves the cache file.
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(path))) {
            assertEquals(3, in.readAllBytes().length);
        }
    }

    @Test
    public void shareFailureReachesLoginCallback() {
        WxEntryBaseActivity.callback = result;
        // Without WeChat installed, sharing reports NOT_INSTALL_WECHAT through the static login
        // callback.
        WxEntryBaseActivity.shareImage(app, new File(app.getCacheDir(), "none.jpg"));
        assertEquals(ErrorCode.NOT_INSTALL_WECHAT.getCode(), result.error);
    }

    @Test
    public void toJpegBytesGivesTopLeftSquare() {
        Bitmap origin = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // A 1080×1920 bitmap comes back as a 1080×1080 JPEG, and the source bitmap is recycled
        // after encoding.
        byte[] jpeg = WxEntryBaseActivity.toJpegBytes(origin, true);
        Bitmap square = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(1080, square.getWidth());
        assertEquals(1080, square.getHeight());
        assertTrue(origin.isRecycled());
    }
}
