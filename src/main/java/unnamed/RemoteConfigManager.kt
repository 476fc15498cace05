/*
 * Fetches remote config, per-app config and a raw good response through RemoteApi, storing each
 * non-null result in one MMKV store and falling back to stored copies on some failure paths.
 * Callers read remoteBean or appConfigBean after awaiting the matching suspend call. App config is
 * cached as a parcelable bean when no class is given, otherwise as JSON whose "data" object is
 * parsed into that class.
 */
package unnamed

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class RemoteConfigManager {

    private val store: MMKV = MMKV.mmkvWithID("bgas_remote_config")

    private var enabled: Boolean = false

    var remoteBean: RemoteBean? = null
        private set

    var appConfigBean: AppConfigBean? = null
        private set

    private var appConfig: AppConfig<*>? = null

    val good: String?
        get() = store.decodeString(KEY_GOOD)

    private suspend fun fetchRemoteConfig(brand: String, model: String): Boolean {
        // Overwrites any earlier bean, even with null on failure; only non-null results are
        // cached.
        remoteBean = RemoteApi.fetchRemoteBean(brand, model)
        remoteBean?.also {
            store.encode(KEY_CONFIG, it)
        }
        return remoteBean != null
    }

    /**
     * Backs up with the locally cached config when the remote fetch fails.
     */
    suspend fun ensureRemoteConfig(brand: String, model: String): Boolean {
        // The cached bean may still be null if nothing was ever stored.
        if (!fetchRemoteConfig(brand, model)) {
            loadConfigFromCache()
        }
        return remoteBean != null
    }

    suspend fun fetchAppConfig(
        brand: String,
        model: String,
        channel: String,
        clz: Class<out AppConfigDataBean>?
    ) {
        if (clz == null) {
            appConfigBean = RemoteApi.fetchAppConfigBean(brand, model, channel)
            appConfigBean?.let {
                store.encode(KEY_APP_CONFIG, it)
            } ?: also {
                if (enabled) {
                    appConfigBean =
                        store.decodeParcelable(KEY_APP_CONFIG, AppConfigBean::class.java)
                }
            }
        } else {
            try {
                val jsonStr = RemoteApi.fetchAppConfigJson(brand, model, channel)
                jsonStr?.let { store.encode(KEY_APP_CONFIG_J, it) }
                // Prefers fresh JSON, then the cached string when enabled; with neither it returns
                // and leaves state unchanged.
                val tmpStr = jsonStr ?: (if (enabled) {
                    store.decodeString(KEY_APP_CONFIG_J, null)
                } else {
                    null
                }) ?: return
                // Throws on malformed JSON or a missing "data" key; the catch swallows it, leaving
                // fields not yet assigned unchanged.
                val dataStr = JSONObject(tmpStr).getJSONObject("data").toString()
                val tmpBean = Gson().fromJson(dataStr, clz)
                appConfig = AppConfig(tmpBean)
                appConfigBean = Gson().fromJson(tmpStr, AppConfigBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun fetchGoodResponse(brand: String): String? {
        val good = RemoteApi.fetchGoodResponse(brand)
        val goodStr = good?.string()
        goodStr?.let { store.encode(KEY_GOOD, it) }

        // Falls back to the cached value when the fetch yields no body.
        return goodStr ?: this.good
    }

    fun loadConfigFromCache() {
        remoteBean = store.decodeParcelable(KEY_CONFIG, RemoteBean::class.java)
    }

    companion object {
        private const val KEY_GOOD = "good"
        private const val KEY_CONFIG = "config"
        private const val KEY_APP_CONFIG_J = "app_config_json"
        private const val KEY_APP_CONFIG = "app_config"
    }
}
