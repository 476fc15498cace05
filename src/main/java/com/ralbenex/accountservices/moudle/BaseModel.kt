/*
 * Base response model holding a numeric code and an optional message. It is Parcelable so it can
 * travel in an Intent or Bundle, and @Keep preserves its names through shrinking.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class BaseModel(
    var code: Int = -1,
    var msg: String? = null,
) : Parcelable {


    fun create() {

    }

    /**
     * Writes code, then msg. createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseModel> {
        override fun createFromParcel(parcel: Parcel): BaseModel {
            return BaseModel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
