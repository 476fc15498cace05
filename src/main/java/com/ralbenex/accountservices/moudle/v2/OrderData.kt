/*
 * Holds one order's fields, seven optional strings plus an optional PurchaseReq, and makes them
 * parcelable for passing between Android components. The strings come first and the nested request
 * last, in the same order on write and on read.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ralbenex.accountservices.proxy.req.PurchaseReq

@Keep
data class OrderData(
    var orderNo: String? = null,
    var outTradeNo: String? = null,
    var payInfo: String? = null,
    var signType: String? = null,
    var signInfo: String? = null,
    var productId: String? = null,
    var developerPayload: String? = null,
    var purchaseReq: PurchaseReq? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(outTradeNo)
        parcel.writeString(payInfo)
        parcel.writeString(signType)
        parcel.writeString(signInfo)
        parcel.writeString(productId)
        parcel.writeString(developerPayload)
        // Writes the nested request through its own Parcelable code and passes the caller's flags
        // through. A null request is recorded as null.
        parcel.writeParcelable(purchaseReq, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderData> = Creator()
    }

    class Creator : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            // readParcelable uses this class's loader to find the PurchaseReq class named in the
            // Parcel. It returns null when null was written.
            return OrderData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(OrderData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
