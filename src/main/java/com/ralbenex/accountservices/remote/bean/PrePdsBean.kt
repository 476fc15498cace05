/*
 * Carries a product id and its priority string through a Parcel as two nullable strings, which are
 * written and read in the same order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import unnamed.BeanMarker

@BeanMarker
class PrePdsBean(
    val product_id: String?,
    val sort: String?,//产品优先级
) : Parcelable {
    /**
     * Reads product_id first and sort second, matching writeToParcel. Swapping either side would
     * exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PrePdsBean> {
        override fun createFromParcel(parcel: Parcel): PrePdsBean {
            return PrePdsBean(parcel)
        }

        override fun newArray(size: Int): Array<PrePdsBean?> {
            return arrayOfNulls(size)
        }
    }
}
