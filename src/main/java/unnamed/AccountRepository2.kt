package unnamed

import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * A singleton, so the service is obtained once when the object is first used and then shared by
 * every call.
 */
object AccountRepository2 : BaseRepository() {

    private val api = ServerV2API.getService()


    /**
     * Arguments go by position, so captcha, region and mobile must stay in the order request
     * declares.
     */
    suspend fun sendMobileCode(region: String = "86", mobile: String, captcha: String, cache: Boolean = true) =
        execute(api.request("mobile_code", captcha, region, mobile), cache)


    suspend fun sendQuickLoginCode(code: String, cache: Boolean = true) =
        execute(api.request(code = "mobile_quick", quickLoginCode = code), cache)


    suspend fun sendCode(type: String, userId: String, vipType: String, captcha: String, mobile: String? = null, login_code: String? = null, cache: Boolean = true) =
        execute(
            api.request(code = type, userId = userId, vipType = vipType, captcha = captcha, mobile = mobile, loginCode = login_code),
            cache
        )


    /**
     * Defaults differ: code-sending calls pass cache true, while the model, user and member
     * fetches pass false unless the caller overrides it.
     */
    suspend fun fetchBaseModel(cache: Boolean = true) = execute(api.baseModel(), cache)


    suspend fun fetchBindModel(cache: Boolean = false) = execute(api.bindModel(), cache)


    suspend fun fetchUserInfo(cache: Boolean = false) = execute(api.userInfo(), cache)


    suspend fun fetchMemberInfo(cache: Boolean = false) = execute(api.memberInfo(), cache)


    suspend fun sendMobileCodeV2(region: String = "86", mobile: String? = null, captcha: String? = null, cache: Boolean = true) =
        execute(api.requestDefault(code = "mobile_code", mobile = mobile, region = region, captcha = captcha), cache)


    suspend fun sendMobileCodeWithHash(region: String = "86", mobile: String, captcha: String, parameterHash: String, cache: Boolean = true) =
        execute(api.requestHashed(code = "mobile_code", mobile = mobile, region = region, captcha = captcha, parameterHash = parameterHash), cache)

}
