/*
 * Parcels a UI config made of an int, two booleans and an optional nested product config, then
 * reads them back in the same fixed order. The booleans travel as ints, and a presence flag is
 * written before the nested config's fields.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class MemUIConfigBean(
    val autoOpen: Int,
    val backBtnVisible: Boolean,
    val loginBeforeMemPage: Boolean,
    val huaweiProductConfig: HuaweiProductConfigBean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoOpen)
        // Booleans are stored as 1 or 0 here, and the creator treats any nonzero int as true.
        parcel.writeInt(if (backBtnVisible) 1 else 0)
        parcel.writeInt(if (loginBeforeMemPage) 1 else 0)
        huaweiProductConfig?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MemUIConfigBean> {
        override fun createFromParcel(parcel: Parcel): MemUIConfigBean {
            val autoOpen = parcel.readInt()
            val backBtnVisible = parcel.readInt() != 0
            val loginBeforeMemPage = parcel.readInt() != 0
            // A zero flag yields null and skips the nested creator, so none of its fields are
            // read. For example, a config with no nested bean is written as exactly four ints:
            // autoOpen, the two booleans and the 0 flag.
            val huaweiProductConfig = if (parcel.readInt() != 0) {
                HuaweiProductConfigBean.CREATOR.createFromParcel(parcel)
            } else null

            return MemUIConfigBean(
                autoOpen, backBtnVisible, loginBeforeMemPage,huaweiProductConfig
            )
        }

        override fun newArray(size: Int): Array<MemUIConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemUIConfigBean> = Creator()
    }

}
