/*
 * Holds one record of fourteen fields that Android can carry in a Parcel. The Parcel constructor
 * and writeToParcel handle the same fields in the same order. CREATOR rebuilds instances through
 * that constructor, so adding, removing or reordering a field means changing both sides together.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RecordData(
    var pid: Int,
    var productId: String? = null,
    var orderNo: String,
    var outTradeNo: String,
    var payAmount: Double,
    var payType: Int,
    var payTime: String,
    var productType: Int,
    var rightsType: Int,
    var rightsNum: String,
    var createTime: String,
    var pubTime: String,
    var validTime: String? = null,
    var purchase_token: String? = null,
) : Parcelable {
    /**
     * Reads fields in write order. The !! on six strings throws NullPointerException if null was
     * written there, so only productId, validTime and purchase_token may come back null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readDouble(),
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(pid)
        writeString(productId)
        writeString(orderNo)
        writeString(outTradeNo)
        writeDouble(payAmount)
        writeInt(payType)
        writeString(payTime)
        writeInt(productType)
        writeInt(rightsType)
        writeString(rightsNum)
        writeString(createTime)
        writeString(pubTime)
        writeString(validTime)
        writeString(purchase_token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordData> = object : Parcelable.Creator<RecordData> {
            override fun createFromParcel(source: Parcel): RecordData = RecordData(source)
            override fun newArray(size: Int): Array<RecordData?> = arrayOfNulls(size)
        }
    }
}
