/*
 * Fetches products from the account repository, optionally keeps only shown items, marks the items
 * that already have a used record, and saves lists per type to the product cache. In fetchPage,
 * the fetch comes first, then updateProductData, then cacheList. updateProductData first calls
 * initUpdateProductData, which rebuilds the record map. That map lives in one shared
 * UsedRecordCache instance, reached through the companion.
 */
package unnamed

import com.ralbenex.accountservices.local.ProductCache
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.v2.RecordData
import java.util.concurrent.ConcurrentHashMap

interface ProductDataStore : BaseProductSource {

    class UsedRecordCache {
        companion object {
            @JvmField
            val instance: UsedRecordCache = UsedRecordCache()
        }

        /**
         * This is null until a records fetch succeeds. Being volatile lets other threads see a
         * newly swapped map.
         */
        @Volatile
        var records: ConcurrentHashMap<String, RecordData>? = null
    }

    override fun queryList(type: Int): List<ProductDataV2> {
        return ProductCache.queryList(type)
    }

    override suspend fun fetchPage(query: ProductQuery): Result<List<ProductDataV2>> {
        // A non-empty ids list takes precedence, and productId is used only when ids is null or
        // empty.
        val result = if (!query.ids.isNullOrEmpty()) {
            AccountRepository.getProduct(JsonUtils.toJson(query.ids), query.forceRefresh)
        } else {
            AccountRepository.getProductById(query.productId, query.forceRefresh)
        }
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception("unknown exception"))
        }

        val dataList = mutableListOf<ProductDataV2>()
        result.getOrNull()?.data.orEmpty().forEach {
            // For example, three items with one hidden give two items when filterShown is set.
            if (query.filterShown) {
                if (it.isShow) dataList += it
            } else {
                dataList += it
            }
        }

        // Marking runs before caching and mutates the items in place, so the saved JSON carries
        // offerUsedStatus.
        if (query.shouldCache) {
            updateProductData(dataList)
        }
        if (!query.skipCache) {
            cacheList(query.type, dataList)
        }
        return Result.success(dataList)
    }

    suspend fun updateProductData(list: List<ProductDataV2>): List<ProductDataV2> {
        try {
            initUpdateProductData()
            list.forEach {
                // Mark products that already have a used record
                if (usedRecordCache.records?.containsKey(it.productId) == true) {
                    it.offerUsedStatus = 1
                }
            }
        } catch (e: Exception) {
            AppLogger.logInfoMessage("updateProductData: ${e.message}")
            e.printStackTrace()
        }
        AppLogger.logInfoMessage("updateProductData: ${JsonUtils.toJson(list)}")
        return list
    }

    suspend fun initUpdateProductData() {
        // Only a successful fetch replaces the map, so after a failure the earlier map, or null,
        // is used.
        AccountRepository.getRecords(false).onSuccess { record ->
            record.data?.let { recordList ->
                val recordMap = java.util.concurrent.ConcurrentHashMap<String, RecordData>()
                recordList.forEach { r ->
                    val id = r.productId
                    // Records with a blank or null productId are dropped, and for a duplicate id
                    // the later record wins.
                    if (id != null && !StringsUtils.isBlank(id)) {
                        recordMap[id] = r
                    }
                }
                usedRecordCache.records = recordMap
            }
        }
        AppLogger.logInfoMessage("initUpdateProductData: ${JsonUtils.toJson(usedRecordCache.records)}")
    }

    fun cacheList(type: Int, list: List<ProductDataV2>) {
        ProductCache.saveList(type, JsonUtils.toJson(list))
    }

    companion object {
        val usedRecordCache: UsedRecordCache = UsedRecordCache.instance
    }
}
