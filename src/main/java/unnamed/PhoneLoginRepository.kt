package unnamed

import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * Sign-in of a third-party (WeChat) account together with binding a phone to it, as
 * OpenIdLoginBinder asks: the server's registerAndLogin with the platform's answer and the phone's code.
 */
object PhoneLoginRepository : BaseRepository() {
    suspend fun loginWithPhone(
        accessToken: String, openId: String, phone: String, unionId: String, countryCode: String?,
        hardwareId: String, code: String?, bindingPhone: String?, inviteCode: String?
    ): Result<LoginModel> = execute(
        ServerV2API.registration().registerAndLogin(
            type = "wechat", openId = openId, unionId = unionId, accessToken = accessToken,
            mobile = bindingPhone ?: phone.takeIf { it.isNotEmpty() }, mobileCode = code, code = inviteCode
        ), false
    )
}
