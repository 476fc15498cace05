package com.ralbenex.accountservices.impl

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * WeChat's answers to sign-in requests: they go through Umeng share, which tells the account
 * module's pending sign-in (WxAccountManager's listener).
 */
open class BaseWXEntryActivity : WXCallbackActivity()
