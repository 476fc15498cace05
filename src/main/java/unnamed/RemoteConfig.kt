package unnamed

/**
 * The per-channel ad config from the server: which provider shows ads (adsKey), the master switch,
 * and for each ad type whether it is on, the launch count it starts at and the launches skipped
 * between two shows.
 */
class RemoteConfig(
    private val adsKey: String,
    private val showAds: Boolean,
    private val types: Map<String, AdType>,
) {
    class AdType(val enabled: Boolean, val startNum: Int, val intervalNum: Int)

    private fun type(name: String) = types[name]
    private fun startNum(name: String) = type(name)?.startNum ?: 0
    private fun intervalNum(name: String) = type(name)?.intervalNum ?: 0
    private fun enabled(name: String) = type(name)?.enabled ?: false

    fun adsKey() = adsKey
    fun isShowAds() = showAds

    fun osStartNum() = startNum("os")
    fun osIntervalNum() = intervalNum("os")
    fun isOsEnabled() = enabled("os")
    fun bannerStartNum() = startNum("banner")
    fun bannerIntervalNum() = intervalNum("banner")
    fun isBannerEnabled() = enabled("banner")
    fun interstitialStartNum() = startNum("interstitial")
    fun interstitialIntervalNum() = intervalNum("interstitial")
    fun isInterstitialEnabled() = enabled("interstitial")
    fun rewardStartNum() = startNum("reward")
    fun rewardIntervalNum() = intervalNum("reward")
    fun isRewardEnabled() = enabled("reward")
    fun infoFlowStartNum() = startNum("infoFlow")
    fun infoFlowIntervalNum() = intervalNum("infoFlow")
    fun isInfoFlowEnabled() = enabled("infoFlow")
    fun allScreenStartNum() = startNum("allScreen")
    fun allScreenIntervalNum() = intervalNum("allScreen")
    fun isAllScreenEnabled() = enabled("allScreen")
    fun contentStartNum() = startNum("content")
    fun contentIntervalNum() = intervalNum("content")
    fun isContentEnabled() = enabled("content")
    fun isFloatEnabled() = enabled("float")

    override fun toString() = "RemoteConfig(adsKey=$adsKey, showAds=$showAds, types=${types.keys})"
}
