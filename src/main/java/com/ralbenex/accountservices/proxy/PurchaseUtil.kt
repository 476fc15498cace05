/*
 * Keeps one shared registry of purchase proxies keyed by module id, and records each registered id
 * as a bit in a module config's flags.
 */
package com.ralbenex.accountservices.proxy

import android.util.SparseArray
import com.ralbenex.accountservices.ModuleConfig

class PurchaseUtil  : IPurchasePayProxy {


    companion object {
        val instance by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            PurchaseUtil()
        }


        private val proxies = SparseArray<IPurchasePayProxy>()

    }




    override val moduleId: Int
        get() = 0

    /**
     * 注册管理器
     *
     * @param proxy 代理类
     */
    fun register(proxy: IPurchasePayProxy, moduleConfig: ModuleConfig) {
        proxies.put(proxy.moduleId, proxy)
        // Sets bit moduleId, so flags 0 and id 3 give 8, then id 1 gives 10; registering an id
        // again replaces its proxy.
        moduleConfig.moduleFlags = if (moduleConfig.moduleFlags == 0) 1 shl proxy.moduleId else moduleConfig.moduleFlags or (1 shl proxy.moduleId)
    }


}
