/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served; its WeChat sign-in is
 * a sign-in service, not rebuilt). Only the members the app calls. There is no WeChat app or
 * WeChat server here: see UMShareAPI.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** The outcome of a sign-in with a platform. */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
