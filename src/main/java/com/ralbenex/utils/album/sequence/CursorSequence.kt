/*
 * Runs a ContentResolver query lazily on first use and exposes the rows as a MediaSequence of
 * MediaFile values built by the supplied rowMapper. The query, the row count and the cursor are
 * all set up inside the lazy sequence block, so both count() and iterator() trigger the query.
 * close() touches the cursor only after that has happened. A failed or null query gives an empty
 * sequence and a count of 0.
 */
package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.ralbenex.utils.album.data.MediaFile
import unnamed.BufferedSequence
import unnamed.MediaSequence
import unnamed.buffered

class CursorSequence(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>,
    private val selection: String? = null,
    private val selectionArgs: Array<String> = arrayOf(),
    private val sortColumns: List<String> = listOf(),
    private val sortDirection: Int = ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
    private val limit: Int = Int.MIN_VALUE,
    private val offset: Int = 0,
    private val rowMapper: (cursor: Cursor, columnIndex: Map<String, Int>) -> MediaFile
) : MediaSequence {

    private val sequence: Sequence<MediaFile> by lazy {
        cursor = resolver.runCatching {
            val queryArgs = Bundle().apply {
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, sortColumns.toTypedArray())
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sortDirection)
                // Int.MIN_VALUE means no limit and 0 means no offset. With the default values,
                // neither key goes into the Bundle.
                if (limit != Int.MIN_VALUE) putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                if (offset != 0) putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                if (selection != null) {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                }
                if (selectionArgs.isNotEmpty()) {
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                }
            }

            query(uri, projection, queryArgs, null)
        }
            .getOrNull()
            ?: return@lazy emptySequence()

        cachedCount = cursor.count

        // Drop projection columns the cursor doesn't provide
        val columnIndexMap = projection
            .associateWith { cursor.getColumnIndex(it) }
            .filterValues { it != -1 }

        // Emit one mapped row per step; close the cursor once it is exhausted
        generateSequence {
            // The isClosed check stops reads once close() has run during iteration. At the end of
            // the rows the cursor is closed, and returning null ends generateSequence.
            if (!cursor.isClosed && cursor.moveToNext()) {
                rowMapper(cursor, columnIndexMap)
            } else {
                cursor.close()
                null
            }
        }.buffered(50, false)
    }

    private lateinit var cursor: Cursor

    private var cachedCount = -1

    /**
     * Reading sequence forces the query. Only a successful query produces a buffered sequence, so
     * a failed one reports 0 instead of the initial -1.
     */
    override fun count(): Int = if (sequence is BufferedSequence) {
        cachedCount
    } else {
        0
    }

    override fun close() {
        if (::cursor.isInitialized) {
            try {
                cursor.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun iterator(): Iterator<MediaFile> {
        return sequence.iterator()
    }
}
