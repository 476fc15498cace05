/*
 * Wraps an optional AppConfigDataBean payload together with the integer code and message inherited
 * from BaseModelV2, and carries all three across an Android Parcel.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AppConfig<T : AppConfigDataBean>(
    val data: T? = null,
) : BaseModelV2(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeInt(code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfig<*>> {
        override fun createFromParcel(parcel: Parcel): AppConfig<*> {
            // Reads in the order writeToParcel wrote: payload, then code, then msg; the result is
            // typed AppConfig<*> because the payload comes back as the base data bean type.
            return AppConfig(parcel.readParcelable<AppConfigDataBean>(AppConfig::class.java.classLoader)).apply {
                code = parcel.readInt()
                msg = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<AppConfig<*>?> {
            return arrayOfNulls(size)
        }
    }
}
