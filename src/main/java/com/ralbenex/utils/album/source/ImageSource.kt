/*
 * Wraps a file or uri source as an image, reporting media type 1 and forwarding every stream and
 * descriptor call to the wrapped source. It also decodes bitmaps, either scaled through MediaUtils
 * or with caller-supplied BitmapFactory options. Pixel size and MIME type come from decoding only
 * the header through a read-only descriptor. The decode and size helpers turn any exception into
 * null, and parceling stores only the wrapped source because the type is fixed.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

import com.ralbenex.utils.album.util.MediaUtils

import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

import unnamed.FileUris

internal class ImageSource(val baseSource: BaseMediaSource) : MediaSource() {

    override val mediaType: Int = 1

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? {
        return baseSource.getInputStream()
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? {
        return baseSource.getOutputStream()
    }

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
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
     * Any exception while loading, such as an unreadable source, results in null.
     */
    fun decode(maxSize: Int): Bitmap? {
        return try {
            MediaUtils.loadScaledBitmap(baseSource, maxSize, Int.MIN_VALUE, true)
        } catch (e: Exception) {
            null
        }
    }

    fun decode(options: BitmapFactory.Options): Bitmap? {
        return try {
            getFileDescriptor("r")?.let { fd ->
                BitmapFactory.decodeFileDescriptor(fd, null, options)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The when is exhaustive because BaseMediaSource is sealed with these two subclasses; a file
     * source gets a uri freshly built from its path on each call.
     */
    fun getUri(): Uri? {
        return when (baseSource) {
            is UriSource -> {
                baseSource.uri
            }
            is FileSource -> {
                FileUris.fromFile(File(baseSource.path))
            }
        }
    }

    /**
     * With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
     * allocated. An orientation of 5 or more swaps the axes: a 4000x3000 header read with
     * orientation 6 gives Size(3000, 4000), while orientation 1 gives Size(4000, 3000). Zero or
     * negative dimensions mean the header was not decoded, and the result is null.
     */
    fun getSize(): Size? {
        return try {
            getFileDescriptor("r")?.let { fd ->
                val orientation = MediaUtils.readOrientation(fd)
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                decode(options)
                if (options.outWidth > 0 && options.outHeight > 0) {
                    if (5 > orientation) {
                        Size(options.outWidth, options.outHeight)
                    } else {
                        Size(options.outHeight, options.outWidth)
                    }
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getImageFormat(): String? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

        getFileDescriptor("r")?.let { fd ->
            BitmapFactory.decodeFileDescriptor(fd, null, options)
        }
        // This stays null when no descriptor opens or the header is not recognized.
        return options.outMimeType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.baseSource, flags)
    }

    companion object CREATOR : Parcelable.Creator<ImageSource> {
        override fun createFromParcel(parcel: Parcel): ImageSource {
            return ImageSource(parcel.readParcelable(ImageSource::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ImageSource?> {
            return arrayOfNulls(size)
        }
    }

}
