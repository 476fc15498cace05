package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.netV2.ServerV2API
import kotlinx.coroutines.launch

/**
 * The account pages' state and operations: sign in (SMS code, password, third party), register,
 * codes, bind status and phone, sign out, delete account, membership restore. Each callback gets
 * (success, the server's message) on the main thread.
 */
class AccountViewModel : ViewModel() {

    private val agreementChecked = MutableLiveData(false)
    private var savedInput = ""
    private var activity: ComponentActivity? = null
    private var thirdPartyType = -1
    private var running = 0
    private val whenIdle = mutableListOf<() -> Unit>()

    /** The agreement box of the login pages; checking it is accepting the agreement. */
    fun getAgreementChecked(): MutableLiveData<Boolean> = agreementChecked

    fun agreementAccepted(): MutableLiveData<Boolean> = agreementChecked

    fun getSavedInput(): String = savedInput

    fun saveInput(input: String) {
        savedInput = input
    }

    fun bindActivity(activity: ComponentActivity) {
        this.activity = activity
    }

    fun release() {
        activity = null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        thirdPartyService(thirdPartyType)?.onActivityResult(requestCode, resultCode, data)
    }

    /** Runs block once no operation is in flight. */
    fun whenOperationFinished(block: () -> Unit) {
        if (running == 0) block() else whenIdle += block
    }

    private fun <T> launch(work: suspend () -> T, done: (T) -> Unit) {
        running++
        viewModelScope.launch {
            try {
                done(work())
            } finally {
                if (--running == 0) whenIdle.toList().also { whenIdle.clear() }.forEach { it() }
            }
        }
    }

    private fun message(result: Result<BaseModel>): String =
        result.getOrNull()?.msg ?: result.exceptionOrNull()?.message.orEmpty()

    private fun sendCode(phone: String, callback: (Boolean, String) -> Unit) =
        launch({ AccountRepository.sendMobileCode(mobile = phone, captcha = "", cache = false) }) {
            callback(it.getOrNull()?.code == 0, message(it))
        }

    fun sendLoginCode(phone: String, callback: (Boolean, String) -> Unit) = sendCode(phone, callback)

    fun sendRegisterCode(phone: String, callback: (Boolean, String) -> Unit) = sendCode(phone, callback)

    private fun signIn(call: () -> io.reactivex.rxjava3.core.Observable<LoginModel>, callback: (Boolean, String) -> Unit) =
        launch({ AccountRepository.execute(call(), false) }) { result ->
            val data = result.getOrNull()?.takeIf { it.code == 0 }?.data
            if (data != null) SessionManager.saveLogin(data)
            callback(data != null, message(result))
        }

    fun loginByCode(phone: String, code: String, callback: (Boolean, String) -> Unit) =
        signIn({ ServerV2API.registration().registerAndLogin(type = "mobile", mobile = phone, mobileCode = code) }, callback)

    fun loginByPassword(phone: String, password: String, callback: (Boolean, String) -> Unit) =
        signIn({ ServerV2API.registration().registerAndLogin(type = "password", mobile = phone, password = password) }, callback)

    fun register(phone: String, password: String, code: String, callback: (Boolean, String) -> Unit) =
        launch({
            AccountRepository.execute(
                ServerV2API.registration().register(type = "mobile", mobile = phone, mobileCode = code, password = password), false
            )
        }) { callback(it.getOrNull()?.code == 0, message(it)) }

    /** Bind status of the signed-in account; (false, null) when signed out or on failure. */
    fun loadUserInfo(callback: (Boolean, BindData?) -> Unit) {
        if (SessionManager.getToken() == null) return callback(false, null)
        launch({ AccountRepository.fetchBindModel() }) { result ->
            val model = result.getOrNull()
            if (model?.code == 1001) SessionManager.clearSession()
            callback(model?.code == 0, model?.data)
        }
    }

    /** Binds (or replaces) the account's phone with an SMS code sent to it. */
    fun bindPhone(phone: String, code: String, callback: (Boolean, String) -> Unit) =
        launch({ AccountRepository.execute(ServerV2API.getService().bindMobile(phone, code), false) }) {
            callback(it.getOrNull()?.code == 0, message(it))
        }

    fun signOut(callback: (Boolean, String) -> Unit) {
        SessionManager.clearSession()
        callback(true, "退出登录成功")
    }

    fun deleteAccount(callback: (Boolean, String) -> Unit) =
        launch({ AccountRepository.execute(ServerV2API.getService().unregister(), false) }) {
            val ok = it.getOrNull()?.code == 0
            if (ok) SessionManager.clearSession()
            callback(ok, message(it))
        }

    /** Checks the stored session with the server (an expired one is cleared), then calls [done]. */
    fun refreshLoginStatus(done: () -> Unit) = loadUserInfo { _, _ -> done() }

    /** Reloads the signed-in user's membership into the session, then calls [done]. */
    fun refreshUserProfile(done: () -> Unit) {
        if (SessionManager.getToken() == null) return done()
        launch({ AccountRepository.fetchMemberInfo() }) { result ->
            result.getOrNull()?.data?.let { SessionManager.setMember(it.isMember, it.validTime) }
            done()
        }
    }

    /** Asks the server for the membership state (a membership bought elsewhere shows up here). */
    fun restoreMem(callback: (Boolean, String) -> Unit) =
        launch({ AccountRepository.fetchMemberInfo() }) { result ->
            val member = result.getOrNull()?.data?.isMember == true
            callback(member, if (member) "会员已恢复" else "未查询到会员")
        }

    private fun thirdPartyService(type: Int): AccountService? =
        ServiceLocator.load(AccountService::class.java).firstOrNull { it.getTag() == type }

    private fun bindThirdParty(type: Int, callback: (Boolean, String) -> Unit) {
        val service = thirdPartyService(type)
        val host = activity
        if (service == null || host == null) return callback(false, "暂不支持该方式")
        service.attach(host)
        launch({ service.refreshAuth() }) { callback(it.ifSuccess, it.msg) }
    }

    fun bindQq(callback: (Boolean, String) -> Unit) = bindThirdParty(2, callback)

    fun bindHuawei(callback: (Boolean, String) -> Unit) = bindThirdParty(0, callback)

    fun bindXiaomi(callback: (Boolean, String) -> Unit) = bindThirdParty(1, callback)

    fun bindWechat(callback: (Boolean, String) -> Unit) = bindThirdParty(3, callback)

    /** The third-party sign-in that submit() uses (0 Huawei, 1 Xiaomi, 2 QQ, 3 WeChat). */
    fun setType(type: Int) {
        thirdPartyType = type
    }

    /** Signs in with the chosen third party; the code is the server's (2201: phone not bound). */
    fun submit(callback: (Boolean, String, String) -> Unit) {
        val service = thirdPartyService(thirdPartyType)
        val host = activity
        if (service == null || host == null) return callback(false, "暂不支持该方式", "-1")
        service.attach(host)
        launch({ service.requestUserInfo() }) { callback(it.ifSuccess, it.msg, it.code) }
    }
}
