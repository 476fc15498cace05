/*
 * Flattens an optional base root string and an optional nested UI config into a Parcel and
 * rebuilds them in the same order. The nested config is preceded by an int flag, 1 when present
 * and 0 when absent, so the reader knows whether to call the nested creator.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class InnerRemoteBean(
    val baseRoot: String? = null,
    val memUIConfig: MemUIConfigBean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseRoot)
        // The flag must come before the nested fields because the creator reads it first, and a
        // null config writes only the 0.
        memUIConfig?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InnerRemoteBean> {
        override fun createFromParcel(parcel: Parcel): InnerRemoteBean {
            val baseRoot = parcel.readString()
            // Any nonzero flag counts as present, and this read must follow readString to match
            // the write order.
            val memUIConfig = if (parcel.readInt() != 0) {
                 MemUIConfigBean.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return InnerRemoteBean(baseRoot, memUIConfig)
        }

        override fun newArray(size: Int): Array<InnerRemoteBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerRemoteBean> = Creator()
    }
}
