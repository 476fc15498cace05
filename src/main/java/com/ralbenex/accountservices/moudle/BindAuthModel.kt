/*
 * A Parcelable model with no fields: writeToParcel writes one integer, and the CREATOR reads that
 * integer back and builds an empty instance.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BindAuthModel(
): BaseModel(){
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<BindAuthModel> {
        override fun createFromParcel(parcel: Parcel): BindAuthModel {
            // The integer is read and dropped so the parcel position moves past the one written
            // above.
            parcel.readInt()
            return BindAuthModel()
        }

        override fun newArray(size: Int): Array<BindAuthModel?> {
            return arrayOfNulls(size)
        }
    }
}
