/*
 * Wraps a file or uri source as a video, reporting media type 2. Every descriptor and stream call,
 * with or without a context, is forwarded to the wrapped source. It adds no decoding of its own.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

internal class VideoSource(val baseSource: BaseMediaSource) : MediaSource() {

    override val mediaType: Int = 2

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the wrapped source is written, since the type is fixed; createFromParcel requires
        // the stored source to be non-null.
        dest.writeParcelable(this.baseSource, flags)
    }

    companion object CREATOR : Parcelable.Creator<VideoSource> {
        override fun createFromParcel(parcel: Parcel): VideoSource {
            return VideoSource(parcel.readParcelable(VideoSource::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<VideoSource?> {
            return arrayOfNulls(size)
        }
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(context, mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return baseSource.getInputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return baseSource.getOutputStream(context)
    }

    /**
     * These context-free overloads come from MediaSourceStreams and call the same overload on the
     * wrapped source.
     */
    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? {
        return baseSource.getInputStream()
    }

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? {
        return baseSource.getOutputStream()
    }
}
