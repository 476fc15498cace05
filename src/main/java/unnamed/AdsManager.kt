/*
 * Coordinates ad providers: AdsBase implementations are registered in a map keyed by getAdsKey,
 * and a remote configuration picks which one is current and which ad types may show. A typical
 * order is init for each provider, then pullRemoteConfig, which fetches the config on a background
 * coroutine, stores it and asks providers to show ads, then showOsAd for display. Launch counts
 * persisted in the "ads" MMKV store drive shouldShowAd's start and interval rules. All of this
 * state lives in the singleton and is shared by those calls, and the channel read from manifest
 * meta-data is sent with the config request.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.AccountConfig
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 介绍: 广告工具类
 */
object AdsManager {
    /**
     * Created on first use, so MMKV must already be initialized by then. It holds the launch
     * counter and the launch number at which each ad type was last shown.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID("ads") }
    fun getMmkv(): MMKV = mmkvLazy.value

    // 在线Key
    @JvmField
    val osKey = "showOs"
    @JvmField
    val bannerKey = "showBanner"
    @JvmField
    val interstitialKey = "showInterstitial"
    @JvmField
    val rewardKey = "showReward"
    @JvmField
    val infoFlowKey = "showInfoFlow"
    @JvmField
    val allScreenKey = "showAllScreen"
    @JvmField
    val contentKey = "showContent"
    @JvmField
    val floatKey = "showFloat"

    // 广告集合
    private var adsMap: ConcurrentHashMap<String, AdsBase> = ConcurrentHashMap()

    // 周期性广告调用次数
    private var lastOSOpenNum = 0
    /**
     * Launch number at which each type was last shown, loaded by recordInit. floatKey has no
     * counter because shouldShowAd applies no start or interval rule to it.
     */
    private var lastBannerOpenNum = 0
    private var lastInterstitialOpenNum = 0
    private var lastRewardOpenNum = 0
    private var lastInfoFlowOpenNum = 0
    private var lastAllScreenOpenNum = 0
    private var lastContentOpenNum = 0

    // 初始化调用次数
    private var initializedNum = 0

    // 广告是否展示
    private var showAds = false

    // 广告配置
    private var remoteConfig: RemoteConfig? = null

    // 渠道
    private var channel: String? = null

    // 避免重复初始化
    private var initialized = false

    // 配置
    private var sdkEnabled = false
    /**
     * When true, logAds routes through DebugLogger instead of Log.e.
     */
    private var logEnabled = false
    /**
     * Gates both writing and reading of the RemoteConfigCache entry.
     */
    private var cacheEnabled = false

    // 当前广告
    private var currentAds: AdsBase? = null
    /**
     * Key of the provider the remote config selected. init replaces currentAds only when a
     * registering provider has this key.
     */
    private var currentAdsKey = ""

    /**初始化 */
    @JvmStatic
    fun init(context: Context, adsConfig: AdsConfig, adsBase: AdsBase, adsOptions: AdsOptions? = null) {
        // recordInit runs at most once per process, so the persisted launch counter rises by one
        // per process even when several providers call init.
        if (!this.initialized) {
            recordInit()
            this.initialized = true
        }
        // The first registered provider becomes current until a config names another. A later
        // provider with the same key replaces it.
        if (currentAds == null) {
            this.currentAds = adsBase
            this.currentAdsKey = adsBase.getAdsKey()
        }
        if (currentAdsKey == adsBase.getAdsKey()) {
            this.currentAds = adsBase
        }
        initChannel(context)
        // The provider is registered before the config check, so it is already in adsMap when
        // refreshCurrentAds looks it up.
        adsBase.setAdsConfig(adsConfig)
        this.adsMap[adsBase.getAdsKey()] = adsBase
        logAds("init adsRemoteConfig: ${getRemoteConfig()}")
        // Without a config (none fetched and no cache), the provider is only registered and
        // setupAds is not run. Inside apply, isShowAds is the config's flag, not the manager's
        // showAds.
        getRemoteConfig()?.apply {
            refreshCurrentAds()
            logAds("init showAds: ${this.isShowAds()}")
            if (this.isShowAds()) {
                adsBase.setupAds(context, adsConfig)
            }
        }
    }

    /**从云端拉取配置 */
    @JvmStatic
    fun pullRemoteConfig(
        context: Context, appId: String,
        remoteData: String?, called: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
       // The channel is resolved before the launch because the fetch sends getChannel().
       if ( channel == null) {
           initChannel(context)
       }
        logAds("当前渠道: ${channel}  开始拉取远程配置")
        // Runs on GlobalScope with the IO dispatcher, so the method returns at once and both
        // callbacks run on a background thread, not the caller's.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // 从云端拉取上线状态
                    val result = RemoteConfigFetcher.fetch(
                        // The config server's address is the account module's server setting.
                        AccountConfig.getInstance().getServerBaseUrl() + "advChannelConfig/findJson",
                        appId,
                        getChannel(),
                        remoteData
                    )
                    logAds("AdsUtils", "pullRemoteConfig privacyName:$appId  channel:${getChannel()} version:$remoteData $result")
                    // A null or blank response counts as failure. Exceptions from the fetch or
                    // from parsing in loadRemoteConfig reach the catch below and also invoke
                    // error.
                    if (result != null && !result.isBlank()) {
                        loadRemoteConfig(result)
                        logAds("run:pull RemoteConfig success :$result  ${isShowAds()} ${(getRemoteConfig())?.isShowAds()}")
                        // Providers check their config and show only when both the manager flag
                        // set through setShowAds and the config's flag are true.
                        if (isShowAds()) {
                            if ((getRemoteConfig())?.isShowAds() == true) {
                                getAdsMap().onEach {
                                    it.value.checkConfig(context)
                                    it.value.showAd()
                                }
                            }
                        }
                        // A config that turns ads off clears the current provider, so showOsAd
                        // then reports it as not configured.
                        if ((getRemoteConfig())?.isShowAds() == false) {
                            setCurrentAds(null)
                        }
                        called?.invoke()
                    } else {
                        logAds("run:pull RemoteConfig error :is null !")
                        error?.invoke()
                    }
                } catch (e: Exception) {
                    logAds("拉取失败：e:${e.message}")
                    error?.invoke()
                    e.printStackTrace()
                }
            }
        }
    }

    /**广告展示入口 */
    @JvmStatic
    fun showOsAd(
        activity: FragmentActivity,
        parentId: Int,
        callbackListener: AdCallback,
        vararg parm: Any?
    ): Boolean {
        // The online switch and the launch-count rules for osKey decide first; see shouldShowAd.
        if (!shouldShowAd(osKey)) {
            logAds("showOSAd: 在线开关配置关闭")
            callbackListener.onAdEvent("----------在线开关配置关闭-----------")
            return false
        }
        logAds("showOSAd: 在线开关配置打开")
        return try {
            // The elvis branch runs only when no provider is current, because show returns a
            // non-null Boolean. Otherwise the result comes from the provider.
            currentAds?.show(activity, parentId, callbackListener, *parm)
                ?: let {
                    callbackListener.onAdEvent("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                    logAds("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                    return false
                }
        } catch (e: Exception) {
            // Exceptions from the provider go to the callback and become false instead of
            // propagating.
            callbackListener.onAdEvent("error : ${e.message ?: ""}")
            logAds("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /** to log */
    @JvmStatic
    fun logAds(vararg strings: String) {
        // Nothing is logged unless setSdkEnabled(true) was called. With logEnabled, DebugLogger's
        // level is raised to 1 for this call and reset to 0 afterwards. Otherwise each string goes
        // to Log.e with the tag AdsUtils.
        if (sdkEnabled) {
            if (logEnabled) {
                DebugLogger.getConfig().setLevel(1)
                DebugLogger.log(
                    "AdsUtils",
                    "===========广告商类型${currentAds?.getAdsKey()}========>> ", strings
                )
                DebugLogger.getConfig().setLevel(0)
                return
            }
            strings.forEach {
                Log.e("AdsUtils", "===========广告商类型${currentAds?.getAdsKey()}========>> $it")
            }
        }
    }

    @JvmStatic
    fun initChannel(context: Context) {
        // The channel is resolved once per process. Later calls only re-pick the current provider
        // from the config.
        if (channel != null) {
            getRemoteConfig()?.apply {
                refreshCurrentAds()
            }
            return
        }
        // 从AndroidManifest的META_DATA中取得渠道标示
        val appliContext = context.applicationContext
        // Missing meta-data falls back to "umeng", which the table below maps to "qq".
        var defaultChannel =
            getMetaData(appliContext, "UMENG_CHANNEL") ?: let {
                logAds("从META_DATA中获取UMENG_CHANNEL失败")
                "umeng"
            }
        logAds("当前渠道为 $channel")
        // Numeric codes map to store names. For any other value the else branch yields channel,
        // which is still null here, so the raw meta-data string is kept. Example: "4" gives
        // "xiaomi", while "7" stays "7".
        channel = when (defaultChannel) {
            "3" -> "pp"
            "1" -> "360"
            "2" -> "qq"
            "6" -> "oppo"
            "4" -> "xiaomi"
            "9" -> "baidu"
            "11" -> "android"
            "umeng" -> "qq"
            "8" -> "huawei"
            "16" -> "honor"
            "5" -> "flyme"
            "10" -> "91"
            "12" -> "Google"
            "13" -> "vivo"
            "14" -> "samsung"
            "15" -> "coolapk"
            else -> channel
        } ?: run { defaultChannel }
        getRemoteConfig()?.apply {
            refreshCurrentAds()
        }
    }

    fun getMetaData(context: Context, key: String): String? {
        val packageManager = context.packageManager
        val packageName = context.packageName
        return try {
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // Non-string values are converted with toString, so an integer 4 becomes "4". If the
            // app has no meta-data bundle, the resulting exception is caught below and null is
            // returned.
            applicationInfo.metaData.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun recordInit() {
        // 调用次数
        getMmkv().encode("InitializedNum", getInitializedNum() + 1)
        initializedNum = getInitializedNum()
        // The last-shown numbers are read only here. shouldShowAd writes new values to MMKV but
        // not to these fields, so they keep the previous process's values for the whole launch and
        // repeated calls in one launch give the same answer.
        lastOSOpenNum = getMmkv().decodeInt("last_" + osKey + "openNum", 0)
        lastBannerOpenNum = getMmkv().decodeInt("last_" + bannerKey + "openNum", 0)
        lastInterstitialOpenNum = getMmkv().decodeInt("last_" + interstitialKey + "openNum", 0)
        lastRewardOpenNum = getMmkv().decodeInt("last_" + rewardKey + "openNum", 0)
        lastInfoFlowOpenNum = getMmkv().decodeInt("last_" + infoFlowKey + "openNum", 0)
        lastAllScreenOpenNum = getMmkv().decodeInt("last_" + allScreenKey + "openNum", 0)
        lastContentOpenNum = getMmkv().decodeInt("last_" + contentKey + "openNum", 0)
    }

    /** 判断应该再次展示广告*/
    fun shouldShowAd(name: String): Boolean = getRemoteConfig()?.let {
        // Returns false when there is no config. This is the key under which the launch number is
        // saved when the ad is shown, e.g. "last_showOsopenNum".
        val numStr = "last_${name}openNum"
        var lastOpenNum = 0
        var startNum = 0
        var intervalNum = 0
        var enabled = false
        // An unknown name leaves enabled false, so the result is false. floatKey sets only
        // enabled, so its startNum stays 0 and it shows whenever the config and its flag allow.
        when (name) {
            osKey -> {
                lastOpenNum = lastOSOpenNum
                startNum = it.osStartNum()
                intervalNum = it.osIntervalNum()
                enabled = it.isOsEnabled()
            }

            bannerKey -> {
                lastOpenNum = lastBannerOpenNum
                startNum = it.bannerStartNum()
                intervalNum = it.bannerIntervalNum()
                enabled = it.isBannerEnabled()
            }

            interstitialKey -> {
                lastOpenNum = lastInterstitialOpenNum
                startNum = it.interstitialStartNum()
                intervalNum = it.interstitialIntervalNum()
                enabled = it.isInterstitialEnabled()
            }

            rewardKey -> {
                lastOpenNum = lastRewardOpenNum
                startNum = it.rewardStartNum()
                intervalNum = it.rewardIntervalNum()
                enabled = it.isRewardEnabled()
            }

            infoFlowKey -> {
                lastOpenNum = lastInfoFlowOpenNum
                startNum = it.infoFlowStartNum()
                intervalNum = it.infoFlowIntervalNum()
                enabled = it.isInfoFlowEnabled()
            }

            allScreenKey -> {
                lastOpenNum = lastAllScreenOpenNum
                startNum = it.allScreenStartNum()
                intervalNum = it.allScreenIntervalNum()
                enabled = it.isAllScreenEnabled()
            }

            contentKey -> {
                lastOpenNum = lastContentOpenNum
                startNum = it.contentStartNum()
                intervalNum = it.contentIntervalNum()
                enabled = it.isContentEnabled()
            }

            floatKey -> {
                enabled = it.isFloatEnabled()
            }
        }
        logAds("is show ads: ${it.isShowAds()} " + " + $name  $enabled")
        if (it.isShowAds() && enabled) {
            // With startNum > 0 the ad is shown exactly at that launch, never before it, and the
            // launch number is saved.
            if (startNum > 0) {
                logAds("isAdOpen: $name  当前初始化次数为 $initializedNum  配置的启动次数$startNum")
                if (initializedNum == startNum) {
                    logAds("isAdOpen: $name  当前初始化次数为 $initializedNum  与配置的启动次数$startNum 相同  显示")
                    getMmkv().encode(numStr, initializedNum)
                    return true
                } else if (initializedNum > startNum) {
                    // The interval counts skipped launches between shows. Example: last shown at
                    // launch 3 with interval 2; launch 5 gives 5-3-1=1, not shown; launch 6 gives
                    // 2, shown and 6 saved. An interval of 0 or less shows on every launch after
                    // startNum.
                    if (intervalNum > 0) {
                        return if (initializedNum - lastOpenNum - 1 >= intervalNum) {
                            getMmkv().encode(numStr, initializedNum)
                            logAds("isAdOpen: $name  当前初始化次数为 $initializedNum 上次显示时的次数为$lastOpenNum  >= 配置的间隔显示次数$intervalNum  显示")
                            true
                        } else {
                            logAds("isAdOpen: $name  当前初始化次数为 $initializedNum 上次显示时的次数为$lastOpenNum <配置的间隔显示次数$intervalNum  不显示")
                            false
                        }
                    } else {
                        logAds("isAdOpen: $name  当前间隔为 $intervalNum  直接展示")
                        getMmkv().encode(numStr, initializedNum)
                        return true
                    }
                }
            } else {
                // 不启用初始化次数，直接显示
                return true
            }
        } else {
            logAds("showAds为false或者adstype为false")
        }
        return false
    } ?: false

    private fun loadRemoteConfig(remoteData: String) {
        // The raw text is cached before parsing, so it is stored even if parsing then throws. A
        // new config then re-selects the current provider.
        cacheRemoteConfig(remoteData)
        this.remoteConfig = RemoteConfigParser.parse(remoteData)
        logAds("loadRemoteConfig:bean返回值+1==> ${getRemoteConfig()}")
        refreshCurrentAds()
    }

    private fun refreshCurrentAds() {
        getRemoteConfig()?.let {
            currentAdsKey = it.adsKey()
            // An empty adsKey, or a key with no registered provider, leaves no current provider.
            // Without a config nothing changes.
            if (currentAdsKey == "") {
                currentAds = null
                return
            }
            if (adsMap.containsKey(currentAdsKey)) {
                currentAds = adsMap[currentAdsKey]
                return
            }
            currentAds = null
        }
    }

    fun setShowAds(showAds: Boolean) {
        // Only pullRemoteConfig reads this flag. init and shouldShowAd use the config's isShowAds
        // instead.
        this.showAds = showAds
    }
    @JvmStatic
    fun setCurrentAds(ads: AdsBase?) {
        this.currentAds = ads
    }
    @JvmStatic
    fun setSdkEnabled(enabled: Boolean) {
        // Switches DebugLogger together with the flag that logAds checks.
        DebugLogger.getConfig().setEnabled(enabled)
        this.sdkEnabled = enabled
    }

    fun getRemoteConfig(): RemoteConfig? {
        // A missing config is filled from the cache at most once per process (see
        // loadCachedConfig). After that, only a successful pull sets it.
        if (remoteConfig == null) {
            remoteConfig = loadCachedConfig()
        }
        return remoteConfig
    }

    fun getAdsMap() = adsMap
    fun getChannel() = channel
    @JvmStatic
    fun isShowAds() = showAds
    @JvmStatic
    fun isSdkEnabled() = sdkEnabled
    /**
     * Reads the persisted counter on each call, unlike initializedNum, which is fixed in
     * recordInit.
     */
    fun getInitializedNum() = getMmkv().decodeInt("InitializedNum", 0)

    // 始终返回null
    @JvmStatic
    fun getNullConfig(): LegacyConfig? = null

    // 默认不启用缓存
    private fun cacheRemoteConfig(remoteData: String?) {
        // Stored in MMKV's default instance, not in the "ads" store.
        if (cacheEnabled && remoteData != null) {
            logAds("运程配置cache启用，正在保存缓存：$remoteData")
            MMKV.defaultMMKV().putString("RemoteConfigCache", remoteData)
        }
    }

    private fun loadCachedConfig(): RemoteConfig? {
        if (!cacheEnabled) {
            return null
        }
        if (!cacheLoadPending) {
            return null
        }
        // The flag is cleared before reading, so a missing entry is not retried.
        cacheLoadPending = false
        MMKV.defaultMMKV().getString("RemoteConfigCache", null).let {
            logAds("运程配置cache启用，正在使用缓存：$it")
            if (it == null) {
                return null
            }
            return RemoteConfigParser.parse(it)
        }
    }
    // 缓存只尝试读取一次
    private  var cacheLoadPending : Boolean = true

    abstract class AdsBase : AdsShower {
        /**
         * Set through setAdsConfig. getAdsConfig throws UninitializedPropertyAccessException if it
         * is called before any config was set.
         */
        private lateinit var adsConfig: AdsConfig
        private  val logTag = "BaseAds"
        /**
         * Key used in adsMap and matched against the config's adsKey. Two providers with the same
         * key replace each other in the map.
         */
        abstract fun getAdsKey(): String

        open fun setAdsConfig(adsConfig: AdsConfig) {
            this.adsConfig = adsConfig
        }
       open fun getAdsConfig(): AdsConfig {
            return adsConfig
        }
        /**
         * init calls this only when the config allows ads. It stores the config again and then
         * runs checkConfig.
         */
        fun setupAds(context: Context, adsConfig: AdsConfig) {
            setAdsConfig(adsConfig)
            logAds("-------------adsConfig:$adsConfig")
            checkConfig(context)
        }

        /**
         * By default this only logs when no config is set. pullRemoteConfig calls it again before
         * showAd.
         */
        open fun checkConfig(context: Context) {
            if (!this::adsConfig.isInitialized) {
                logAds("-------------请先设置AdsConfig")
            }
        }
    }

    interface AdsShower {
        /**
         * Returns whether the ad was shown, and showOsAd passes that result through.
         */
        fun show(activity: FragmentActivity, parentId: Int,
                          callbackListener: AdCallback,vararg params: Any?): Boolean

        /**
         * No-op by default. pullRemoteConfig calls it on every registered provider after a
         * successful pull when ads are allowed.
         */
        fun showAd() {}
    }

    interface AdCallback {
        fun onAdLoaded()
        fun onAdDismissed()
        /**
         * showOsAd sends its diagnostic strings through this, such as the switch-off,
         * not-configured and error messages.
         */
        fun onAdEvent(vararg params: Any?)
        fun onTimeout()
    }

}
