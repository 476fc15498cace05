/*
 * Base activity for a membership purchase screen: subclasses supply the binding, the GetMemView
 * views and the product adapter. The activity lazily builds a MemViewController from itself, that
 * adapter and its own account and purchase view models; initUi then registers itself for
 * product-info updates before calling init.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import unnamed.AccountViewModel
import unnamed.PurchaseViewModel

abstract class BaseMemActivity<T : ViewBinding>  : BaseVBActivity<T>(), GetMemView, ProductInfoReqAdapterUpdate {

    private val purchaseViewModel: PurchaseViewModel by viewModels()

    private val accountViewModel: AccountViewModel by viewModels()

    abstract fun createProductAdapter(): BaseProductAdapter

    val memCtl : MemViewController by lazy {
        MemViewController(
            this,
            createProductAdapter(),
            accountViewModel,
            purchaseViewModel
        )
    }

    override fun initUi() {
        memCtl.setProductInfoReqUpdate(this)
        memCtl.init(this)
    }

}
