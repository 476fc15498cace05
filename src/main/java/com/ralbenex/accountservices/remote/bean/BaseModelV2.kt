/*
 * Same shape as BaseModel but with an integer code defaulting to -1, parceled as an int followed
 * by the nullable message.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseModelV2(var code: Int = -1, var msg: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModelV2> = object : Parcelable.Creator<BaseModelV2> {
            // Reads the int and then the string, the order writeToParcel uses; subclasses such as
            // AppConfig write their own fields first and read these back themselves.
            override fun createFromParcel(source: Parcel): BaseModelV2 = BaseModelV2(
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<BaseModelV2?> = arrayOfNulls(size)
        }
    }
}
