package unnamed

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

/** Where membership products come from: the list cached per type, or a query to the server. */
interface BaseProductSource {
    fun queryList(type: Int): List<ProductDataV2>

    suspend fun fetchPage(query: ProductQuery): Result<List<ProductDataV2>>
}

/**
 * A product query: the given ids (else the productId group), every product of them (shown or not),
 * the result cached under its type; bindSuspend runs it through the product store.
 */
class ProductQuery private constructor(val ids: Array<String>?) {
    val productId: Int? = null
    val type = 0
    val filterShown = false
    val shouldCache = false
    val skipCache = false
    var forceRefresh = false
        private set

    fun setForceRefresh(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }

    suspend fun bindSuspend(): Result<List<ProductDataV2>> = store.fetchPage(this)

    companion object {
        private val store = object : ProductDataStore {}

        fun of(ids: Array<String>) = ProductQuery(ids)
    }
}
