/*
 * Decides whether to offer a discount through a dynamic launcher shortcut, then adds or removes
 * that shortcut and keeps its state in an MMKV store. refreshShortcut is the entry point: it calls
 * canAddDiscount, which saves the remote settings and fetches the product into the cached
 * productData, then walks login state and purchase records. addShortcut then adds the shortcut and
 * starts a one-day window under "enable_show_discount" and "enable_show_discount_time".
 * isShowDiscountEnabled ends that window lazily on read, and disableShowDiscount clears it
 * whenever the shortcut is removed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.LogUtils
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.text.SimpleDateFormat

object UninstallMenuDiscount {

    /**
     * Holds both the show-window flag and its start time, plus the remote settings copied by
     * saveConfig so the getters below still have values when the remote config is absent.
     */
    private val store = MMKV.mmkvWithID("uninstall_menu_discount")


    /**
     * Cached result of the last successful product query; canAddDiscount compares purchase records
     * against its productId.
     */
    private var productData: ProductDataV2? = null


    /**
     * With no payment method the method returns before any check, so an existing shortcut and show
     * flag stay as they are.
     */
    suspend fun refreshShortcut() {
        if (!AccountConfig.getInstance().getPaymentConfig().hasPaymentMethod()) {
            AppLogger.logInfoMessage("当前没有支付方式，跳出")
            return
        }
        if (canAddDiscount()) {
            addShortcut()
        } else {
            disableShowDiscount()
            removeShortcut()
        }
    }

    /**
     * 禁用显示优惠入口
     */
    fun disableShowDiscount() {
        // The stack depth is raised to 10 for this one debug line so the log shows which caller
        // disabled the entry, then set to 1.
        LogUtils.getConfig().setStackDeep(10)
        LogUtils.d("disableShowDiscount: ${store.decodeBool("enable_show_discount", false)}")
        LogUtils.getConfig().setStackDeep(1)
        // Writes only when the flag is set, so repeated calls from refreshShortcut leave the store
        // untouched.
        if (store.decodeBool("enable_show_discount", false)) {
            store.encode("enable_show_discount", false)
            store.encode("enable_show_discount_time", 0)
        }
    }

    // 一天的时间戳
    val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * 开启显示优惠入口的时间
     */
    fun getShowDiscountTime(): Long {
        // Returns 0 when addShortcut has never run or the window was cleared.
        return store.decodeLong("enable_show_discount_time", 0L)
    }

    /**
     * 是否显示优惠入口
     */
    fun isShowDiscountEnabled(): Boolean {
        if (store.decodeBool("enable_show_discount", false)) {
            // 检查是否过期
            val time = store.decodeLong("enable_show_discount_time", 0L)
            // Expiry is checked only here, on read: enabled at time T and read at T plus 25 hours
            // gives 90,000,000 ms, which exceeds 86,400,000, so the flag is cleared and false
            // returned.
            if (System.currentTimeMillis() - time > ONE_DAY_MILLIS) {
                disableShowDiscount()
                return false
            }
        }
        return store.decodeBool("enable_show_discount", false)
    }

    fun getStoredPoint(): Double {
        // Returns MMKV's default when saveConfig has never stored a point.
        return store.decodeDouble("uninstall_menu_discount_point")
    }

    fun getStoredProductId(): String? {
        return store.decodeString("uninstall_menu_discount_product")
    }


    /**
     * 获取优惠ID
     */
    fun getDiscountProductId(): String? {
        // The remote value wins; the stored copy is used when the remote config or its field is
        // null.
        return AccountConfig.getInstance().getRemoteConfig()?.uninstallMenuDiscountProductId ?: getStoredProductId()
    }

    /**
     * 获取优惠点数
     */
    fun getDiscountPoint(): Double {
        return AccountConfig.getInstance().getRemoteConfig()?.uninstallMenuDiscountPoint ?: getStoredPoint()
    }


    /**
     * 获取优惠数据
     */
    suspend fun fetchProductData(): ProductDataV2? {
        // Any exception returns null for this call, but the cached productData is kept for
        // getProductData and later calls.
        try {
            val remoteConfig = AccountConfig.getInstance().getRemoteConfig()
            // With the feature off or no product id, no query is made and the previous cache is
            // returned, which may be null.
            if (remoteConfig == null || !remoteConfig.isUninstallMenuDiscount) {
                return productData
            }

            val productIds = remoteConfig.uninstallMenuDiscountProductId

            if (productIds.isNullOrEmpty()) {
                return productData
            }
            val query = ProductQuery.of(arrayOf(remoteConfig.uninstallMenuDiscountProductId!!))
            // Forces a fresh query so the cache follows the current remote product id.
            query.setForceRefresh(true)

            val result = query.bindSuspend()
            // A failed query leaves the old cached product in place.
            if (result.isSuccess) {
                productData = result.getOrNull()?.getOrNull(0) as ProductDataV2?
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return productData
    }

    /**
     * 优惠数据
     */
    fun getProductData(): ProductDataV2? {
        return productData
    }

    fun addShortcut() {
        try {
            val remoteConfig = AccountConfig.getInstance().getRemoteConfig() ?: return
            // The remote uninstallMenuDiscount string is used as the shortcut label; without it
            // nothing is added.
            val title = remoteConfig.uninstallMenuDiscount ?: return
            val context = AccountConfig.getInstance().getContext()
            val activity = context ?: return

            // 获取快捷方式启动的活动类
            val transparentActivityClass = TopActivityProvider.getActivityClassName()?.let { name ->
                name.takeIf { it.isNotEmpty() }?.let {
                    Class.forName(it)
                }
            }

            // The class comes from TopActivityProvider by name; an empty or missing name leaves
            // the shortcut unadded.
            if (transparentActivityClass == null || !isShortcutSupported()) {
                return
            }

            // 检查是否已存在
            val existingShortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity)
            val existingShortcut = existingShortcuts.find { it.id == "uninstall_menu_discount" }
            // Returning here keeps the existing show window's start time from being reset each
            // refresh.
            if (existingShortcut != null) {
                return
            }

            val shortcutBuilder = ShortcutInfoCompat.Builder(activity, "uninstall_menu_discount")
                .setShortLabel(title)
                .setIcon(IconCompat.createWithResource(activity, R.drawable.bgas_uninstall_menu_icon))
                .setRank(1)

            // The intent is built with an explicit class and its action is then set to
            // ACTION_VIEW; the boolean extra lets the target activity tell a launch from this
            // shortcut.
            val intent = Intent(Intent.ACTION_MAIN, null, activity, transparentActivityClass).apply {
                action = Intent.ACTION_VIEW
                putExtra("uninstall_menu_discount", true)
            }
            val shortcut = shortcutBuilder.setIntent(intent).build()

            ShortcutManagerCompat.addDynamicShortcuts(activity, listOf(shortcut))
            // The offer's day (the page's countdown) starts when its entry is added.
            store.encode("enable_show_discount", true)
            store.encode("enable_show_discount_time", System.currentTimeMillis())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeShortcut() {
        try {
            // Removes by the same id addShortcut uses, through the platform ShortcutManager rather
            // than the compat wrapper.
            if (isShortcutSupported()) {
                AccountConfig.getInstance().getContext()?.let {
                    (it.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager).removeDynamicShortcuts(listOf("uninstall_menu_discount"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存优惠配置
     */
    fun saveConfig() {
        val remoteConfig = AccountConfig.getInstance().getRemoteConfig()
        // The point is written only when non-null, so an earlier stored point survives a remote
        // config that omits it.
        if (remoteConfig != null && remoteConfig.isUninstallMenuDiscount) {
            store.encode("uninstall_menu_discount", remoteConfig.uninstallMenuDiscount)
            store.encode("uninstall_menu_discount_product", remoteConfig.uninstallMenuDiscountProductId)
            remoteConfig.uninstallMenuDiscountPoint?.let {
                store.encode("uninstall_menu_discount_point", it)
            }
        } else {
            // With the feature off, the stored copies are dropped, so the getters fall back only
            // to remote values.
            store.removeValuesForKeys(
                arrayOf(
                    "uninstall_menu_discount",
                    "uninstall_menu_discount_product",
                    "uninstall_menu_discount_point"
                )
            )
        }
    }


    /**
     * Every check that calls this passes, since it returns true.
     */
    fun isShortcutSupported(): Boolean {
        return true
    }



    /**
     * 是否满足添加卸载菜单
     */
    suspend fun canAddDiscount(): Boolean {
        AppLogger.logPair("UninstallMenuDiscount", "开始判断是否可以添加卸载菜单优惠")
        // The checks run in order and the first decisive one returns; logging at each step records
        // which rule decided.
        if (AccountConfig.getInstance().getAppConfig().isDiscountDisabled()) {
            return false
        }
        val context = AccountConfig.getInstance().getContext() ?: return false

        if (!isShortcutSupported()) {
            AppLogger.logPair("UninstallMenuDiscount", "当前系统版本不支持卸载菜单优惠")
            return false
        }

        // 获取当前远程配置
        val remoteConfig = AccountConfig.getInstance().getRemoteConfig()
        // A null remote config skips the product checks entirely, so productData may still be null
        // in the comparisons below.
        if (remoteConfig != null) {
            val productId = remoteConfig.uninstallMenuDiscount
            val productIds = remoteConfig.uninstallMenuDiscountProductId
            val point = remoteConfig.uninstallMenuDiscountPoint
            val close = remoteConfig.isUninstallMenuDiscount

            AppLogger.logPair("UninstallMenuDiscount", "remote：${productId} ${productIds} ${point} $close")

            if (!remoteConfig.isUninstallMenuDiscount) {
                AppLogger.logPair("UninstallMenuDiscount", "远程配置未开启卸载菜单优惠")
                return false
            }


            // Saving before the fetch keeps the stored settings current even when the query fails.
            saveConfig()

            fetchProductData()


            // Reads the cache rather than fetchProductData's return, so a query that fails after
            // an earlier success still passes.
            if (productData == null) {
                AppLogger.logPair("UninstallMenuDiscount", "未查询到卸载菜单优惠商品数据")
                return false
            }
        }

        // 如果没有登录过，则直接返回 true
        if (!AppContextHolder.getInstance().isLogin() && !AccountConfig.getInstance().getAppConfig().isGuestMode()) {
            AppLogger.logPair("UninstallMenuDiscount", "当前未登录，允许添加卸载菜单优惠")
            return true
        }

        // 如果是永久会员，则不允许添加
        if (JniLib.c(context)) {
            // When JniLib.c(context) returns true, the offer is refused before any record is read.
            AppLogger.logPair("UninstallMenuDiscount", "当前用户是永久会员，不允许添加卸载菜单优惠")
            return false
        }

        // peekUserInfo 中没有订单信息，则直接返回 true
        AccountManager.getInstance().peekUserInfo()?.let { list ->
            if (list.isEmpty()) {
                // An empty list allows the offer at once; a null list skips to the provider
                // records.
                AppLogger.logPair("UninstallMenuDiscount", "当前用户没有平台特定订单记录，允许添加卸载菜单优惠")
                return true
            }
            list.forEach {
                val productId = (it as RecordData).productId

                if (productId == productData?.productId) {
                    AppLogger.logPair("UninstallMenuDiscount", "当前用户已经购买过卸载菜单优惠商品，禁止添加")
                    return false
                }
            }
        }

        // A matching provider record decides alone: a validTime in the future refuses, an
        // unparsable or past one allows, and no validTime refuses.
        AccountManager.getInstance().listProviders().forEach {
            val productId = (it as RecordData).productId

            if (productId == productData?.productId) {
                AppLogger.logPair("UninstallMenuDiscount", "当前用户已经购买过卸载菜单优惠商品，禁止添加")
                // 如果订单有有效期，检查是否仍在有效期内
                val validTime = it.validTime
                if (!validTime.isNullOrEmpty()) {

                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    try {
                        val date = dateFormat.parse(validTime)
                        if (date != null && date.time > System.currentTimeMillis()) {
                            AppLogger.logPair("UninstallMenuDiscount", "当前用户购买的卸载菜单优惠商品仍在有效期内，禁止添加")
                            return false
                        }
                    } catch (e: Exception) {
                        AppLogger.logPair("UninstallMenuDiscount", "解析购买记录时间失败：${validTime}")
                    }

                    return true
                }

                // 没有有效期的订单，禁止添加
                return false
            }
        }

        // Only reached when no earlier source decided; any match refuses, otherwise a non-empty
        // list allows.
        AccountManager.getInstance().mergeProviders()?.let {orders ->
            if (orders.isNotEmpty()) {
                orders.forEach {
                    val productId = (it as RecordData).productId

                    if (productId == productData?.productId) {
                        AppLogger.logPair("UninstallMenuDiscount", "当前用户已经购买过卸载菜单优惠商品，禁止添加")
                        return false
                    }
                }

                AppLogger.logPair("UninstallMenuDiscount", "当前用户没有购买过卸载菜单优惠商品，允许添加")
                return true
            }
        }

        // With no records from any source, the offer is allowed.
        AppLogger.logPair("UninstallMenuDiscount", "当前用户没有订单记录，允许添加卸载菜单优惠")
        return true

    }

}
