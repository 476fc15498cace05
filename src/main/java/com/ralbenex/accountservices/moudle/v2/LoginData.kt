/*
 * Holds a sign-in result of four required strings and a register flag, and makes it parcelable so
 * it can travel in Intents or Bundles. The writer and the Creator must keep the same field order.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LoginData(var token: String, var userNo: String, var userName: String, var userAvatar: String, var register: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userNo)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        // The flag is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // non-zero value as true.
        parcel.writeInt(if (register) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = Creator()
    }

    class Creator : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData {
            // Each !! throws if a null string is read back.
            return LoginData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }
}
