/*
 * Wraps an optional inner bean so it can cross a Parcel. It writes a 1 flag followed by the inner
 * fields, or only a 0 when data is null.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RemoteBean(val data: InnerRemoteBean? = null) : BaseModel(), Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only data is written here, behind its presence flag.
        data?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel,flags)
        }?: kotlin.run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RemoteBean> {
        override fun createFromParcel(parcel: Parcel): RemoteBean {
            // Reads one int for the flag and hands off to the inner creator only when it is
            // nonzero. A zero gives a RemoteBean whose data is null.
            val data = if(parcel.readInt() != 0) InnerRemoteBean.CREATOR.createFromParcel(parcel) else  null

            return RemoteBean(data)
        }

        override fun newArray(size: Int): Array<RemoteBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteBean> = Creator()
    }
}
