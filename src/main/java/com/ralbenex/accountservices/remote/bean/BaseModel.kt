/*
 * Base response model with a string code and an optional message, parceled as two strings in
 * code-then-msg order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseModel(var code: String = "", var msg: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(msg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
            // code is non-null when written here, so the !! holds for parcels from this class; a
            // parcel whose first string is null throws NullPointerException.
            override fun createFromParcel(source: Parcel): BaseModel = BaseModel(
                source.readString()!!,
                source.readString()
            )
            override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
        }
    }
}
