package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep

/**
 * A membership product as the server lists it. A product without an id is the placeholder card
 * shown while the list loads.
 */
@Keep
class ProductDataV2(
    var productId: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var subject: String? = null,
    var supDesc: String? = null,
    var price: Double = 0.0,
    var isShow: Boolean = true,
    var isHasDiscount: Boolean = false,
    var discount: Discount? = null,
    var offerUsedStatus: Int = 0,
) {
    fun isEmpty(): Boolean = productId.isNullOrEmpty()

    @Keep
    class Discount(var price: Double = 0.0, var supDesc: String? = null)
}
