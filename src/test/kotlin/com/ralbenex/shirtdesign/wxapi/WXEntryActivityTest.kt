package com.ralbenex.shirtdesign.wxapi

import android.app.Activity
import android.app.Application
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** WeChat answers "the user cancelled": WXEntryActivity hands it to the pending sign-in's listener. */
    @Test
    fun weChatsAnswerReachesThePendingSignIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = Robolectric.setupActivity(Activity::class.java)
        var answer = "none"
        UMShareAPI.get(login).getPlatformInfo(login, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) { answer = "complete" }
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) { answer = "error" }
            override fun onCancel(platform: SHARE_MEDIA, action: Int) { answer = "cancel" }
        })

        // what WeChat sends back to the app
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()

        assertEquals("cancel", answer)
        assertTrue(entry.isFinishing)
    }
}
