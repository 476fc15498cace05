/*
 * Holds one media entry (row id, type, name, path, content Uri, bucket, duration, MIME type, size
 * and modified value) and lets it travel between components as a Parcelable. A Parcel carries no
 * field names, so writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order and with the same types.
 */
package com.ralbenex.utils.album.data

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MediaFile(
    var rowId: Long,
    var mediaType: Int,
    var displayName: String,
    var path: String,
    var uri: Uri,
    var bucketId: Long,
    var bucketName: String?,
    var duration: Long,
    var mimeType: String,
    var size: Long,
    var modifiedData: Long
) : Parcelable {

    /**
     * Returns the content Uri on API 29 (Q) and later and the file path on older versions, so its
     * runtime type depends on the device.
     */
    val source: Any
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri else path

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeInt(mediaType)
        parcel.writeString(displayName)
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
        parcel.writeLong(duration)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeLong(modifiedData)
    }

    companion object {
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<MediaFile> = Creator()
    }

    class Creator : Parcelable.Creator<MediaFile> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The !! reads throw if a
         * non-null field comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = MediaFile(
            rowId = parcel.readLong(),
            mediaType = parcel.readInt(),
            displayName = parcel.readString()!!,
            path = parcel.readString()!!,
            uri = parcel.readParcelable(MediaFile::class.java.classLoader)!!,
            bucketId = parcel.readLong(),
            bucketName = parcel.readString(),
            duration = parcel.readLong(),
            mimeType = parcel.readString()!!,
            size = parcel.readLong(),
            modifiedData = parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaFile>(size)

    }

}
