package com.ralbenex.utils.album.source

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/** The streams of a media source, each opened with a context or, without one, with the running app's. */
interface MediaSourceStreams {

    fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    @Throws(FileNotFoundException::class)
    fun getInputStream(context: Context): InputStream?

    @Throws(FileNotFoundException::class)
    fun getOutputStream(context: Context): OutputStream?

    fun getFileDescriptor(mode: String): FileDescriptor? = getFileDescriptor(Utils.getApp(), mode)

    @Throws(FileNotFoundException::class)
    fun getInputStream(): InputStream? = getInputStream(Utils.getApp())

    @Throws(FileNotFoundException::class)
    fun getOutputStream(): OutputStream? = getOutputStream(Utils.getApp())
}
