/*
 * Checks diary rules through the app container's outfit repository and helpers: the one-to-nine
 * photo limit, that a refused create copies no files, the timeline state built by
 * OutfitCalendarMapper, a paging refresh whose key lies past the end, and which selected days are
 * stored as back-filled tags. stored counts the files under outfit_diary/images. photos writes
 * small files to the cache and wraps them as camera image requests.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import com.sydero.outfitdiary.ui.viewmodel.OutfitDiaryViewModel
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaryRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository = AppContainer.from(context).outfitRepository()
    /**
     * list returns null when the folder does not exist yet, and orEmpty turns that into a count of
     * 0.
     */
    private val stored get() = File(context.filesDir, "outfit_diary/images").list().orEmpty().size

    private fun photos(n: Int) = List(n) {
        val file = File(context.cacheDir, "p$it.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ImageRequest(Uri.fromFile(file), ImageSourceType.CAMERA)
    }

    @Test
    fun aDiaryHoldsOneToNinePhotosAndARefusalCopiesNothing() = runBlocking {
        val tooMany = runCatching { repository.createDiary(photos(10), 1L) }.exceptionOrNull()
        assertEquals("每篇日记需要1到9张图片", tooMany?.message)
        assertEquals(0, stored)
        val id = repository.createDiary(photos(8), 1L)
        // Eight stored plus two would make ten, the total the message reports; appending one
        // instead brings the folder to exactly nine.
        val overflow = runCatching { repository.appendImages(id, photos(2)) }.exceptionOrNull()
        assertEquals("每篇日记最多9张图片，当前共10张", overflow?.message)
        repository.appendImages(id, photos(1))
        assertEquals(9, stored)
    }

    @Test
    fun timelineListsTodayDiaryDaysAndBackFilledDaysNewestFirst() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        fun diary(id: Long, at: Long) = ImageModel(OutfitRecord(id, at, "", null), emptyList())
        val earlier = diary(1, now - 5 * day)
        // Both of today's diaries sit just after midnight, and evening comes before morning in the
        // input; for today the mapper shows id 3, the later one.
        val morning = diary(2, DateFormats.startOf(now) + 1)
        val evening = diary(3, DateFormats.startOf(now) + 2)
        val missed = DateFormats.formatDateKey(now - 2 * day)
        val mapper = OutfitCalendarMapper.INSTANCE
        val state = mapper.buildCalendarState(listOf(earlier, evening, morning), emptyMap(), earlier.record.dateMillis, now, setOf(missed))
        val today = DateFormats.formatDateKey(now)
        // Newest first: today, the back-filled day two days back, then the earliest diary's day
        // five days back. Days with neither a diary nor a tag are left out.
        assertEquals(listOf(today, missed, DateFormats.formatDateKey(earlier.record.dateMillis)), state.visibleDates)
        assertEquals(1, state.positions[missed])
        assertEquals(3L, (mapper.createDayItem(today, state) as TimelineRecordItem).record.id)
        val backFill = mapper.createDayItem(missed, state) as TimelineDateItem
        assertEquals("上传穿搭" to false, backFill.date.uploadText to backFill.isToday)
    }

    @Test
    fun aRefreshPastTheEndLoadsTheLastPage() = runBlocking {
        val source = object : RecordSource<Int> {
            override fun count() = 50
            override fun drop(n: Int) = (n until 50).asSequence()
        }
        // Refresh key 60 with load size 20 on 50 records: the key lies past the end, so the last
        // full page comes back, records 30 to 49, with prevKey 30 and no nextKey.
        val page = SequentialPagingSource(source, Mutex()).load(PagingSource.LoadParams.Refresh(60, 20, false))
            as PagingSource.LoadResult.Page
        assertEquals((30 until 50).toList(), page.data)
        assertEquals(30 to null, page.prevKey to page.nextKey)
        assertTrue(page.itemsAfter == 0)
    }

    @Test
    fun onlyAPastDayWithoutADiaryIsBackFilled() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        runBlocking { repository.createDiary(photos(1), now - 3 * day) }
        val vm = OutfitDiaryViewModel(context as Application)
        // settle idles the main looper up to 400 times with 25 ms sleeps and returns early once
        // its condition holds; with no condition it runs the full count.
        fun settle(until: () -> Boolean = { false }) = run {
            repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (until()) return@run; Thread.sleep(25) }
        }
        settle { vm.uiState.value.items.isNotEmpty() }
        val beforeFirst = DateFormats.formatDateKey(now - 5 * day)
        // Selects tomorrow, today, the diary's day, yesterday and five days back; only yesterday
        // and five days back end up stored, as the assert below shows.
        listOf(now + day, now, now - 3 * day, now - day, now - 5 * day).forEach { vm.dispatch(Intents.SelectDate(DateFormats.formatDateKey(it))) }
        settle { runBlocking { repository.observeTags().first() }.size == 2 }
        settle()
        assertEquals(setOf(DateFormats.formatDateKey(now - day), beforeFirst), runBlocking { repository.observeTags().first() })
        // After a restart the stored day before the first diary is still on the timeline, last.
        val restarted = OutfitDiaryViewModel(context as Application)
        settle { restarted.positionOfDate(beforeFirst) != null }
        assertEquals(3, restarted.positionOfDate(beforeFirst))
    }
}
