/*
 * Drives the outfit diary screens under Robolectric against the repository that AppContainer
 * builds, and checks both what is shown and what is stored. Each test draws a page and makes small
 * PNG files in the cache directory. It answers the camera or photo picker that the page launched
 * through the activity shadow. It then polls with waitFor until the screen, the stored diaries and
 * the latest toast all match, since saving runs on background threads.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Before
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Photos made here, on the diary tab as MainScreen shows it, with the real database. */
@RunWith(RobolectricTestRunner::class)
class OutfitDiaryPageTest {
    private val compose = hostRule()
    @get:Rule val rules: RuleChain = chain(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use asks AppContainer again for the repository of the current context
     * instead of keeping one from construction.
     */
    private val repository get() = AppContainer.from(context).outfitRepository()

    /** Robolectric makes an Application per test; lifecycle keeps the first one in a static factory. */
    @Before fun freshViewModelFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").run { isAccessible = true; set(null, null) }

    /**
     * Writes an 8x8 PNG filled with one color under cacheDir and returns its file URI; reusing a
     * name overwrites the earlier file.
     */
    private fun photo(name: String, color: Int): Uri {
        val file = File(context.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Only the most recent toast is read, so a check passes as soon as that message is the last
     * one shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun diaries() = runBlocking { repository.observeImages().first() }

    /** The store works on IO threads, so this waits in real time, letting the main looper run. */
    private fun waitFor(what: () -> Boolean) {
        // Runs up to 400 rounds of idling Compose and sleeping 50 ms, about 20 seconds in all; on
        // failure the error carries the printed unmerged semantics tree.
        repeat(400) {
            compose.waitForIdle()
            if (what()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met: " + compose.onRoot(useUnmergedTree = true).printToString())
    }

    /** Answers the system photo picker the page launched. */
    private fun pick(vararg uris: Uri) {
        val shadow = shadowOf(compose.activity)
        val request = shadow.nextStartedActivityForResult
        // With no URIs the result is a cancel with null data; otherwise the first URI starts the
        // ClipData and each further one is added as an item, so two URIs give two items.
        val data = if (uris.isEmpty()) null else Intent().apply {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadow.receiveResult(request.intent, if (uris.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    private fun tapWhenShown(text: String) {
        waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    private fun showPage(subtitle: State<String?> = mutableStateOf(null)) = compose.setContent {
        // subtitle.value is read inside the composition, so a test that keeps the State and
        // changes it later makes the page recompose with the new subtitle.
        OutfitDiaryListPage(null, subtitle.value, {}, {}, {}, {}, { _, _ -> }) }

    /**
     * The file name carries createdAt, so seeds at different times get separate photo files; the
     * result is the id of the new diary.
     */
    private fun seedDiary(createdAt: Long = System.currentTimeMillis()): Long =
        runBlocking { repository.createDiary(listOf(ImageRequest(photo("seed$createdAt", Color.BLUE), ImageSourceType.GALLERY)), createdAt) }

    @Test
    fun addDiaryWithTwoPhotosAndSeeItOnTheTimeline() {
        showPage()
        tapWhenShown("上传穿搭")
        compose.onNodeWithText("相册").performClick()
        pick(photo("red", Color.RED), photo("green", Color.GREEN))
        // Both must hold in the same poll: two diary images on screen and the save toast as the
        // latest one.
        waitFor { compose.onAllNodesWithContentDescription("穿搭图片").fetchSemanticsNodes().size == 2 && toast() == "穿搭日记已保存" }
        val images = diaries().single().images
        assertEquals(2, images.size)
        // Stored paths lie under filesDir rather than the picked cache files, so the repository
        // holds its own files.
        assertTrue(images.all { File(it.path).exists() && it.path.startsWith(context.filesDir.path) })
    }

    @Test
    fun takeAPhotoForToday() {
        showPage()
        tapWhenShown("上传穿搭")
        compose.onNodeWithText("拍照").performClick()
        val shadow = shadowOf(compose.activity)
        val request = shadow.nextStartedActivityForResult
        // The camera intent carries its target URI in EXTRA_OUTPUT; the test writes the photo
        // bytes there itself before reporting RESULT_OK with no data.
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        context.contentResolver.openOutputStream(output)!!.use { it.write(File(photo("shot", Color.CYAN).path!!).readBytes()) }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor { diaries().singleOrNull()?.images?.size == 1 && toast() == "穿搭日记已保存" }
    }

    @Test
    fun noPhotoPickedIsAnsweredWithAToast() {
        showPage()
        tapWhenShown("上传穿搭")
        compose.onNodeWithText("相册").performClick()
        pick()
        waitFor { toast() == "未选择图片" }
        assertTrue(diaries().isEmpty())
    }

    @Test
    fun setMoodEmojiAndText() {
        seedDiary()
        compose.setContent {
            // MainScreen reads its callbacks from LocalMainRouteDependencies, so the test provides
            // one made of no-op lambdas, then opens the diary tab by its label.
            CompositionLocalProvider(LocalMainRouteDependencies provides MainRouteDependencies(null, null, {}, {}, {}, { _, _ -> }, {})) { MainScreen() }
        }
        compose.onNodeWithText("穿搭日记").performClick()
        waitFor { compose.onAllNodesWithContentDescription("心情").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("心情").performClick()
        compose.onNodeWithText("开心").performClick()
        waitFor { diaries().single().record.templateKey == "happy" }

        compose.onNodeWithText("写下今天的穿搭心得").performClick()
        // The bar lies on the screen, over the diary page, which stays shown while the bar is focused and typed in.
        val field = compose.onNode(hasSetTextAction())
        // Horizontal span of the text field in screen pixels, from its left edge to left edge plus
        // width; it must fit within the display width.
        val bar = field.fetchSemanticsNode().run { positionOnScreen.x..positionOnScreen.x + size.width }
        assertTrue("bar at $bar", bar.start >= 0 && bar.endInclusive <= context.resources.displayMetrics.widthPixels)
        field.performClick()
        field.performTextReplacement("白衬衫配牛仔裤")
        compose.onNodeWithContentDescription("心情").assertIsDisplayed()
        compose.onNodeWithText("完成").performClick()
        // After the done tap the text field must leave the tree and the typed text must be saved
        // as the record's content.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && diaries().single().record.content == "白衬衫配牛仔裤" }
        compose.onNodeWithText("白衬衫配牛仔裤").assertIsDisplayed()
    }

    @Test
    fun deleteADiaryAndItsPhotos() {
        seedDiary()
        val file = File(diaries().single().images.single().path)
        showPage()
        waitFor { compose.onAllNodesWithContentDescription("删除日记").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("删除日记").performClick()
        compose.onNodeWithText("确定").performClick()
        // Deletion is checked three ways: the empty-state text shows, no diary is stored and the
        // seeded photo file is gone from disk.
        waitFor { compose.onAllNodesWithText("还没有穿搭日记").fetchSemanticsNodes().isNotEmpty() && diaries().isEmpty() && !file.exists() }
    }

    @Test
    fun backFillAMissedDay() {
        // One day in milliseconds: the seed is three days back and the subtitle names yesterday, a
        // day after the first entry with no diary.
        val day = 86_400_000L
        seedDiary(System.currentTimeMillis() - 3 * day)
        val missed = DateFormats.formatDateKey(System.currentTimeMillis() - day)
        val subtitle = mutableStateOf<String?>(missed)
        showPage(subtitle)
        // Today's prompt and the back-filled day's card.
        tapWhenShown("上传穿搭")
        compose.onNodeWithText("相册").performClick()
        pick(photo("late", Color.YELLOW))
        waitFor {
            // After the pick the store must hold two diaries, the page shows no upload prompt and
            // no tags are stored.
            diaries().size == 2 && compose.onAllNodesWithText("上传穿搭").fetchSemanticsNodes().isEmpty() &&
                runBlocking { repository.observeTags().first() }.isEmpty()
        }
        compose.onNodeWithText("上传今日穿搭").assertExists()
        // The first diary returned is the one dated on the missed day, compared by date key.
        assertEquals(missed, DateFormats.formatDateKey(diaries().first().record.dateMillis))
        // A day before the first entry gets its card too.
        val beforeFirst = DateFormats.formatDateKey(System.currentTimeMillis() - 5 * day)
        // Five days back lies before the seeded entry three days back; changing the State
        // recomposes the page, and the prompt must return with that date as the only stored tag.
        subtitle.value = beforeFirst
        waitFor {
            compose.onAllNodesWithText("上传穿搭").fetchSemanticsNodes().isNotEmpty() &&
                runBlocking { repository.observeTags().first() } == setOf(beforeFirst)
        }
    }

    @Test
    fun viewerAddsAPhotoSetsTheCoverAndDeletesAPhotoButNotTheCover() {
        val id = runBlocking {
            repository.createDiary(listOf(Color.RED, Color.GREEN, Color.BLUE).map { ImageRequest(photo("v$it", it), ImageSourceType.GALLERY) }, System.currentTimeMillis())
        }
        val paths = diaries().single().images.map { it.path }
        // initialPage is zero-based: 2 opens the third photo, shown as 3/3.
        compose.setContent { SelectionDialog(diaryId = id, initialPage = 2, onDismiss = {}) }
        waitFor { compose.onAllNodesWithText("3/3").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("设为封面").performClick()
        // Making the third photo the cover moves it to the front and keeps the rest in order: [p0,
        // p1, p2] becomes [p2, p0, p1].
        waitFor { diaries().single().images.map { it.path } == listOf(paths[2], paths[0], paths[1]) && toast() == "已设为封面" }

        tapWhenShown("1/3")
        compose.onNodeWithText("删除图片").performClick()
        // Page 1/3 now shows the cover, and a delete there is answered with this refusal toast.
        waitFor { toast() == "没有可操作的图片" }

        // Swiping left moves to the second photo, which after the cover change is paths[0].
        compose.onAllNodesWithContentDescription("穿搭照片").onFirst().performTouchInput { swipeLeft() }
        tapWhenShown("2/3")
        Thread.sleep(600) // appClickable drops a second tap within 500 ms
        compose.onNodeWithText("删除图片").performClick()
        // Two paths remain with the cover still first, and the deleted photo's file must be
        // removed from disk.
        waitFor { diaries().single().images.map { it.path } == listOf(paths[2], paths[1]) && toast() == "图片已删除" }
        assertFalse(File(paths[0]).exists())

        compose.onNodeWithText("添加图片").performClick()
        pick(photo("more", Color.MAGENTA))
        waitFor { diaries().single().images.size == 3 && toast() == "图片已添加" }
    }

    @Test
    fun calendarMarksDaysWithEntries() {
        val today = LocalDate.now()
        val id = seedDiary()
        runBlocking { repository.addEmojiToDiary(id, "happy") }
        seedDiary(System.currentTimeMillis() - 86_400_000L)
        val month = YearMonth.from(today)
        // Builds the calendar cells for the current month straight from the stored diaries,
        // mapping the happy key to its icon path.
        val days = diaryCalendarDays(month, diaries(), mapOf("happy" to "outfit_diary/emoji/happy.png"), today, null)
        val byDate = days.filter { it.entry != null }.associateBy { it.entry!!.dateKey }
        // Leading cells without a day number pad the first week from Monday: dayOfWeek.value is 1
        // for Monday, so a month starting on a Wednesday gets 2 blank cells.
        assertEquals(month.atDay(1).dayOfWeek.value - 1, days.count { it.dayOfMonth == null })
        assertEquals("outfit_diary/emoji/happy.png", byDate.getValue(today.toString()).iconPath)
        assertTrue(byDate.getValue(today.toString()).isToday)
        // Yesterday may fall in the previous month, so this check runs only when its cell exists;
        // a diary without an emoji gets DIARY_MARK_ASSET.
        byDate[today.minusDays(1).toString()]?.let { assertEquals(DIARY_MARK_ASSET, it.iconPath) }
        assertTrue(byDate.values.all { (it.iconPath == null) == (it.entry!!.diaryId == null) })

        compose.setContent { OutfitDiaryCalendarPage(onBack = {}) }
        // Day cells are labelled with two digits, so the 5th is tapped as 05, and the month
        // heading must match YearMonth.toString.
        tapWhenShown("%02d".format(today.dayOfMonth))
        compose.onNodeWithText(month.toString()).assertExists()
    }
}
