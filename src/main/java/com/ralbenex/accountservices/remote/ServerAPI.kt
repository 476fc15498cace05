package com.ralbenex.accountservices.remote

import android.util.Log
import java.net.Proxy
import java.util.concurrent.TimeUnit
import nf.v_2
import o9.f_2
import of.h_2
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

object ServerAPI {

    val retrofit by lazy {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        // All three builder timeouts are set to 60 seconds.
        okHttpClientBuilder.J(60, TimeUnit.SECONDS)
        okHttpClientBuilder.Q(60, TimeUnit.SECONDS)
        okHttpClientBuilder.c(60, TimeUnit.SECONDS)
        okHttpClientBuilder.cookieJar(CookieStore())
            .proxy(Proxy.NO_PROXY)
        val gson = f_2().f().b()
        v_2.b_2().c(getBaseUrl())
            .g(okHttpClientBuilder.build())
            .a(h_2.d())
            .b(pf.a_2.f(gson))
            .e()
    }

    /**
     * Created once, under the class lock in getService.
     */
    private var service: ApiService? = null



    @JvmStatic
    fun getService(): ApiService{
        // Locking here means concurrent callers share one ApiService instance.
        synchronized(ServerAPI::class.java){
            if (null == service) {
                service = retrofit.b<ApiService>(ApiService::class.java)
            }
            return service!!
        }
    }

    private val cookieStore: HashMap<String, List<Cookie>> = HashMap()

    // Keeps cookies in memory, keyed by the request URL
    private class CookieStore : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Replaces any cookies saved earlier under the same key.
            cookieStore[url.i()] = cookies
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies = cookieStore[url.i()]
            // Returns an empty list when nothing was saved for this key.
            return cookies ?: ArrayList()
        }
    }

    private val client = te.a_2 {
        logMessage(it)
    }.apply {
        c(te.a_2.a_3.BODY)
    }

    private fun logMessage(it: String) {
        // Every message is logged at error level under the tag OkHttp.
        Log.e("OkHttp","log = $it")
    }
}
