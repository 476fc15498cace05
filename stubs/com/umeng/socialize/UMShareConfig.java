/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served; its WeChat sign-in is
 * a sign-in service, not rebuilt). Only the members the app calls. There is no WeChat app or
 * WeChat server here: see UMShareAPI.
 */
package com.umeng.socialize;

/** Sign-in options. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
