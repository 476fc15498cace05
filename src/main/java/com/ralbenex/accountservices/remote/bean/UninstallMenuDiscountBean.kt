/*
 * Carries uninstall-menu discount data: a product id, a numeric discount point and a display text.
 * These are parcelled as string, double and string in that order. All three fields are non-null,
 * so the creator asserts that the strings read back are present.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UninstallMenuDiscountBean(
    /**
     * 转折产品id
     */
    val discountProductId: String,
    /**
     * 折扣点
     */
    val discountPoint: Double,
    /**
     * 折扣文案
     */
    val discount: String,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the creator's reads, or the double would be read between the wrong
        // bytes.
        parcel.writeString(discountProductId)
        parcel.writeDouble(discountPoint)
        parcel.writeString(discount)
    }

    class Creator : Parcelable.Creator<UninstallMenuDiscountBean> {
        override fun createFromParcel(parcel: Parcel): UninstallMenuDiscountBean {
            return UninstallMenuDiscountBean(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UninstallMenuDiscountBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UninstallMenuDiscountBean> = Creator()
    }

}
