package unnamed

import com.ralbenex.accountservices.remote.ServerAPI

/**
 * The config server's calls that RemoteConfigManager makes (AppConfigApi): the app's name (brand),
 * its os (model) and channel; a failed call gives null.
 */
object RemoteApi : BaseRepository() {
    private val api get() = ServerAPI.getService()

    suspend fun fetchRemoteBean(brand: String, model: String) = execute(api.findSubPageConfigJson(brand, model), false).getOrNull()

    suspend fun fetchAppConfigBean(brand: String, model: String, channel: String) =
        execute(api.findAppConfigJson(appName = brand, os = model, channel = channel), false).getOrNull()

    suspend fun fetchAppConfigJson(brand: String, model: String, channel: String) =
        execute(api.findCustomAppConfigJsonStr(appName = brand, os = model, channel = channel), false).getOrNull()

    suspend fun fetchGoodResponse(brand: String) = execute(api.queryGoodReputation(brand), false).getOrNull()
}
