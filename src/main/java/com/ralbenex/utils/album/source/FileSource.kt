/*
 * Serves media stored at a filesystem path. Streams open the file directly, while descriptors go
 * through the content resolver after FileUris turns the path into a uri. The path and media type
 * are the whole state and are exactly what the parcel carries.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import unnamed.FileUris

internal class FileSource(val path: String, override val mediaType: Int) :
    BaseMediaSource() {
    /**
     * Any failure, such as a null uri from FileUris or a missing file, yields null rather than an
     * exception.
     */
    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return try {
            val uri = FileUris.fromFile(File(path))
            uri?.let {
                val pfd = context.contentResolver.openFileDescriptor(uri, mode)
                pfd?.fileDescriptor
            }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        // The context is unused here; a missing path throws FileNotFoundException.
        return FileInputStream(File(path))
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        // FileOutputStream creates the file if it is absent and truncates any existing content.
        return FileOutputStream(File(path))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The path is written before the media type, and createFromParcel must read them back in
        // that same order.
        dest.writeString(this.path)
        dest.writeInt(this.mediaType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileSource?> = object : Parcelable.Creator<FileSource?> {
            override fun createFromParcel(source: Parcel): FileSource? {
                return FileSource(source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<FileSource?> {
                return arrayOfNulls(size)
            }
        }
    }


}
