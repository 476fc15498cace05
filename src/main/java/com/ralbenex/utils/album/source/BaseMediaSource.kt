/*
 * Roots the sealed set of concrete sources, FileSource and UriSource, that actually open content;
 * ImageSource and VideoSource hold one of these and forward every stream and descriptor call to
 * it.
 */
package com.ralbenex.utils.album.source

import android.content.Context

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

internal sealed class BaseMediaSource : MediaSource() {

    abstract override val mediaType: Int

    abstract override fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    @Throws(FileNotFoundException::class)
    abstract override fun getInputStream(context: Context): InputStream?

    @Throws(FileNotFoundException::class)
    abstract override fun getOutputStream(context: Context): OutputStream?
}
