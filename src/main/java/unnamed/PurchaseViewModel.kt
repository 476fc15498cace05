package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.launch

/**
 * Membership purchase: the products a request asks for, and a payment: the server's order for
 * the product, handed to the pay method, then the order's pay state as the server reports it.
 */
class PurchaseViewModel : ViewModel() {

    suspend fun loadProducts(req: ProductInfoRequest): List<ProductDataV2> {
        val ids = req.getProductIds()
        val result = if (ids.isNotEmpty()) AccountRepository.getProduct(ids.joinToString(","), false)
        else AccountRepository.getProductById(null, false)
        return result.getOrNull()?.data.orEmpty().filter { req.accepts(it) }
    }

    fun pay(product: ProductDataV2, callback: (Boolean, String) -> Unit) {
        val req = PurchaseReq.createReq(product.productId.orEmpty(), product.subject.orEmpty(), product.price)
            .setProductDataV2(product)
        viewModelScope.launch {
            val order = AccountRepository.getOrder(req.productId, req.payMethod, false).getOrNull()
            val orderNo = order?.data?.orderNo
            if (order?.code != 0 || orderNo == null) return@launch callback(false, order?.msg ?: "下单失败")
            req.setOrderDataV2(order.data!!)
            // No pay SDK is in this app: the order stays as the server has it, and its state decides.
            val state = AccountRepository.queryBaseModelByName(orderNo, false).getOrNull()
            callback(state?.code == 0, state?.msg ?: "支付结果查询失败")
        }
    }
}

/** Which products a membership page asks for: the shown ones, the discounted ones, or given ids. */
class ProductInfoRequest {
    private var defaultEnabled = true
    private var discountEnabled = false
    private var productIds = mutableListOf<String>()

    fun setDefaultEnabled(enabled: Boolean) = apply { defaultEnabled = enabled }
    fun setDiscountEnabled(enabled: Boolean) = apply { discountEnabled = enabled }
    fun setProductIds(ids: MutableList<String>) = apply { productIds = ids }
    fun getProductIds(): List<String> = productIds

    fun accepts(product: ProductDataV2): Boolean =
        (defaultEnabled && product.isShow && !product.isHasDiscount) || (discountEnabled && product.isHasDiscount)
}
