/*
 * Serves pages from a RecordSource to Paging 3. For each load it works out a start offset and
 * size, reads items in order from an iterator, and reports prev and next keys plus the counts
 * before and after the page. Every load runs on Dispatchers.IO and reads under the shared mutex,
 * which also guards the cached CountingIterator. That iterator tracks its absolute position, so a
 * load starting where the last read ended continues from it instead of rebuilding. Any exception
 * becomes LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * 实现基于 RecordSource 的顺序读取分页数据源的PagingSource。
 *
 * `SequentialPagingSource` 是一个泛型类，它使用 Paging 3 库来提供数据分页功能。
 * 它依赖于 `RecordSource` 来获取数据序列，并通过一个 `Mutex` 实例进行同步，保证线程安全。
 * 构造函数参数:
 * - @param source : 一个提供数据序列的 `RecordSource` 实例，数据将从此源读取。
 * - @param mutex  : 用于同步数据访问的 `Mutex`，确保线程安全。
 *
 * 核心功能:
 * - 提供分页数据的加载和刷新支持。
 * - 使用协程安全地管理数据的读取和迭代。
 * - 通过自定义迭代器管理当前数据位置，优化数据访问。
 */
@Suppress("UNCHECKED_CAST")
class SequentialPagingSource<T : Any>(
    private val source: RecordSource<T>,
    private val mutex: Mutex
) : PagingSource<Int, T>() {

    // 缓存的迭代器，用于优化重复的数据访问
    private var cachedIterator: CountingIterator<T>? = null

    /**
     * 判断是否支持跳转功能。
     *
     * @return 总是返回 `true`，因为此分页源支持跳转到任意位置。
     */
    override val jumpingSupported: Boolean
        get() = true

    /**
     * 获取刷新操作所用的键。
     *
     * @param state 当前分页状态。
     * @return 以锚点位置为中心的起始偏移量，无锚点时返回 `null`。
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { max(0, it - state.config.initialLoadSize / 2) }

    /**
     * 获取从指定位置开始迭代数据源的迭代器，位置与缓存一致时复用缓存的迭代器。
     *
     * @param index 开始迭代的位置。
     * @return 一个迭代器对象，从指定位置开始。
     */
    private fun createIterator(index: Int): Iterator<T> {
        val current = cachedIterator
        // The cache is reused only when the iterator stands exactly at index; for example, after
        // reading 20 items from 40 it sits at 60, and a load from 60 continues it. Any other index
        // rebuilds the iterator by dropping index records from the source.
        if (current != null && current.position == index) return cachedIterator as Iterator<T>

        cachedIterator = CountingIterator(source.drop(index).iterator(), index)
        LogUtils.d("new Iterator", index, cachedIterator!!.position)
        return cachedIterator!!
    }

    /**
     * 根据加载参数动态计算加载大小。
     *
     * @param params 加载参数，参考 [LoadParams]。
     * @param offset 当前偏移量。
     * @return 计算得到的加载大小。
     */
    private fun loadSizeFor(params: LoadParams<Int>, offset: Int): Int {
        // For prepend, the size shrinks to the key when the key is below loadSize, so the page
        // ends right before the key; key 5 with loadSize 20 loads 5 items from offset 0.
        return when (params) {
            is LoadParams.Prepend -> if (offset < params.loadSize) offset else params.loadSize
            else -> params.loadSize
        }
    }

    /**
     * 根据加载参数计算偏移量。
     *
     * @param params 加载参数，参考 [LoadParams]。
     * @param key 当前的关键字。
     * @param count 数据源中总的记录数。
     * @return 计算得到的偏移量。
     */
    private fun offsetFor(params: LoadParams<Int>, key: Int, count: Int): Int {
        // Prepend steps back loadSize from the key but not below 0. A refresh past the end reloads
        // the last full page; for example, count 100, loadSize 30 and key 150 give offset 70.
        return when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) max(0, count - params.loadSize) else key
        }
    }

    /**
     * 执行数据加载操作，并返回加载结果。
     *
     * @param params 加载参数，参考 [LoadParams]。
     * @return 一个 [LoadResult] 对象，包含加载到的数据或错误信息。
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return withContext(Dispatchers.IO) {
            try {
                val index = params.key ?: 0
                // The count is read before the lock is taken, and the page counts below are
                // derived from it.
                val itemSize = source.count()
                val startOffset = offsetFor(params, index, itemSize)
                // The size is based on the requested key, not on startOffset, which matches the
                // prepend clamp in offsetFor.
                val loadSize = loadSizeFor(params, index)
                val items = ArrayList<T>(loadSize)

                mutex.withLock {
                    val iterator = createIterator(startOffset)
                    for (i in 0 until loadSize) {
                        // The page comes out shorter than loadSize when the source runs out.
                        if (!iterator.hasNext()) break
                        items.add(iterator.next())
                    }
                }
                val itemsBefore = startOffset
                val itemsAfter = itemSize - itemsBefore - items.size
                // A next key is given only for a full page that ends before the count, and it
                // starts where this page ended. prevKey is this page's start, which a later
                // prepend turns into start minus loadSize. itemsAfter is clamped so it is never
                // negative.
                LoadResult.Page(
                    data = items,
                    nextKey = if (items.isNotEmpty() && items.size >= loadSize &&
                        startOffset + items.size < itemSize
                    ) startOffset + items.size else null,
                    prevKey = if (startOffset > 0 && items.isNotEmpty())
                        startOffset else null,
                    itemsBefore = itemsBefore,
                    itemsAfter = max(0, itemsAfter)
                )
            } catch (e: Exception) {
                LogUtils.e(this@SequentialPagingSource, e)
                LoadResult.Error(e)
            }
        }
    }

    /**
     * 提供一个带有计数功能的迭代器，用于跟踪当前迭代的位置。
     *
     * @param delegate 原始迭代器，CountingIterator 包装此迭代器。
     * @param position 当前迭代器在数据源中的位置。
     */
    class CountingIterator<T : Any>(private val delegate: Iterator<T>, var position: Int) : Iterator<T> {
        override fun hasNext(): Boolean = delegate.hasNext()
        override fun next(): T {
            // After each next, position equals the source index of the following item, which is
            // what createIterator compares.
            position++
            return (delegate.next())
        }
    }
}
