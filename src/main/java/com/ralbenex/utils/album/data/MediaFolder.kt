/*
 * Describes one media folder (bucket) by its media type, optional bucket id and name, item count
 * and optional thumbnail MediaFile, and parcels it by hand. Each nullable Long or object is
 * written after an int presence flag, and Creator.createFromParcel reads those flags back in the
 * same order. The thumbnail's fields are written inline through MediaFile's own parcel code, not
 * as a nested Parcelable.
 */
package com.ralbenex.utils.album.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AnyThread
import androidx.annotation.Keep

@Keep
open class MediaFolder(
    var mediaType: Int,
    var bucketId: Long?,
    var bucketName: String?,
    var mediaCount: Int,
    var thumbnail: MediaFile?
) : Parcelable {

    interface MediaCountObserver

    @Transient
    private var mediaCountObserver: MediaCountObserver? = null

    override fun describeContents() = 0

    @AnyThread
    fun setMediaCountObserver(observer: MediaCountObserver?) {

    }

    @AnyThread
    fun notifyMediaCountChanged() {

    }

    override fun toString(): String {
        return "MediaFolder(mediaType=$mediaType, bucketId=$bucketId, bucketName=$bucketName, mediaCount=$mediaCount, thumbnail=$thumbnail)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        // A Parcel has no null form for a Long, so a flag comes first. A null id writes only 0,
        // while id 42 writes 1 and then 42.
        if (bucketId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bucketId!!)
        }
        parcel.writeString(bucketName)
        parcel.writeInt(mediaCount)
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            // The thumbnail fields are written without a class name. The reader must therefore
            // call MediaFile.CREATOR directly instead of using readParcelable.
            parcel.writeInt(1)
            thumbnail!!.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MediaFolder> {
        override fun createFromParcel(parcel: Parcel): MediaFolder {
            return MediaFolder(
                mediaType = parcel.readInt(),
                bucketId = if (parcel.readInt() == 0) null else parcel.readLong(),
                bucketName = parcel.readString(),
                mediaCount = parcel.readInt(),
                thumbnail = if (parcel.readInt() == 0) null else MediaFile.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MediaFolder?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<MediaFolder> = Creator()
    }
}
