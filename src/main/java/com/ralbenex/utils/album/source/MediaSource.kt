/*
 * Builds the right source for a loosely typed input. Uris become UriSource, files and path strings
 * become FileSource, MediaFile is unpacked, and sources that are already built pass through. The
 * resulting base source is then wrapped according to the media type.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.net.Uri
import android.os.Parcelable

import com.ralbenex.utils.album.data.MediaFile

import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

import unnamed.MediaLogger

sealed class MediaSource : MediaSourceStreams, Parcelable {

    /**
     * 媒体类型
     */
    abstract val mediaType: Int

    abstract override fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    @Throws(FileNotFoundException::class)
    abstract override fun getInputStream(context: Context): InputStream?

    @Throws(FileNotFoundException::class)
    abstract override fun getOutputStream(context: Context): OutputStream?

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(source: Any, mediaType: Int = 0): MediaSource? {
            // BaseMediaSource is matched before MediaSource, so a bare base source still gets
            // wrapped below, while an image or video source comes back unchanged whatever
            // mediaType says. For MediaFile, a mediaType of 0 defers to the file's own type: a
            // file of type 2 recurses as create(file.source, 2) and ends as a VideoSource.
            val baseSource: BaseMediaSource = when (source) {
                is Uri -> UriSource(source, mediaType)
                is File -> FileSource(source.absolutePath, mediaType)
                is String -> FileSource(source, mediaType)
                is MediaFile -> return create(
                    source.source,
                    if (mediaType == 0) source.mediaType else mediaType
                )
                is BaseMediaSource -> source
                is MediaSource -> return source
                else -> {
                    MediaLogger.log("unknown media source{", source, 125)
                    return null
                }
            }
            // 1 wraps as image, 2 as video, anything else keeps the plain source
            return when (mediaType) {
                1 -> ImageSource(baseSource)
                2 -> VideoSource(baseSource)
                else -> baseSource
            }
        }
    }
}
