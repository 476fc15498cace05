/*
 * Keeps product lists as raw JSON strings in a dedicated MMKV store, one key per integer type, and
 * turns them back into ProductDataV2 lists with Gson when read.
 */
package com.ralbenex.accountservices.local

import com.google.gson.Gson
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.tencent.mmkv.MMKV

internal object ProductCache {

    private class CacheUtilsProvider private constructor() : () -> MMKV {
        override fun invoke() = MMKV.mmkvWithID(ProductCache.getCacheName())

        companion object {
            val instance = CacheUtilsProvider()
        }
    }

    private val cacheName = "product_cache"
    private val keyPrefix = "pro_"

    @Suppress("PropertyName")
    private val cacheUtils by lazy(CacheUtilsProvider.instance)


    fun getCacheName() = cacheName

    /** The product list last saved for this type (empty when none was). */
    fun queryList(type: Int): List<ProductDataV2> =
        cacheUtils.decodeString(keyPrefix + type)?.let { Gson().fromJson(it, Array<ProductDataV2>::class.java).toList() }.orEmpty()

    /**
     * The key is keyPrefix plus type, so type 3 uses "pro_3", and saving the same type again
     * overwrites it. The json is stored unparsed, so queryList can later read it only if it holds
     * an array of products.
     */
    fun saveList(type: Int, json: String) {
        cacheUtils.encode(keyPrefix + type, json)
    }

    val version = 1
}
