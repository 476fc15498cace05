/*
 * Collects every AccountService that ServiceLocator yields into a SparseArray keyed by its tag. It
 * lets callers attach or detach them all with an activity, and run one service's auth refresh or
 * user-info request by tag. The other suspend methods wrap account API calls and turn each Kotlin
 * Result into a ResultModel. The three login methods also store any returned LoginData through
 * SessionManager.saveLogin. Methods that need a session first read SessionManager.currentToken()
 * and skip the network call when it is null.
 */
package unnamed

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginData
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.netV2.ServerV2API
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the account services found by the service locator, keyed by their tag,
 * and forwards account requests to the account APIs.
 */
class ModuleHub {

    /**
     * Filled only in init. If two services report the same tag, put replaces the earlier one, so
     * only the last one loaded stays reachable.
     */
    val services: SparseArray<AccountService> = SparseArray()

    init {
        val loader = ServiceLocator.load(AccountService::class.java)
        loader.forEach { sp ->
            services.put(sp.getTag(), sp)
        }
    }

    /**
     * SparseArray keeps its keys sorted, so walking indices 0 until size with valueAt attaches
     * services in ascending tag order.
     */
    fun attachAll(activity: ComponentActivity) {
        val size = services.size()
        for (i in 0 until size) {
            val key = services.keyAt(i)
            val sp = services.valueAt(i)
            sp.attach(activity)
        }
    }

    suspend fun requestCode(phone: String): ResultModel {
        val result = AccountRepository.sendMobileCode(mobile = phone, captcha = "", cache = false)
        // A failed Result becomes a null model here. Success therefore needs both a successful
        // call and code 0. Any other case, for example code 5 or a network error, goes to
        // fromModel with the model or null.
        val model: BaseModel? = result.takeIf { it.isSuccess }?.getOrNull()
        if (model != null && model.code == 0) {
            return ResultModel.success()
        }
        return ResultModel.fromModel(model)
    }

    suspend fun bindAccount(phone: String, code: String): ResultModel {
        // Same success rule as requestCode: only a successful call whose model has code 0 gives
        // ResultModel.success().
        val result = AccountRepository.execute(ServerV2API.getService().bindMobile(phone, code), false)
        val model: BaseModel? = result.takeIf { it.isSuccess }?.getOrNull()
        if (model != null && model.code == 0) {
            return ResultModel.success()
        }
        return ResultModel.fromModel(model)
    }

    suspend fun dispatchById(tag: Int): ResultModel {
        // For an unknown tag, get returns null, so the elvis falls back to ResultModel.failure()
        // without calling any service.
        val sp = services.get(tag)
        return sp?.refreshAuth() ?: ResultModel.failure()
    }

    /**
     * Walks the services in the same index order as attachAll and calls detach on each.
     */
    fun detachAll() {
        val size = services.size()
        for (i in 0 until size) {
            val key = services.keyAt(i)
            val sp = services.valueAt(i)
            sp.detach()
        }
    }

    fun serviceById(tag: Int): AccountService? {
        return services.get(tag)
    }

    suspend fun runServiceById(tag: Int): ResultModel {
        // Same lookup rule as dispatchById, but it asks the service for user info instead of an
        // auth refresh.
        val sp = services.get(tag)
        return sp?.requestUserInfo() ?: ResultModel.failure()
    }

    suspend fun loginWithPhone(region: String?): ResultModel {
        val result = AccountRepository.execute(ServerV2API.registration().registerAndLogin(type = "mobile", mobile = region), false)
        // A successful call with a model always returns fromModel(model), and login data is saved
        // only when data is non-null. A failed call or a null model falls through to
        // toResultModel, whose message is empty when there is no exception.
        if (result.isSuccess) {
            val model = result.getOrNull()
            if (model != null) {
                val data: LoginData? = model.data
                if (data != null) {
                    SessionManager.saveLogin(data)
                }
                return ResultModel.fromModel(model)
            }
        }
        return toResultModel(result)
    }

    suspend fun loginWithThirdParty(
        token: String?,
        openId: String?,
        authToken: String?
    ): ResultModel {
        // Follows the same save-then-return flow as loginWithPhone, sending token as code and
        // authToken as accessToken.
        val result = AccountRepository.execute(ServerV2API.registration().registerAndLogin(type = "wechat", accessToken = authToken, code = token, openId = openId), false)
        if (result.isSuccess) {
            val model = result.getOrNull()
            if (model != null) {
                val data: LoginData? = model.data
                if (data != null) {
                    SessionManager.saveLogin(data)
                }
                return ResultModel.fromModel(model)
            }
        }
        return toResultModel(result)
    }

    suspend fun loginWithPassword(
        phone: String?,
        password: String?,
        code: String?
    ): ResultModel {
        // Same flow as loginWithPhone, with the password type and the phone, password and code
        // fields.
        val result = AccountRepository.execute(ServerV2API.registration().registerAndLogin(type = "password", code = code, mobile = phone, password = password), false)
        if (result.isSuccess) {
            val model = result.getOrNull()
            if (model != null) {
                val data: LoginData? = model.data
                if (data != null) {
                    SessionManager.saveLogin(data)
                }
                return ResultModel.fromModel(model)
            }
        }
        return toResultModel(result)
    }

    suspend fun clearSession(): ResultModel {
        // Returns success whatever logout does, so callers cannot learn of a failed logout from
        // this result.
        SessionManager.logout()
        return ResultModel.success()
    }

    suspend fun syncSession() {
        val token = SessionManager.currentToken()
        if (token != null) {
            // Without a token nothing is fetched, and the fetch result is discarded either way.
            AccountRepository.fetchUserInfo()
        }
    }

    suspend fun loadRecords(): List<RecordData> {
        if (SessionManager.currentToken() != null) {
            // The fetch runs on Dispatchers.IO. A missing token, a failed call or null data each
            // yield an empty list.
            return withContext(Dispatchers.IO) {
                val model = AccountRepository.getRecords(false).getOrNull()
                model?.data ?: emptyList()
            }
        }
        return emptyList()
    }

    suspend fun refreshToken() {
        val token = SessionManager.currentToken()
        if (token != null) {
            AccountRepository.fetchBaseModel(false)
        }
    }

    suspend fun registerAccount(
        token: String?,
        region: String?,
        authToken: String?,
        password: String?
    ): ResultModel {
        val result = AccountRepository.execute(ServerV2API.registration().register(type = "mobile", password = password, mobileCode = token, accessToken = authToken, mobile = region), false)
        // Unlike requestCode, there is no check for code 0. fromModel alone decides the outcome
        // from the model, or from null on failure.
        val model: BaseModel? = result.takeIf { it.isSuccess }?.getOrNull()
        return ResultModel.fromModel(model)
    }

    suspend fun bindPhone(
        authToken: String?,
        phone: String?,
        region: String?,
        code: String?
    ): ResultModel {
        // orEmpty turns a null phone or code into an empty string before the call, because
        // bindMobile takes non-null arguments as used in bindAccount.
        val result = AccountRepository.execute(ServerV2API.getService().bindMobile(phone.orEmpty(), code.orEmpty()), false)
        val model: BaseModel? = result.takeIf { it.isSuccess }?.getOrNull()
        return ResultModel.fromModel(model)
    }

    suspend fun noop() {

    }

    suspend fun verifyCode(
        phone: String?,
        type: Int,
        code: String?
    ): ResultModel {
        // Sends the code as mobileCode, and the result is built by fromModel with no code check.
        val result = AccountRepository.execute(ServerV2API.registration().registerAndLogin(type = "mobile", mobile = phone, mobileCode = code), false)
        val model: BaseModel? = result.takeIf { it.isSuccess }?.getOrNull()
        return ResultModel.fromModel(model)
    }

    /** A failed call, or one without an answer, as a failed result with the error's message. */
    private fun toResultModel(result: Result<*>): ResultModel = ResultModel.failure(result.exceptionOrNull()?.message.orEmpty())

    suspend fun checkSession(): ResultModel {
        // With no token it returns failure at once without calling fetchBaseModel.
        val token = SessionManager.currentToken() ?: return ResultModel.failure()
        val result = AccountRepository.fetchBaseModel(false)
        val model: BaseModel? = result.takeIf { it.isSuccess }?.getOrNull()
        return ResultModel.fromModel(model)
    }
}
