/*
 * Combines several MediaSequence sources into one sequence ordered by a SortedList with
 * MediaFileSortCallback. Each step pulls at most one item from every source into the sorted buffer
 * and emits the entry at the buffer's end. The sequence ends when the buffer is empty and every
 * source is exhausted.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList
import com.ralbenex.utils.album.data.MediaFile
import unnamed.MediaFileSortCallback
import unnamed.MediaSequence
import unnamed.buffered

class MergeMediaSequence(private vararg val sources: MediaSequence) : MediaSequence {

    private val sequence by lazy {
        val list = SortedList(MediaFile::class.java, MediaFileSortCallback())

        sources
            .mapNotNull {
                // Sources whose count is 0 or less are skipped. For a CursorSequence, this count()
                // call is what runs its query.
                if (it.count() > 0) it.iterator() else null
            }
            .toList()
            .let { iterators ->
                // Pull the next item from every source, then emit the last entry of the sorted buffer
                generateSequence {
                    for (iterator in iterators) {
                        if (iterator.hasNext()) {
                            list.add(iterator.next())
                        }
                    }
                    list.removeLast()
                }.buffered(50, false)
            }
    }

    fun SortedList<MediaFile>.removeLast(): MediaFile? {
        val index = size()
        val last = if (index > 0) index - 1 else return null
        return removeItemAt(last)
    }

    private var cachedCount = -1
    override fun count(): Int {
        // -1 means not yet computed. The total is the sum of every source's count, including
        // sources skipped during the merge.
        if (cachedCount == -1) {
            cachedCount = sources.sumOf {
                it.count()
            }
        }
        return cachedCount
    }

    override fun close() {
        sources.forEach {
            it.close()
        }
    }

    override fun iterator(): Iterator<MediaFile> {
        return sequence.iterator()
    }
}
