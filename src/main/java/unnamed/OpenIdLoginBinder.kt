/*
 * Defines a login helper contract whose implementations supply a device id, activity hooks and the
 * current OpenID credentials. Default methods turn phone binding or token login into one
 * repository call made through the companion. The result is then recorded in SessionManager. Both
 * entry points fail at once unless openID, unionId and accessToken are all non-null.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel

interface OpenIdLoginBinder {
    val deviceId: String

    fun attachActivity(activity: ComponentActivity)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun detach()
    suspend fun requestUserInfo(): Any?
    val tag: Int

    val openID: String?
    val unionId: String?
    val accessToken: String?
    val phone: String?
    val countryCode: String?

    suspend fun bindPhoneAndLogin(
        openId: String,
        unionId: String,
        token: String,
        phone: String? = null,
        code: String? = null,
        inviteCode: String? = null
    ): ResultModel = doBindPhoneAndLogin(
        this,
        openId,
        unionId,
        token,
        phone,
        code,
        inviteCode
    )

    /**
     * The phone and code are passed on as the binding phone and the verification code.
     */
    suspend fun bindPhone(phone: String, code: String): ResultModel = bindWithOpenId(phone, code)

    /**
     * The token is sent as the inviteCode, not as the access token.
     */
    suspend fun loginWithToken(token: String): ResultModel = loginWithOpenId(token)

    private suspend fun loginWithOpenId(token: String): ResultModel {
        // Any missing credential returns a failure result before a request is made.
        val openId = openID ?: return ResultModel.failure()
        val unionIdValue = unionId ?: return ResultModel.failure()
        val accessTokenValue = accessToken ?: return ResultModel.failure()
        return bindPhoneAndLogin(openId, unionIdValue, accessTokenValue, inviteCode = token)
    }

    private suspend fun bindWithOpenId(phone: String, code: String): ResultModel {
        val openId = openID ?: return ResultModel.failure()
        val unionIdValue = unionId ?: return ResultModel.failure()
        val accessTokenValue = accessToken ?: return ResultModel.failure()
        return bindPhoneAndLogin(openId, unionIdValue, accessTokenValue, phone = phone, code = code)
    }

    /**
     * Login data is saved whenever the model carries it. The OpenID is stored only when openID is
     * non-null, and the access token additionally needs accessToken. Every path returns success,
     * even for a null model.
     */
    fun handleLoginResult(model: LoginModel?): ResultModel {
        val data = model?.data
        if (data != null) {
            SessionManager.saveLogin(data)
            val openId = openID
            if (openId != null) {
                val accessToken = accessToken
                if (accessToken != null) {
                    SessionManager.setAccessToken(accessToken)
                }
                SessionManager.setOpenId(openId)
                return ResultModel.success(model)
            }
        }
        return ResultModel.success(model)
    }

    companion object LoginBindingImpl {
        /**
         * Runs inside with(binder), so countryCode and deviceId come from the binder rather than
         * from parameters.
         */
        suspend fun doBindPhoneAndLogin(
            binder: OpenIdLoginBinder,
            openId: String,
            unionId: String,
            accessToken: String,
            phone: String?,
            code: String?,
            inviteCode: String?
        ): ResultModel = with(binder) {
            // The phone argument takes the binder's own phone, or empty if it is null. The
            // caller's phone goes in as bindingPhone.
            val result = PhoneLoginRepository.loginWithPhone(
                accessToken = accessToken,
                openId = openId,
                phone = binder.phone ?: "",
                unionId = unionId,
                countryCode = countryCode,
                hardwareId = deviceId,
                code = code,
                bindingPhone = phone,
                inviteCode = inviteCode
            )
            // A failed request returns a failure result without reaching handleLoginResult.
            if (result.isFailure) ResultModel.failure() else handleLoginResult(result.getOrNull())
        }
    }
}
