/*
 * Holds the triple-screen mode switch and the sub-page switch, and parcels them as two ints, 1 for
 * true and 0 for false. The creator decodes each int with a nonzero check, in the order they were
 * written.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TripleScreenConfig(
    /**
     * 三屏模式开关
     */
    val tripleScreenSwitch: Boolean,
    /**
     * 三屏模式是否支持二级页面
     */
    val tripleScreenSubPageSwitch: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (tripleScreenSwitch) 1 else 0)
        parcel.writeInt(if (tripleScreenSubPageSwitch) 1 else 0)
    }

    class Creator : Parcelable.Creator<TripleScreenConfig> {
        override fun createFromParcel(parcel: Parcel): TripleScreenConfig {
            // Kotlin evaluates arguments left to right, so the first readInt goes to
            // tripleScreenSwitch, matching the write order. For example, true and false are
            // written as 1 and 0 and read back the same.
            return TripleScreenConfig(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TripleScreenConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripleScreenConfig> = Creator()
    }

}
