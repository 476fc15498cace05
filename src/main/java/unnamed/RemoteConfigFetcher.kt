package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** GETs the ad config of one app, channel and version; answers the body, or null on an HTTP error. */
object RemoteConfigFetcher {
    private val client = OkHttpClient()

    fun fetch(url: String, appId: String, channel: String?, version: String?): String? {
        val target = url.toHttpUrl().newBuilder()
            .addQueryParameter("appId", appId)
            .addQueryParameter("channel", channel)
            .addQueryParameter("version", version)
            .build()
        client.newCall(Request.Builder().url(target).build()).execute().use {
            return if (it.isSuccessful) it.body?.string() else null
        }
    }
}
