/*
 * Carries two optional lists of HWPdsBean entries across a Parcel. Each list is written as a
 * presence flag and, when present, its size followed by each entry's two strings. createFromParcel
 * reads them in the same order into ArrayLists sized up front.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HuaweiProductConfigBean(
    val subPds: List<HWPdsBean>?,
    val prePds: List<HWPdsBean>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: subPds with two entries and prePds null writes 1, 2, the four entry strings,
        // then 0; an empty list writes 1, 0 and reads back as an empty list, not null.
        if (subPds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subPds.size)
            subPds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (prePds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prePds.size)
            prePds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HuaweiProductConfigBean> {
        override fun createFromParcel(parcel: Parcel): HuaweiProductConfigBean {
            return HuaweiProductConfigBean(
                parcel.readInt().takeIf {
                    it != 0
                }?.let {
                    // The size is read before the entries so repeat consumes exactly that many
                    // pairs of strings; any other count would shift the read of the prePds flag.
                    val size = parcel.readInt()
                    val subPds = ArrayList<HWPdsBean>(size)
                    repeat(size) {
                        subPds.add(HWPdsBean.CREATOR.createFromParcel(parcel))
                    }
                    subPds
                },
                parcel.readInt().takeIf {
                    it != 0
                }?.let {
                    val size = parcel.readInt()
                    val prePds = ArrayList<HWPdsBean>(size)
                    repeat(size) {
                        prePds.add(HWPdsBean.CREATOR.createFromParcel(parcel))
                    }
                    prePds
                }
            )
        }

        override fun newArray(size: Int): Array<HuaweiProductConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
