/*
 * Serves media behind a content uri through the content resolver. Stream opens run inside
 * withCheckDocuments, so a SecurityException on a document uri leads to one rewrite of the uri
 * into its MediaStore form and a single retry. The rewrite replaces the stored uri for all later
 * calls and for parceling. Descriptor opens skip this retry and return null on any failure.
 */
package com.ralbenex.utils.album.source

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.blankj.utilcode.util.Utils

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

internal class UriSource(var uri: Uri, override val mediaType: Int) : BaseMediaSource() {

    /**
     * This is set on the first recreateUri call even when the rewrite fails, so a uri is rebuilt
     * at most once per instance; it is not parceled.
     */
    private var isRecreate: Boolean = false

    private fun recreateUri(): Boolean {
        if (isRecreate) {
            return false
        }
        isRecreate = true
        if (!DocumentsContract.isDocumentUri(Utils.getApp(), uri)) return false
        val docId = DocumentsContract.getDocumentId(uri)
        if (docId == null) return false
        // The document id must contain exactly one ':' separating kind and row id. For example,
        // "image:42" becomes the external images content uri with "42" appended.
        val tokens = docId.split(':')
        if (tokens.size != 2) return false
        val type = tokens.first()
        val id = tokens.last()
        // This local shadows the field; only the assignment through this.uri below changes the
        // stored uri.
        val uri: Uri
        uri = when (type) {
            "image" -> {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            "video" -> {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            "audio" -> {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            else -> {
                return false
            }
        }
        this.uri = Uri.withAppendedPath(uri, id)
        return true
    }

    // Retries once with a MediaStore uri rebuilt from the document id when access is denied.
    private fun <T> withCheckDocuments(block: () -> T): T {
        return try {
            block()
        } catch (e: SecurityException) {
            // If no rewrite happens, the original exception is rethrown; a failure on the retry
            // propagates as is.
            if (!recreateUri()) {
                throw e
            } else block()
        }
    }


    @SuppressLint("Recycle")
    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        try {
            val fd = context.contentResolver.openFileDescriptor(uri, mode)
            return fd?.fileDescriptor
        } catch (e: Exception) {
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return withCheckDocuments {
            context.contentResolver.openInputStream(uri)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return withCheckDocuments {
            context.contentResolver.openOutputStream(uri)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The uri is written first, then the media type, and the creator reads them back in this
        // order.
        dest.writeParcelable(this.uri, flags)
        dest.writeInt(this.mediaType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UriSource?> = object : Parcelable.Creator<UriSource?> {
            override fun createFromParcel(source: Parcel): UriSource? {
                return UriSource(source.readParcelable(UriSource::class.java.classLoader)!!, source.readInt())
            }

            override fun newArray(size: Int): Array<UriSource?> {
                return arrayOfNulls(size)
            }
        }
    }

}
