package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel

/**
 * A third-party sign-in (WeChat, ...): it authorizes the user with the platform and signs in to
 * the account server with what the platform returns. config() is the account pages' settings.
 */
interface AccountService {
    fun getTag(): Int
    fun getPlatform(): String?
    fun getUnionId(): String?
    fun getOpenID(): String?
    fun getAccessToken(): String?
    fun getNickname(): String?
    fun getAvatarUrl(): String?
    fun attach(activity: ComponentActivity)
    fun detach()

    /** Authorizes with the platform, then signs in with its answer. */
    suspend fun requestUserInfo(): ResultModel

    /** Authorizes again and binds the platform account to the signed-in user. */
    suspend fun refreshAuth(): ResultModel

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /** What the login and settings pages offer. */
    class Config {
        private val hub get() = AnalyticsHub.getInstance()

        /** Subscriptions are managed in this app: the row shows. */
        class Security {
            fun isHidden(): Boolean = false
            fun isAllowed(): Boolean = true
        }

        fun getSecurity() = Security()
        fun isSettingsEnabled(): Boolean = true
        fun getLoginTypes(): List<Int> = hub.enabledTypes()

        /** Carrier one-tap login needs the carrier's SDK, which the app does not have. */
        fun isFastLoginEnabled(): Boolean = false

        /** Third-party sign-in (with its bind-phone step) is on when a type is offered. */
        fun isAccountEnabled(): Boolean = getLoginTypes().isNotEmpty()

        /** The QQ row goes with a QQ service link, the WeChat row with a WeChat support link. */
        fun getServiceUrl(): String? = if (2 in getLoginTypes()) getUserAgreementUrl() else null
        fun getSupportUrl(): String? = if (3 in getLoginTypes()) getUserAgreementUrl() else null
        fun getUserAgreementUrl(): String = hub.getAgreementUrl()
        fun getPrivacyPolicyUrl(): String = hub.getPrivacyUrl()
        fun getPersonalInfoUrl(): String = hub.config.context.getString(com.ralbenex.accountservices.R.string.bgas_personal_info_url)
        fun getThirdPartUrl(): String = hub.config.context.getString(com.ralbenex.accountservices.R.string.bgas_third_part_url)
    }

    companion object {
        private val config = Config()

        @JvmStatic
        fun config(): Config = config
    }
}
