/*
 * Holds seven nullable strings that an Android Parcel can carry, through a Parcel constructor and
 * writeToParcel that must keep the same field order. Because every property defaults to null, a
 * default-constructed instance still parcels and round-trips as all nulls.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubStateData(
    val productId: String? = null,
    val subStatus: String? = null,
    val subType: String? = null,
    val outTradeNo: String? = null,
    val subscriptionId: String? = null,
    val purchaseToken: String? = null,
    val subject: String? = null,
) : Parcelable {
    /**
     * Reads the seven strings by position. All of them share one type, so swapping two lines here
     * or in writeToParcel silently swaps their values instead of failing.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productId)
        writeString(subStatus)
        writeString(subType)
        writeString(outTradeNo)
        writeString(subscriptionId)
        writeString(purchaseToken)
        writeString(subject)
    }

    companion object{

        /**
         * 开通订阅类型huawei_iap
         */
        const val TYPE_HW = "hw"

        /**
         * huawei订阅
         */
        const val TYPE_HW_SDK = "hw_sdk"

        /**
         * ali订阅
         */
        const val TYPE_ALI = "ali"

        /**
         * 开通订阅类型xiaomi
         */
        const val TYPE_XM = "xm"

        @JvmField
        val CREATOR: Parcelable.Creator<SubStateData> = object : Parcelable.Creator<SubStateData> {
            override fun createFromParcel(source: Parcel): SubStateData = SubStateData(source)
            override fun newArray(size: Int): Array<SubStateData?> = arrayOfNulls(size)
        }
    }
}
