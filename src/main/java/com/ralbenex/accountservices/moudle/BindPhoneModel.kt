/*
 * Sends an empty model through a Parcel as a single integer, which createFromParcel reads before
 * returning a new instance.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BindPhoneModel(
): BaseModel(){
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is never checked on reading, but createFromParcel must read exactly this one
        // integer to keep both sides in step.
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<BindPhoneModel> {
        override fun createFromParcel(parcel: Parcel): BindPhoneModel {
            parcel.readInt()
            return BindPhoneModel()
        }

        override fun newArray(size: Int): Array<BindPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
