/*
 * Wraps account and membership network calls as suspend functions, each building a request from
 * one of two services and passing it to the inherited execute. serverApi, from
 * ServerV2API.member(), backs the subscription, product, order and record calls. api, from
 * ServerV2API.getService(), backs the code-sending and model-fetching calls.
 */
package unnamed

import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * Every request goes through execute with the caller's flag. Methods that default flag to true let
 * callers omit it.
 */
object AccountRepository : BaseRepository() {

    /**
     * Used by getPayStatus through getRecords; for example, getBaseModel sends unsubscribeAli and
     * queryBaseModel sends stopHwSubscription.
     */
    val serverApi: MemberApi = ServerV2API.member()

    suspend fun getPayStatus(orderInfo: String, flag: Boolean = true) = execute(serverApi.queryAliSubState(orderInfo), flag)

    suspend fun getSubState(flag: Boolean) = execute(serverApi.queryAliSubStates(), flag)

    suspend fun getBaseModel(goodsId: String, flag: Boolean = true) = execute(serverApi.unsubscribeAli(goodsId), flag)

    suspend fun getProduct(recordId: String, flag: Boolean) = execute(serverApi.queryProductsByIds(recordId), flag)

    /**
     * recordId may be null and is passed unchanged to queryProductsByGroup.
     */
    suspend fun getProductById(recordId: Int?, flag: Boolean) = execute(serverApi.queryProductsByGroup(recordId), flag)

    suspend fun getSubStates(flag: Boolean) = execute(serverApi.queryHwSubState(), flag)

    suspend fun queryBaseModel(productId: String, renewStatus: String, flag: Boolean = true) = execute(serverApi.stopHwSubscription(productId, renewStatus), flag)

    suspend fun getSubStateList(flag: Boolean) = execute(serverApi.queryMiSubStates(), flag)

    suspend fun queryBaseModelByNames(channel: String, productName: String, flag: Boolean = true) = execute(serverApi.unsubscribeMi(channel, productName), flag)

    /**
     * productId defaults to null, so getOrder("list") sends createOrder("list", null).
     */
    suspend fun getOrder(productList: String, productId: Int? = null, flag: Boolean = true) = execute(serverApi.createOrder(productList, productId), flag)

    suspend fun queryBaseModelByName(orderInfo: String, flag: Boolean = true) = execute(serverApi.queryPayStatus(orderInfo), flag)

    suspend fun getRecords(flag: Boolean) = execute(serverApi.fetchRecords(), flag)

    private val api = ServerV2API.getService()


    /**
     * Region defaults to "86"; the fixed "mobile_code" is the first positional argument of
     * request, followed by captcha, region and mobile.
     */
    suspend fun sendMobileCode(region: String = "86", mobile: String, captcha: String, cache: Boolean = true) =
        execute(api.request("mobile_code", captcha, region, mobile), cache)


    /**
     * Only code and quickLoginCode are named, so every other request parameter keeps its default.
     */
    suspend fun sendQuickLoginCode(code: String, cache: Boolean = true) =
        execute(api.request(code = "mobile_quick", quickLoginCode = code), cache)


    suspend fun sendCode(type: String, userId: String, vipType: String, captcha: String, mobile: String? = null, login_code: String? = null, cache: Boolean = true) =
        execute(
            api.request(code = type, userId = userId, vipType = vipType, captcha = captcha, mobile = mobile, loginCode = login_code),
            cache
        )


    suspend fun fetchBaseModel(cache: Boolean = true) = execute(api.baseModel(), cache)


    /**
     * Unlike fetchBaseModel, this fetch and the next two default cache to false.
     */
    suspend fun fetchBindModel(cache: Boolean = false) = execute(api.bindModel(), cache)


    suspend fun fetchUserInfo(cache: Boolean = false) = execute(api.userInfo(), cache)


    suspend fun fetchMemberInfo(cache: Boolean = false) = execute(api.memberInfo(), cache)


    /**
     * Unlike sendMobileCode, mobile and captcha may be null here, and the request goes through
     * requestDefault.
     */
    suspend fun sendMobileCodeV2(region: String = "86", mobile: String? = null, captcha: String? = null, cache: Boolean = true) =
        execute(api.requestDefault(code = "mobile_code", mobile = mobile, region = region, captcha = captcha), cache)


    /**
     * Uses requestHashed and also passes parameterHash.
     */
    suspend fun sendMobileCodeWithHash(region: String = "86", mobile: String, captcha: String, parameterHash: String, cache: Boolean = true) =
        execute(api.requestHashed(code = "mobile_code", mobile = mobile, region = region, captcha = captcha, parameterHash = parameterHash), cache)
}
