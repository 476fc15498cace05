/*
 * Holds a product id and a sort value, both nullable strings, and parcels them as two strings in
 * declaration order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HWPdsBean(
    val product_id: String?,
    val sort: String?,
    ) : Parcelable {

    /**
     * writeString accepts null, so either field may be absent; HuaweiProductConfigBean calls this
     * directly for each list item, with no class header written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HWPdsBean> {
        override fun createFromParcel(parcel: Parcel): HWPdsBean {
            return HWPdsBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HWPdsBean?> {
            return arrayOfNulls(size)
        }
    }
}
