/*
 * Holds a user number, a name and an optional avatar that can be sent through an Android Parcel,
 * written and read in that order.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserInfoData(
    val userNo: String,
    val userName: String,
    val userAvatar: String? = null
) : Parcelable {
    /**
     * The !! throws NullPointerException if userNo or userName was written as null; only
     * userAvatar may come back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userNo)
        writeString(userName)
        writeString(userAvatar)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoData> = object : Parcelable.Creator<UserInfoData> {
            override fun createFromParcel(source: Parcel): UserInfoData = UserInfoData(source)
            override fun newArray(size: Int): Array<UserInfoData?> = arrayOfNulls(size)
        }
    }
}
