package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import kotlinx.coroutines.launch
import unnamed.AccountViewModel
import unnamed.ProductInfoRequest
import unnamed.PurchaseViewModel
import unnamed.SessionManager

/** What a membership page may change in the product request, or show itself. */
interface ProductInfoReqAdapterUpdate {
    fun updateProductInfoReq(req: ProductInfoRequest) {}

    /** True when the page showed the products itself. */
    fun proxyUpdateProductDataUI(ps: List<ProductDataV2>?): Boolean = false
}

/**
 * The membership page's logic: lists the products, shows the chosen one, opens the agreement and
 * service pages, and buys the chosen product once the agreement box is checked and the user is
 * signed in (else the login page opens).
 */
class MemViewController(
    private val activity: BaseMemActivity<*>,
    private val adapter: BaseProductAdapter,
    private val accountVM: AccountViewModel,
    private val purchaseVM: PurchaseViewModel,
) {
    private var reqUpdate: ProductInfoReqAdapterUpdate? = null
    private lateinit var view: GetMemView

    /** The product a payment is for: the selected card unless the page says otherwise. */
    var getSelectProduct: () -> ProductDataV2? = { adapter.selectItem?.takeIf { !it.isEmpty() } }

    fun setProductInfoReqUpdate(update: ProductInfoReqAdapterUpdate) {
        reqUpdate = update
    }

    fun init(view: GetMemView) {
        this.view = view
        view.getProductItem().layoutManager =
            view.getProductAdapterLayoutManager() ?: LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        view.getProductItem().adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> updateUI(adapter.getItem(position)) }
        view.getBackView().setOnClickListener { activity.finish() }
        view.getTvProtocol().setOnClickListener { activity.startActivity(Intent(activity, SubAgreementAct::class.java)) }
        view.getTvSubInstructions().setOnClickListener { activity.startActivity(Intent(activity, GoogleSubDescActivity::class.java)) }
        view.getTvMemServiceDesc().setOnClickListener { activity.startActivity(Intent(activity, MbServiceDescAct::class.java)) }
        // A page that builds these links in code (the app's personal centre) gets their texts here.
        listOf(view.getTvProtocol() to R.string.bgas_mem_protocol, view.getTvSubInstructions() to R.string.bgas_mem_sub_instructions,
            view.getTvMemServiceDesc() to R.string.bgas_mem_service_desc).forEach { (link, text) -> if (link.text.isNullOrEmpty()) link.setText(text) }
        view.getLinerLayoutCheckProtocol().setOnClickListener {
            view.getAgreementCheckBox().isChecked = !view.getAgreementCheckBox().isChecked
        }
        view.getRestoreVipView()?.setOnClickListener {
            activity.showLoad()
            accountVM.restoreMem { _, msg ->
                activity.hideLoad()
                activity.toast(msg)
            }
        }
        view.getPayButton().setOnClickListener { pay() }
        loadProducts()
    }

    private fun loadProducts() {
        val req = ProductInfoRequest()
        reqUpdate?.updateProductInfoReq(req)
        activity.lifecycleScope.launch {
            val products = purchaseVM.loadProducts(req)
            if (reqUpdate?.proxyUpdateProductDataUI(products) == true || products.isEmpty()) return@launch
            adapter.setList(products)
            adapter.setSelectIndex(0)
            updateUI(products[0])
        }
    }

    /** Shows the product's description and price on the page. */
    fun updateUI(product: ProductDataV2) {
        if (product.isEmpty()) return
        view.getProductDesc().text = product.subject
        view.getPayButton().text = activity.getString(R.string.bgas_mem_pay, product.price)
    }

    private fun pay() {
        if (!view.getAgreementCheckBox().isChecked) return activity.toast(R.string.bgas_mem_agree_first)
        val product = getSelectProduct() ?: return
        if (!SessionManager.isLogin()) {
            activity.startActivity(Intent(activity, AccountConfig.getInstance().getClientInfo().getLoginActivity()))
            return
        }
        activity.showLoad()
        purchaseVM.pay(product) { _, msg ->
            activity.hideLoad()
            activity.toast(msg)
        }
    }
}
