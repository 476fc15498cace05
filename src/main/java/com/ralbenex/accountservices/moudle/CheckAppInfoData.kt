/*
 * App update info: store URL, latest and minimum version strings, force and need-update flags as
 * 0/1 ints, and a changelog. It is parcelled field by field in declaration order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BaseData

/**
 *   获取App 更新信息的实体
 */
@Keep
data class CheckAppInfoData(

    /**
     * 跳转应用商店的地址
     */
    var updateUrl: String? = null,

    /**
     * 最新版本号
     */
    var lastVersion: String? = null,

    /**
     * 最低版本号
     */
    var minVersion: String? = null,

    /**
     * 是否为强制升级 0 非强制 1-强制
     */
    var forceUpdate: Int = 0,

    /**
     * 是否需要升级 0-不升级 1-需要升级
     */
    var isUpdate: Int = 0,

    /**
     * 更新日志
     */
    var updateDesc: String? = null

) : BaseData(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is updateUrl, lastVersion, minVersion, forceUpdate, isUpdate, updateDesc. A new
     * field must be added at the same position here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateUrl)
        parcel.writeString(lastVersion)
        parcel.writeString(minVersion)
        // Both flags are written as raw ints, so any value, not just 0 or 1, round-trips
        // unchanged.
        parcel.writeInt(forceUpdate)
        parcel.writeInt(isUpdate)
        parcel.writeString(updateDesc)
    }

    companion object CREATOR : Parcelable.Creator<CheckAppInfoData> {
        override fun createFromParcel(parcel: Parcel): CheckAppInfoData {
            // Named arguments only label the reads. Kotlin still evaluates them in the order
            // written, which matches the write order.
            return CheckAppInfoData(
                updateUrl = parcel.readString(),
                lastVersion = parcel.readString(),
                minVersion = parcel.readString(),
                forceUpdate = parcel.readInt(),
                isUpdate = parcel.readInt(),
                updateDesc = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckAppInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
