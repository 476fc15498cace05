/*
 * Parcels a model with no state: one integer goes out, and the CREATOR reads that integer and
 * returns a new empty ConfirmStatusModel.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ConfirmStatusModel(
): BaseModel(){
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<ConfirmStatusModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmStatusModel {
            parcel.readInt()
            return ConfirmStatusModel()
        }

        /**
         * Returns a null-filled array of the requested size for reading typed arrays from a
         * Parcel.
         */
        override fun newArray(size: Int): Array<ConfirmStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
