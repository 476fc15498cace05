package unnamed

import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * Every request goes through execute with the caller's flag. Methods that default flag to true let
 * callers omit it.
 */
object AccountRepository : BaseRepository() {

    /**
     * Resolved once, on first use of the object, and shared by every call below.
     */
    val serverApi: MemberApi = ServerV2API.member()

    suspend fun getPayStatus(orderInfo: String, flag: Boolean = true) = execute(serverApi.queryAliSubState(orderInfo), flag)

    suspend fun getSubState(flag: Boolean) = execute(serverApi.queryAliSubStates(), flag)

    /**
     * This sends unsubscribeAli for goodsId.
     */
    suspend fun getBaseModel(goodsId: String, flag: Boolean = true) = execute(serverApi.unsubscribeAli(goodsId), flag)

    suspend fun getProduct(recordId: String, flag: Boolean) = execute(serverApi.queryProductsByIds(recordId), flag)

    /**
     * A null recordId is passed to queryProductsByGroup unchanged.
     */
    suspend fun getProductById(recordId: Int?, flag: Boolean) = execute(serverApi.queryProductsByGroup(recordId), flag)

    suspend fun getSubStates(flag: Boolean) = execute(serverApi.queryHwSubState(), flag)

    suspend fun queryBaseModel(productId: String, renewStatus: String, flag: Boolean = true) = execute(serverApi.stopHwSubscription(productId, renewStatus), flag)

    suspend fun getSubStateList(flag: Boolean) = execute(serverApi.queryMiSubStates(), flag)

    suspend fun queryBaseModelByNames(channel: String, productName: String, flag: Boolean = true) = execute(serverApi.unsubscribeMi(channel, productName), flag)

    suspend fun getOrder(productList: String, productId: Int? = null, flag: Boolean = true) = execute(serverApi.createOrder(productList, productId), flag)

    suspend fun queryBaseModelByName(orderInfo: String, flag: Boolean = true) = execute(serverApi.queryPayStatus(orderInfo), flag)

    suspend fun getRecords(flag: Boolean) = execute(serverApi.fetchRecords(), flag)

}
