/*
 * Runs a WeChat sign-in that the user cancels. It registers the WeChat package so the app sees
 * WeChat as installed, then starts WxAccountManager's requestUserInfo. It sends a SendAuth
 * response through MMessageActV2 the way WeChat would. Finally it builds WXEntryActivity from the
 * resulting intent and checks that the pending sign-in completes with 用户取消 and that the entry
 * activity finishes.
 */
package com.ralbenex.shirtdesign.wxapi

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WxAccountManager

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** WeChat answers "the user cancelled": WXEntryActivity hands it on to the account module's sign-in. */
    @Test
    fun weChatsAnswerReachesTheAccountModule() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val wechat = WxAccountManager()
        wechat.attach(Robolectric.setupActivity(ComponentActivity::class.java))
        // Dispatchers.Unconfined runs requestUserInfo on this thread up to its first suspension,
        // so the request is pending before the response is sent.
        val signIn = CoroutineScope(Dispatchers.Unconfined).async { wechat.requestUserInfo() }

        // what WeChat sends back to the app
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()

        // getCompleted throws if the Deferred has not finished, so this also checks that handling
        // the response completed the sign-in synchronously.
        assertEquals("用户取消", signIn.getCompleted().msg)
        assertTrue(entry.isFinishing)
    }
}
