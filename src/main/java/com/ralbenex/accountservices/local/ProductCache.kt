package com.ralbenex.accountservices.local

import com.tencent.mmkv.MMKV

internal object ProductCache {

    /**
     * Supplies the MMKV store by the ID from getCacheName, opened only when cacheUtils is first
     * read.
     */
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

    val version = 1
}
