package unnamed

import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * Every request goes through f with the caller's flag. Methods that default flag to true let
 * callers omit it.
 */
object AccountRepository : BaseRepository() {

    /**
     * Resolved once, on first use of the object, and shared by every call below.
     */
    val serverApi: MemberApi = ServerV2API.member()

    suspend fun getPayStatus(orderInfo: String, flag: Boolean = true) = f(serverApi.queryAliSubState(orderInfo), flag)

    suspend fun getSubState(flag: Boolean) = f(serverApi.queryAliSubStates(), flag)

    /**
     * This sends unsubscribeAli for goodsId.
     */
    suspend fun getBaseModel(goodsId: String, flag: Boolean = true) = f(serverApi.unsubscribeAli(goodsId), flag)

    suspend fun getProduct(recordId: String, flag: Boolean) = f(serverApi.queryProductsByIds(recordId), flag)

    /**
     * A null recordId is passed to queryProductsByGroup unchanged.
     */
    suspend fun getProductById(recordId: Int?, flag: Boolean) = f(serverApi.queryProductsByGroup(recordId), flag)

    suspend fun getSubStates(flag: Boolean) = f(serverApi.queryHwSubState(), flag)

    suspend fun queryBaseModel(productId: String, renewStatus: String, flag: Boolean = true) = f(serverApi.stopHwSubscription(productId, renewStatus), flag)

    suspend fun getSubStateList(flag: Boolean) = f(serverApi.queryMiSubStates(), flag)

    suspend fun queryBaseModelByNames(channel: String, productName: String, flag: Boolean = true) = f(serverApi.unsubscribeMi(channel, productName), flag)

    suspend fun getOrder(productList: String, productId: Int? = null, flag: Boolean = true) = f(serverApi.createOrder(productList, productId), flag)

    suspend fun queryBaseModelByName(orderInfo: String, flag: Boolean = true) = f(serverApi.queryPayStatus(orderInfo), flag)

    suspend fun getRecords(flag: Boolean) = f(serverApi.fetchRecords(), flag)

}
