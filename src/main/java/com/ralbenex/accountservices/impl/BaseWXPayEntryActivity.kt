package com.ralbenex.accountservices.impl

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's answers to payments: the OpenSDK reads the answer from the intent and the screen closes.
 * Whether an order is paid is asked of the server (queryPayStatus), not taken from this answer.
 */
open class BaseWXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        Log.i("WXPayEntry", "pay answer: ${resp?.errCode} ${resp?.errStr}")
    }
}
