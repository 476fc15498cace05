/*
 * After the service description page loads, pushes the app name, alternate app name, email and
 * each service description line into the page by calling its JavaScript functions. Values are
 * escaped for single-quoted literals before they go into the script. Each call's result goes to a
 * matching empty open hook. The list is logged under the owning activity's tag before it is sent.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebPageBinding

class ServiceDescWebClient(
    private val binding: WebPageBinding,
    private val appName: String,
    private val appNameAlt: String,
    private val email: String,
    private val activity: MbServiceDescAct,
    private val list: MutableList<String>
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Calls are queued asynchronously. Results come back later on the callbacks.
        binding.webView.evaluateJavascript("javascript:setAppName('${appName.escapeJs()}')") { value ->
            onAppNameResult(value)
        }

        binding.webView.evaluateJavascript("javascript:setAppName1('${appNameAlt.escapeJs()}')") { value ->
            onAppNameAltResult(value)
        }

        binding.webView.evaluateJavascript("javascript:setEmail('${email.escapeJs()}')") { value ->
            onEmailResult(value)
        }

        Log.e(activity.TAG, "onPageFinished: $list", )
        // There is one addVipServicesDesc call per entry, in list order, and an empty list adds
        // nothing. For example, a list of three strings issues three calls, and
        // onServiceDescResult runs three times.
        for (desc in list) {
            binding.webView.evaluateJavascript("javascript:addVipServicesDesc('${desc.escapeJs()}')") { value ->
                onServiceDescResult(value)
            }
        }

    }



    open fun onServiceDescResult(value: String) {

    }

    open fun onAppNameResult(value: String) {

    }

    open fun onAppNameAltResult(value: String) {

    }

    open fun onEmailResult(value: String) {

    }
}

// Escapes a value for use inside a single-quoted JavaScript string literal
private fun String.escapeJs(): String =
    replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
