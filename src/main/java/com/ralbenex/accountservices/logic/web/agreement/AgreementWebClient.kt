/*
 * Fills an agreement page in a WebView with company, email and contract values once the page has
 * loaded, by calling setter functions in the page's JavaScript. Each value is escaped for a
 * single-quoted string literal before it goes into the script. Each call's result goes to its own
 * empty open hook.
 */
package com.ralbenex.accountservices.logic.web.agreement

import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebPageBinding

class AgreementWebClient(
    private val binding: WebPageBinding,
    private val companyName: String,
    private val companyAltName: String,
    private val email: String,
    private val signContract: String,
    private val otherInfo: String
) : WebViewClient() {

    /**
     * Setters run only after a load finishes. Scripts are queued in this order: company, alternate
     * company, email, contract, other info. Each result arrives later on its callback.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        binding.webView.evaluateJavascript("javascript:setCompany('${companyName.escapeJs()}')") { value ->
            onCompanyNameResult(value)
        }

        binding.webView.evaluateJavascript("javascript:setCompany1('${companyAltName.escapeJs()}')") { value ->
            onCompanyNameAltResult(value)
        }

        binding.webView.evaluateJavascript("javascript:setEmail('${email.escapeJs()}')") { value ->
            onEmailResult(value)
        }

        binding.webView.evaluateJavascript("javascript:setSignContract('${signContract.escapeJs()}')") { value ->
            onSignContractResult(value)
        }

        // A blank or whitespace-only otherInfo skips the setOtherInfo call entirely.
        if (otherInfo.isNotBlank()) {
            binding.webView.evaluateJavascript("javascript:setOtherInfo('${otherInfo.escapeJs()}')") { value ->
                onOtherInfoResult(value)
            }
        }


    }

    /**
     * Receives whatever setSignContract returns. It is empty here, like the other result hooks.
     */
    open fun onSignContractResult(value: String) {

    }

    open fun onCompanyNameResult(value: String) {

    }

    open fun onCompanyNameAltResult(value: String) {

    }

    open fun onOtherInfoResult(value: String) {

    }

    open fun onEmailResult(value: String) {

    }
}

// Escapes a value for use inside a single-quoted JavaScript string literal
private fun String.escapeJs(): String =
    replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
