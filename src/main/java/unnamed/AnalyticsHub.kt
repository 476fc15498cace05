package unnamed

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R

/**
 * What the account module knows about the app it serves: company and contact details for the
 * agreement pages, the agreement and privacy links, which third-party sign-ins are offered, and
 * the store it is distributed through. The values are the app's resources (values/account.xml).
 */
class AnalyticsHub private constructor() {

    /** The app's details as the agreement and service pages fill them in. */
    class Config {
        val context: Context get() = AccountConfig.getInstance().getContext()!!
        val companyName: String get() = context.getString(R.string.bgas_company_name)
        val email: String get() = context.getString(R.string.bgas_contact_email)
        val signContract: String get() = context.getString(R.string.bgas_sign_contract)
        val serviceDescList: MutableList<String>
            get() = context.resources.getStringArray(R.array.bgas_service_desc_list).toMutableList()

        /** The user centre page of the login header is not part of this app. */
        fun isUserCenterEnabled(): Boolean = false

        fun settings(): Settings = Settings()
    }

    /** How the app is distributed: not through Google Play. */
    class Settings {
        fun isGoogle(): Boolean = false
    }

    /**
     * Which pay methods the app turns on (7, 3, 5, 4, 9 in PurchaseReq's order). None is:
     * purchases go as method 1, the account server's own order.
     */
    class PayConfig {
        fun isPayMethod7Enabled() = false
        fun isPayMethod3Enabled() = false
        fun isPayMethod5Enabled() = false
        fun isPayMethod4Enabled() = false
        fun isPayMethod9Enabled() = false
    }

    /** Which pay methods' SDKs are in the app: none of them. */
    class PaySupport {
        fun isPayMethod7Supported() = false
        fun isPayMethod3Supported() = false
        fun isPayMethod5Supported() = false
        fun isPayMethod4Supported() = false
        fun isPayMethod9Supported() = false
    }

    val config = Config()

    fun getPayConfig() = PayConfig()

    fun getPaySupport() = PaySupport()

    fun config(): Config = config

    /** Logging is off in this build; the loggers only ask. */
    fun checkLogging(): Boolean = false

    fun isDevBuild(): Boolean = false

    fun getAgreementUrl(): String = config.context.getString(R.string.bgas_user_agreement_url)

    fun getPrivacyUrl(): String = config.context.getString(R.string.bgas_privacy_policy_url)

    /** Third-party sign-ins offered on the login page (0 Huawei, 1 Xiaomi, 2 QQ, 3 WeChat). */
    fun enabledTypes(): List<Int> = config.context.resources.getIntArray(R.array.bgas_login_types).toList()

    companion object {
        @JvmField
        val instance = AnalyticsHub()

        @JvmStatic
        fun getInstance(): AnalyticsHub = instance

        fun config(): Config = instance.config
    }
}
