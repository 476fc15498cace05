/*
 * Shows the auto-renewal service agreement from a bundled HTML asset, with company name, email and
 * contract text from AnalyticsHub's config filled in after loading.
 */
package com.ralbenex.accountservices.logic.web.agreement

import android.webkit.WebChromeClient
import com.ralbenex.commonbase.base.act.BaseVBActivity
import unnamed.AnalyticsHub
import unnamed.WebPageBinding

/**
 * 会员服务协议
 */
class SubAgreementAct : BaseVBActivity<WebPageBinding>() {


    override fun initUi() {

        binding.titleView.text = "自动续费服务协议"
        binding.backButton.setOnClickListener {
            finish()
        }

        // Values are read once here and held by the client, so every reload of the page uses these
        // same values.
        val companyName = AnalyticsHub.instance.run {
            config.companyName
        }

        val emial = AnalyticsHub.instance.run {
            config.email
        }

        val signContract = AnalyticsHub.instance.run {
            config.signContract
        }

        binding.webView.apply {
            // JavaScript must be enabled for the client's evaluateJavascript setters to run.
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            // The alternate company name is fixed text and otherInfo is empty, so setOtherInfo is
            // never called from this screen.
            webViewClient = AgreementWebClient(
                binding,
                companyName,
                "本公司",
                emial,
                signContract,
                ""
            )
            loadUrl("file:///android_asset/html/SubServiceAgreement.html")
        }
    }

}
