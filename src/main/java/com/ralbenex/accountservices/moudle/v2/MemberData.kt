/*
 * Holds membership state, made of two flags and a validity string, as a Parcelable so it can be
 * handed between Android components.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MemberData(var isMember: Boolean, var validTime: String, var isPMember: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags go into the Parcel as ints, 1 or 0. createFromParcel must read int, string,
        // int to mirror this order.
        parcel.writeInt(if (isMember) 1 else 0)
        parcel.writeString(validTime)
        parcel.writeInt(if (isPMember) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberData> = Creator()
    }

    class Creator : Parcelable.Creator<MemberData> {
        override fun createFromParcel(parcel: Parcel): MemberData {
            return MemberData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MemberData?> {
            return arrayOfNulls(size)
        }
    }
}
