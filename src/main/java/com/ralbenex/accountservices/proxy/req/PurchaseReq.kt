/*
 * Holds the parameters of one purchase request and carries it as an Android Parcelable. Callers
 * build it in one of two ways. The chainable setters each store one value and return the same
 * object. createReq instead picks a payment method from the first option that is both enabled and
 * supported, then fills in its own defaults. getPurchaseClassV2 turns the stored payment method
 * into a class code, and the price is fixed the first time productPrice is read.
 */
package com.ralbenex.accountservices.proxy.req

import android.os.Parcel
import android.os.Parcelable

import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2

import unnamed.AnalyticsHub

/**
 * 购买请求
 */
open class PurchaseReq : Parcelable {
    /**
     * 商品ID
     */
    var productId = ""
        private set

    /**
     * 商品名称
     */
    var productName = ""
        private set

    /**
     * 商品价格
     */
    private var _productPrice = 0.0

    // 首次读取时取当前价格，之后不再变化
    val productPrice by lazy {
        _productPrice
    }

    /**
     * 商品价格类型
     */
    var priceType = 2
        private set

    /**
     * 开发者自定义字段
     */
    var developerPayload = ""
        private set

    /**
     * 支付方式
     */
    var payMethod = 0
        private set

    /**
     * 支持的支付
     */
    var payType: Int? = null
        private set

    /**
     * 是否需要展示加载弹窗
     */
    var showLoadDialog: Boolean = false
        private set

    /**
     * 是否需要展示结果都显示Toast
     */
    var showToast: Boolean = false
        private set

    private var isManagedGoods: Boolean = true

    /**
     * 订单数据
     */
    var orderDataV2: OrderData? = null
        private set

    /**
     * 商品数据
     */
    var productDataV2: ProductDataV2? = null
        private set

    /**
     * V2 获取购买类型
     */
    fun getPurchaseClassV2() = when (payMethod) {
        // Every result is a power of two, for example payMethod 9 gives 64; methods that createReq
        // can pick but that are not listed here (5, 4 and 1) fall through to 2.
        0 -> 1
        3 -> 4
        7 -> 16
        8 -> 32
        9 -> 64
        else -> 2
    }

    /**
     * 购买类型
     */
    val purchaseClass get() = ::getPurchaseClassV2

    /**
     * Each setter returns this through apply, so calls chain, as in
     * setProductId(id).setProductName(name), while the public properties stay read-only outside
     * the class.
     */
    fun setProductId(productId: String) = apply {
        this.productId = productId
    }

    fun setProductName(productName: String) = apply {
        this.productName = productName
    }

    /**
     * Changes productPrice only if it has not been read yet: set 6.0, read 6.0, set 12.0, and
     * productPrice still reads 6.0.
     */
    fun setProductPrice(productPrice: Double) = apply {
        this._productPrice = productPrice
    }

    fun setPriceType(priceType: Int) = apply {
        this.priceType = priceType
    }

    fun setDeveloperPayload(developerPayload: String) = apply {
        this.developerPayload = developerPayload
    }

    fun setPayMethod(payMethod: Int) = apply {
        this.payMethod = payMethod
    }

    fun setPayType(payType: Int) = apply {
        this.payType = payType
    }

    fun setShowLoadDialog(showLoadDialog: Boolean) = apply {
        this.showLoadDialog = showLoadDialog
    }

    fun setShowToast(showToast: Boolean) = apply {
        this.showToast = showToast
    }

    fun setOrderDataV2(orderDataV2: OrderData) = apply {
        this.orderDataV2 = orderDataV2
    }

    fun setProductDataV2(productDataV2: ProductDataV2) = apply {
        this.productDataV2 = productDataV2
    }

    companion object {

        /**
         * JvmStatic lets Java call this directly on PurchaseReq; it only delegates to createReq,
         * so consumable requests get exactly the same defaults.
         */
        @JvmStatic
        fun createConsumablesReq(productId: String, productName: String, productPrice: Double): PurchaseReq {
            return createReq(productId, productName, productPrice)
        }

        /**
         * 创建购买请求
         * @param productId 商品ID
         * @param productName 商品名称
         * @param productPrice 商品价格
         * @return PurchaseReq 购买请求
         */
        fun createReq(productId: String, productName: String, productPrice: Double): PurchaseReq {
            val purchaseReq = PurchaseReq()
            val productProxy = AnalyticsHub.Companion.getInstance()
            // Checks payment methods in the fixed order 7, 3, 5, 4, 9 and takes the first whose
            // config flag and support flag are both true, falling back to 1. For example, with 7
            // disabled and 3 enabled and supported, the request gets 3 and purchase class 4.
            purchaseReq.setPayMethod(
                if (productProxy.getPayConfig().isPayMethod7Enabled()
                    && productProxy.getPaySupport().isPayMethod7Supported()
                ) {
                    7
                } else if (productProxy.getPayConfig().isPayMethod3Enabled()
                    && productProxy.getPaySupport().isPayMethod3Supported()
                ) {
                    3
                } else if (productProxy.getPayConfig().isPayMethod5Enabled()
                    && productProxy.getPaySupport().isPayMethod5Supported()
                ) {
                    5
                } else if (productProxy.getPayConfig().isPayMethod4Enabled()
                    && productProxy.getPaySupport().isPayMethod4Supported()
                ) {
                    4
                } else if (productProxy.getPayConfig().isPayMethod9Enabled()
                    && productProxy.getPaySupport().isPayMethod9Supported()
                ) {
                    9
                } else {
                    1
                }
            )
            // Requests built here show both the toast and the loading dialog and use price type 0,
            // unlike the constructor defaults of false, false and 2.
            purchaseReq.setShowToast(true)
            purchaseReq.setShowLoadDialog(true)
            purchaseReq.setProductId(productId)
            purchaseReq.setProductName(productName)
            purchaseReq.setProductPrice(productPrice)
            purchaseReq.setPriceType(0)
            return purchaseReq
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseReq> = object : Parcelable.Creator<PurchaseReq> {
            override fun createFromParcel(source: Parcel): PurchaseReq {
                // Reads the single int that writeToParcel writes so the parcel position stays
                // aligned; the returned request carries the constructor defaults.
                source.readInt()
                return PurchaseReq()
            }

            override fun newArray(size: Int): Array<PurchaseReq?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
