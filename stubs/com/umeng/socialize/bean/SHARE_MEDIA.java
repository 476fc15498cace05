/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served; its WeChat sign-in is
 * a sign-in service, not rebuilt). Only the members the app calls. There is no WeChat app or
 * WeChat server here: see UMShareAPI.
 */
package com.umeng.socialize.bean;

/** The platforms the app signs in with. */
public enum SHARE_MEDIA {
    WEIXIN
}
