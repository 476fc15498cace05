/*
 * Serves as one process-wide entry point for account work: a lazily created singleton that
 * registers every AccountService found by ServiceLoader with ServiceLocator, then forwards login,
 * registration, session and binding calls to a private ModuleHub. Some calls skip the hub and use
 * SessionManager and AccountRepository, returning null when no token is stored. Provider-specific
 * calls go through getProvider, so they do nothing or fail when an id maps to a service of another
 * type.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import androidx.activity.ComponentActivity

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import java.util.ServiceLoader

class AccountManager {

    companion object {
        @Volatile
        private var instance: AccountManager? = null
        fun getInstance(): AccountManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized keeps two threads that both saw null from
            // each building an instance and running the registration twice.
            return instance ?: synchronized(AccountManager::class.java) {
                instance ?: AccountManager().also { accountManager ->
                    instance = accountManager
                }
            }
        }
    }

    init {
        // toMutableList iterates the loader, which instantiates each listed service, and toList
        // hands ServiceLocator a read-only copy.
        ServiceLocator.register(ServiceLoader.load(AccountService::class.java).toMutableList().toList())
    }

    private val repository = ModuleHub()

    fun attachActivity(activity: ComponentActivity) {
        // reset later calls detachAll on this same hub.
        repository.attachAll(activity)
    }

    fun bindActivity(activity: Activity, entryPoint: String) {

    }

    suspend fun bindThirdPart(i: Int): ResultModel {
        AppLogger.logInfoMessage("bindThirdPart!!! tag:$i")
        return repository.dispatchById(i)
    }

    fun reset() {
        repository.detachAll()
    }

    suspend fun collectPayload(): Any? {

        return null
    }


    suspend  fun fetchBindModel(): BindModel? {

        val token = SessionManager.getToken()

        // Binding info can only be requested for a signed-in session
        if (token == null) {
            return null
        }

        // getOrNull maps a failed request to null too, so callers get null both without a token
        // and on failure.
        return AccountRepository.fetchBindModel().getOrNull()


    }

    fun onActivityResult (
        authSuccess: Int,
        authFailed: Int,
        authLinkError: Int,
        authCallback: Intent?

    ) {
        // The first argument selects the provider; the rest are forwarded to it
        getProvider(authSuccess)?.onActivityResult(authFailed, authLinkError, authCallback)
    }


    suspend  fun refreshToken(): ResultModel {
        repository.noop()
        // Reports failure whatever the hub call does.
        return ResultModel.failure()
    }

    suspend fun checkSession(): ResultModel? {
        val localSession = AppContextHolder.getInstance()
        val loggedIn = localSession.isLogin()
        if (loggedIn) {
            // Only a logged-in context reaches the hub; otherwise failure is returned with no
            // request.
            return repository.checkSession()
        }
        return ResultModel.failure()
    }


    suspend fun syncRemote() {


        val empty = AppContextHolder.getInstance().isLogin()

        repository.syncSession()

    }

    suspend fun loginAccount(phone: String?, email: String?, code: String?, access: String?): ResultModel? {

        return  repository.registerAccount(phone, email, code, access)

    }


    suspend  fun authorize(
        type: Int,
        account: String?,
        secret: String?
    ): ResultModel? {

        return repository.verifyCode(account, type, secret)

    }


    suspend fun autoLogin() {

        val isLogin = AppContextHolder.getInstance().isLogin()

        val token = SessionManager.getToken()


        // Nothing to refresh without a stored token
        if (token.isNullOrBlank()) {
            // isNullOrBlank also stops on whitespace, so a stored token of "   " never reaches
            // refreshToken.
            return
        }


        repository.refreshToken()


    }

    suspend fun login(type: Int): ResultModel {
        AppLogger.logInfoMessage("login: $type")

        return repository.runServiceById(type)
    }


    suspend fun logout(): ResultModel {

        val result = repository.clearSession()
        val success = result.ifSuccess


        // The code is "1" for both outcomes; only the message and success flag depend on
        // ifSuccess.
        return ResultModel("1", if (success) "退出登录成功" else "退出登录失败", success)


    }

    suspend fun peekUserInfo(): List<RecordData>? {

        return null
    }

    suspend fun sendCode(status: String?, accountOrPhone: String?, type: String?): ResultModel? {

        return  repository.loginWithPassword(status, accountOrPhone, type)

    }

    suspend fun registerAccount(account: String?, password: String?, code: String?, email: String?): ResultModel? {


        return  repository.bindPhone(account, password, code, email)

    }


    suspend fun checkPhone(phone: String?): ResultModel? {

        return repository.loginWithPhone(phone)

    }

    suspend fun resetPassword(authCode: String?, password: String?, email: String?): ResultModel? {

         return  repository.loginWithThirdParty(authCode, password, email)

    }

    fun getProvider(providerId: Int): OpenIdLoginBinder? {

        // as? gives null instead of throwing when the hub has no service for the id or it is
        // another type.
        return repository.serviceById(providerId) as? OpenIdLoginBinder
    }


    suspend fun loginByProvider(
        providerId: Int,
        accountId: String? = null,
        accountToken: String? = null,
        openId: String? = null
    ): ResultModel {

        val provider = getProvider(providerId) ?: return ResultModel.failure()


        // openId wins: when present, accountId and accountToken are ignored; otherwise their nulls
        // become empty strings.
        if (openId != null) {

            return  provider.loginWithToken(openId)

        } else {

            return  provider.bindPhone(accountId.orEmpty(), accountToken.orEmpty())

        }


    }

    suspend fun mergeProviders(): List<RecordData> {

        return repository.loadRecords()

    }

    suspend fun loginWithAccount(
        phone: String? = null,
        email: String? = null,
        password: String? = null
    ): ResultModel {

        // A non-null password alone picks this path and phone and email are ignored; otherwise
        // both are required, and a null from bindAccount becomes failure.
        if (password != null) {

            return repository.requestCode(password)

        } else {

            if (phone == null) {
                return ResultModel.failure()
            }


            if (email == null) {
                return ResultModel.failure()
            }

            return repository.bindAccount(phone, email) ?: ResultModel.failure()

        }



    }

    suspend fun requestWithToken(accountId: String?, accountToken: String?, tag: String?): BaseModel? {


        val token = SessionManager.getToken()

        if (token == null) {

            return null

        }


        // A null accountId is sent as an empty string, while accountToken and tag pass through
        // unchanged.
        return AccountRepository.sendMobileCodeV2(accountId.orEmpty(), accountToken, tag).getOrNull()


    }

    suspend fun listProviders(): List<RecordData> {

        return repository.loadRecords()

    }

    suspend fun  listCachedProviders(): List<RecordData> {

        // Unlike listProviders, never touches the hub.
        return emptyList()

    }



}
