/*
 * Parcels an optional AppConfigDataBean payload on top of BaseModelV2, without the generic type
 * parameter that AppConfig uses.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AppConfigBean(
    val data: AppConfigDataBean? = null,
) : BaseModelV2(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the payload goes into the parcel, matching the single readParcelable call in
        // createFromParcel.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigBean {
            return AppConfigBean(parcel.readParcelable<AppConfigDataBean>(AppConfigBean::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<AppConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
