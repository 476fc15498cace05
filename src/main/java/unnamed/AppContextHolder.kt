package unnamed

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R

/** The account module's view of the app and its user: context, sign-in state, links. */
class AppContextHolder private constructor() {
    val context: Context get() = AccountConfig.getInstance().getContext()!!

    class UserInfo {
        fun getUserId(): String? = SessionManager.userId()
    }

    fun get(): AppContextHolder = this

    fun isLogin(): Boolean = SessionManager.isLogin()

    fun getUserInfo(): UserInfo = UserInfo()

    /** The signed-in user's number, null when signed out. */
    fun currentUser(): String? = SessionManager.userId()

    fun linkColor(): Int = context.getColor(R.color.bgas_link)

    fun userAgreementUrl(): String = AnalyticsHub.getInstance().getAgreementUrl()

    fun privacyPolicyUrl(): String = AnalyticsHub.getInstance().getPrivacyUrl()

    companion object {
        @JvmField
        val instance = AppContextHolder()

        /** The same holder, under the names other callers use. */
        @JvmField
        val holder = instance

        @JvmField
        val INSTANCES = this

        fun getInstance(): AppContextHolder = instance

        fun get(): AppContextHolder = instance
    }
}
