/*
 * Shows the member service description page from a bundled HTML asset. It passes the app name,
 * email and a configured list of description lines to ServiceDescWebClient, which injects them
 * once the page loads.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import android.webkit.WebChromeClient
import com.ralbenex.commonbase.base.act.BaseVBActivity
import unnamed.AnalyticsHub
import unnamed.AppInfo
import unnamed.WebPageBinding

/**
 * 会员服务说明
 */
class MbServiceDescAct : BaseVBActivity<WebPageBinding>() {

    override fun initUi() {
        binding.titleView.text = "会员服务说明"
        binding.backButton.setOnClickListener {
            finish()
        }

        val appName = AppInfo.getAppName()
        // Both values come from the same call, so the page's two app-name setters receive
        // identical text.
        val appAlt = AppInfo.getAppName()

        val email = AnalyticsHub.instance.run {
            config.email
        }

        // 服务说明
        val serviceDescList = AnalyticsHub.instance.run {
            config.serviceDescList
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            // The activity itself is passed so the client can log under its TAG. The client, held
            // by the WebView, keeps this reference.
            webViewClient = ServiceDescWebClient(
                binding,
                appName,
                appAlt,
                email,
                this@MbServiceDescAct,
                serviceDescList
            )
            loadUrl("file:///android_asset/html/MbServiceDescription.html")
        }

    }

}
