/*
 * Response wrapper around an optional BindStatusData, parcelled as that single nested object.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 获取绑定状态 返回数据
 */
@Keep
class BindStatusModel(
    var data: BindStatusData? = null
) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only data is written. A model rebuilt by createFromParcel therefore keeps BaseModel's
        // defaults: code -1 and msg null.
        parcel.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<BindStatusModel> {
        override fun createFromParcel(parcel: Parcel): BindStatusModel {
            // The class loader is needed to rebuild the nested Parcelable. A null data reads back
            // as null.
            return BindStatusModel(parcel.readParcelable(BindStatusModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<BindStatusModel?> {
            return arrayOfNulls(size)
        }
    }

}
