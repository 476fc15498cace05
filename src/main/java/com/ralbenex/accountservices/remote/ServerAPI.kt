/*
 * Builds one Retrofit client on first use and hands out a single ApiService created from it. Each
 * request goes through an interceptor that sends it to the current base URL with the session token
 * attached. Cookies from responses are kept in memory per host and sent back on later requests to
 * that host.
 */
package com.ralbenex.accountservices.remote

import android.util.Log
import java.net.Proxy
import java.util.concurrent.TimeUnit
import com.google.gson.GsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.SessionManager

object ServerAPI {

    val retrofit by lazy {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.cookieJar(CookieStore())
            .proxy(Proxy.NO_PROXY)
        // The signed-in session's token goes with every request, to the server the base-URL setting
        // names at the time of the call (Retrofit keeps the one it was built with).
        okHttpClientBuilder.addInterceptor { chain ->
            val token = SessionManager.getToken()
            val base = getBaseUrl().toHttpUrl()
            val request = chain.request().newBuilder()
                .url(chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
            // With no token, only the URL changes; header() replaces any token header the call
            // already set.
            chain.proceed(if (token == null) request.build() else request.header("token", token).build())
        }
        // serializeNulls writes null fields as JSON null instead of dropping them.
        val gson = GsonBuilder().serializeNulls().create()
        Retrofit.Builder().baseUrl(getBaseUrl())
            .client(okHttpClientBuilder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private var service: ApiService? = null



    @JvmStatic
    fun getService(): ApiService{
        // The lock stops two threads from each creating a service on the first call; later calls
        // get the cached one.
        synchronized(ServerAPI::class.java){
            if (null == service) {
                service = retrofit.create<ApiService>(ApiService::class.java)
            }
            return service!!
        }
    }

    private val cookieStore: HashMap<String, List<Cookie>> = HashMap()

    // Keeps cookies in memory, keyed by the request URL
    private class CookieStore : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Replaces saved cookies with the same name, domain and path; keeps the others.
            synchronized(cookieStore) {
                // Entries are keyed by url.host alone, so different ports or schemes on one host
                // share a list.
                val kept = cookieStore[url.host].orEmpty().filter { old ->
                    cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path }
                }
                cookieStore[url.host] = kept + cookies
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Reads under the same lock as saves; an unknown host yields an empty list.
            val cookies = synchronized(cookieStore) { cookieStore[url.host] }
            return cookies ?: ArrayList()
        }
    }

    private val client = HttpLoggingInterceptor {
        logMessage(it)
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private fun logMessage(it: String) {
        Log.e("OkHttp","log = $it")
    }
}
