package com.ralbenex.accountservices

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.logic.AppUpdate
import com.ralbenex.accountservices.remote.bean.UninstallMenuDiscountBean
import java.util.Locale
import unnamed.AccountService
import unnamed.RemoteConfigManager
import unnamed.ServiceLocator
import unnamed.WxAccountManager

/**
 * The account module's configuration, set up by the app in App.onCreate (init): the app context
 * and the account server's base URL, a setting kept in the "account_config" preferences (key
 * server_base_url) with R.string.bgas_server_base_url as its default.
 */
class AccountConfig private constructor() {
    private var context: Context? = null

    fun init(context: Context): AccountConfig {
        this.context = context.applicationContext
        (this.context as? android.app.Application)?.let { unnamed.TopActivityProvider.register(it) }
        // The third-party sign-ins the login page offers.
        if (ServiceLocator.load(AccountService::class.java).isEmpty()) ServiceLocator.register(WxAccountManager())
        return this
    }

    fun getContext(): Context? = context

    private fun prefs() = context!!.getSharedPreferences("account_config", Context.MODE_PRIVATE)

    fun getServerBaseUrl(): String =
        prefs().getString(KEY_SERVER_BASE_URL, null) ?: context!!.getString(R.string.bgas_server_base_url)

    fun setServerBaseUrl(url: String) {
        prefs().edit().putString(KEY_SERVER_BASE_URL, url).apply()
    }

    /** The activity the module's dialogs (update) are shown over. */
    fun initActivity(activity: Activity): AccountConfig {
        if (context == null) init(activity)
        return this
    }

    /** The update check at start: data(true) when a newer version exists; isForce shows the install dialog too. */
    fun checkUpdateApp2(activity: FragmentActivity, isForce: Boolean, data: (Boolean) -> Unit) =
        AppUpdate.check(activity, isForce, data)

    /** The app's screens the module opens: its login page. */
    class ClientInfo {
        fun getLoginActivity(): Class<out Activity> = com.ralbenex.accountservices.ui.LoginTemplateActivity::class.java
    }

    fun getClientInfo() = ClientInfo()

    /** The server's app config, fetched when the main screen starts (Mem.init). */
    val remoteConfigManager = RemoteConfigManager()

    /** The uninstall-discount offer of the server's app config: on when the config carries one. */
    class RemoteConfig(offer: UninstallMenuDiscountBean?) {
        val isUninstallMenuDiscount = offer != null
        val uninstallMenuDiscount: String? = offer?.discount
        val uninstallMenuDiscountProductId: String? = offer?.discountProductId
        val uninstallMenuDiscountPoint: Double? = offer?.discountPoint
    }

    /** Null until the app config has arrived. */
    fun getRemoteConfig(): RemoteConfig? = remoteConfigManager.appConfigBean?.let { RemoteConfig(it.data?.uninstallMenuDiscount) }

    /** Payment goes as method 1, the account server's own order (PurchaseReq's fallback), which is always there. */
    class PaymentConfig {
        fun hasPaymentMethod(): Boolean = true
    }

    fun getPaymentConfig() = PaymentConfig()

    /** The app's own switches: it neither turns discounts off nor has a guest mode. */
    class AppConfig {
        fun isDiscountDisabled(): Boolean = false
        fun isGuestMode(): Boolean = false
    }

    fun getAppConfig() = AppConfig()

    fun isLocaleChinese(): Boolean = Locale.getDefault().language == Locale.CHINESE.language

    companion object {
        const val KEY_SERVER_BASE_URL = "server_base_url"
        private val instance = AccountConfig()

        @JvmStatic
        fun getInstance(): AccountConfig = instance
    }
}
