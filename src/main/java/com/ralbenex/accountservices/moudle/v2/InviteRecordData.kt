/*
 * Carries one invite record of five optional strings and makes it a Parcelable for passing between
 * Android components. The writer and the Creator must use the same field order, because a Parcel
 * stores no field names.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InviteRecordData(var userNo: String? = null, var userId: String? = null, var userName: String? = null, var userAvatar: String? = null, var invitationTime: String? = null) :
    Parcelable {

    /**
     * Writes the strings in constructor order. A null is written as null and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userNo)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(invitationTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android looks up to rebuild
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InviteRecordData> = Creator()
    }

    class Creator : Parcelable.Creator<InviteRecordData> {
        override fun createFromParcel(parcel: Parcel): InviteRecordData {
            return InviteRecordData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InviteRecordData?> {
            return arrayOfNulls(size)
        }
    }
}
