package unnamed

import org.json.JSONObject

/**
 * Reads the server's config text: {"adsKey": "...", "showAds": true, "types": {"os": {"enabled":
 * true, "startNum": 1, "intervalNum": 0}, ...}}. A type that is absent is off.
 */
object RemoteConfigParser {
    fun parse(text: String): RemoteConfig {
        val json = JSONObject(text)
        val types = json.optJSONObject("types") ?: JSONObject()
        val map = types.keys().asSequence().associateWith { name ->
            val t = types.getJSONObject(name)
            RemoteConfig.AdType(t.optBoolean("enabled"), t.optInt("startNum"), t.optInt("intervalNum"))
        }
        return RemoteConfig(json.optString("adsKey"), json.optBoolean("showAds"), map)
    }
}
