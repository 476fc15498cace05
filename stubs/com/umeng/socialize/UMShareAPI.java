/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served; its WeChat sign-in is
 * a sign-in service, not rebuilt). Only the members the app calls. There is no WeChat app or
 * WeChat server here: see UMShareAPI.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * getPlatformInfo(WEIXIN) asks the WeChat app to authorize: without WeChat installed it answers
 * onError at once, as the real SDK does; otherwise the sign-in stays pending until WeChat's answer
 * reaches the app's wxapi.WXEntryActivity (a WXCallbackActivity), which hands it to onWeixinResp.
 * WeChat's answer is then told to the listener: a cancel or a denial as such; an authorization
 * code would have to be exchanged with WeChat's sign-in server for the user's openid, token and
 * profile, and that server can't be had here, so the listener gets onError.
 */
public class UMShareAPI {
    /** The action code of getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();
    private UMAuthListener pending;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        try {
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable("WeChat is not installed"));
            return;
        }
        pending = listener;
        listener.onStart(platform);
    }

    /** WeChat's answer to the pending sign-in, from WXCallbackActivity. */
    public void onWeixinResp(BaseResp resp) {
        UMAuthListener listener = pending;
        if (listener == null || !(resp instanceof SendAuth.Resp)) return;
        pending = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel(SHARE_MEDIA.WEIXIN, ACTION_GET_PROFILE);
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            listener.onError(SHARE_MEDIA.WEIXIN, ACTION_GET_PROFILE, new Throwable("WeChat sign-in failed: " + resp.errCode + " " + resp.errStr));
        } else {
            listener.onError(SHARE_MEDIA.WEIXIN, ACTION_GET_PROFILE, new Throwable("WeChat's sign-in server is not available"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // WeChat answers through WXEntryActivity, not through an activity result.
    }
}
