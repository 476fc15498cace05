/*
 * Exercises the collage editor through its navigation entry under Robolectric with native
 * graphics. openPuzzleEntry hosts the entry in a NavDisplay, with a PuzzleEditorViewModel that
 * records every submit, and then fetches the activity's PuzzlePageViewModel to send actions and
 * read state. Photos reach cells by dispatching a tap on pieceEditor and answering the GET_CONTENT
 * request it starts. settle drives the main looper between steps, and exports are checked on the
 * recorded bitmap.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ralbenex.shirtdesign.Screens
import com.sydero.fashionDesign.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The collage page as its nav entry shows it, with photos made here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleEditorTest {
    private lateinit var activity: ComponentActivity
    private lateinit var viewModel: PuzzlePageViewModel
    /**
     * Each onSubmit call appends its session key and export result, and the tests expect exactly
     * one entry.
     */
    private val submitted = mutableListOf<Pair<String, PuzzleExportResult>>()

    @Before
    fun openPuzzleEntry() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = PuzzleEditorViewModel(onBack = {}, onSubmit = { key, result -> submitted += key to result })
        activity.setContent {
            CompositionLocalProvider(PuzzleEditorLocals.viewModelLocal provides host) {
                NavDisplay(
                    backStack = listOf<NavKey>(PuzzleEditorRoute("session-7")),
                    onBack = {},
                    entryProvider = entryProvider { addPuzzleEditorEntry() },
                )
            }
        }
        viewModel = ViewModelProvider(activity)[PuzzlePageViewModel::class.java]
        // Waits for layout, because the cell coordinates and export sizes below are computed from
        // pieceEditor's width and height.
        settle { viewModel.pieceEditor.width > 0 }
    }

    @Test
    fun layoutTwoPhotosFrameBorderExportGivesTheCollage() {
        viewModel.onAction(PuzzleAction.ToolSelected(PuzzleUiToolMode.STORYBOARD))
        viewModel.onAction(PuzzleAction.LoadPage("two_rows"))
        val view = viewModel.pieceEditor
        // With the two_rows page, points a quarter and three quarters of the way down the view
        // fall in the top and bottom cells.
        pickPhoto(view.width / 2f, view.height / 4f, photo("red", Color.RED))
        pickPhoto(view.width / 2f, view.height * 3 / 4f, photo("blue", Color.BLUE))
        viewModel.onAction(PuzzleAction.ToolSelected(PuzzleUiToolMode.FRAME))
        viewModel.onAction(PuzzleAction.SelectTemplate("frame_rose"))
        viewModel.onAction(PuzzleAction.ToolSelected(PuzzleUiToolMode.BORDER))
        viewModel.onAction(PuzzleAction.SelectSticker("border_gold"))
        // Waits until the export state's piece padding is 10 after the border choice, and only
        // then takes the screenshot.
        settle { viewModel.uiStateFlow.value.exportState.piecePadding == 10f }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val page = BitmapFactory.decodeFile(Screens.save(activity.window, "collage-page").path)
        // Window pixels are offset by the view's location, so the view's centre is at at[0] +
        // width / 2, at[1] + height / 2.
        assertEquals(0xFFF4A6B8.toInt(), page.getPixel(at[0] + view.width / 2, at[1] + view.height / 2)) // the page shows the frame too

        viewModel.onAction(PuzzleAction.Export)
        settle { submitted.isNotEmpty() }

        val (key, result) = submitted.single()
        assertEquals("session-7", key)
        val bitmap = result.bitmap
        // At this density the export keeps the view's size, unlike the xxxhdpi case below, where
        // the longer side exceeds 1080.
        assertEquals(view.width to view.height, bitmap.width to bitmap.height)
        val (w, h) = bitmap.width to bitmap.height
        assertEquals(Color.RED, bitmap.getPixel(w / 2, h / 4))          // photo 1 fills the top cell
        assertEquals(Color.BLUE, bitmap.getPixel(w / 2, h * 3 / 4))     // photo 2 fills the bottom cell
        assertEquals(0xFFF4A6B8.toInt(), bitmap.getPixel(w / 2, h / 2)) // the frame shows between the cells
        assertEquals(0xFFD4A017.toInt(), bitmap.getPixel(1, h / 4))     // the border lies over the edge
    }

    @Test
    fun aFileThatIsNoImageIsRefusedWithAMessage() {
        val view = viewModel.pieceEditor
        val text = File(activity.cacheDir, "note.txt").apply { writeText("not a photo") }
        // wait is false because an unreadable file leaves every cell a placeholder, so the loaded
        // count never rises.
        pickPhoto(view.width / 4f, view.height / 2f, Uri.fromFile(text), wait = false)
        settle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.puzzle_page_message_image_read_failure), ShadowToast.getTextOfLatestToast())
        assertTrue(viewModel.uiStateFlow.value.pieces.all { it.isPlaceholder })

        // A photo that is gone by the time it is read gets the same message, not a crash.
        ShadowToast.reset()
        // gone.png is never written, so reading it fails.
        pickPhoto(view.width / 4f, view.height / 2f, Uri.fromFile(File(activity.cacheDir, "gone.png")), wait = false)
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.puzzle_page_message_image_read_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    fun exportIsLimitedTo1080AndEmptyCellsStayWhite() {
        val view = viewModel.pieceEditor
        // Precondition: at xxxhdpi the view exceeds 1080 on its longer side, so the limit must
        // scale the export down.
        assertTrue(maxOf(view.width, view.height) > 1080)

        viewModel.onAction(PuzzleAction.Export)
        settle { submitted.isNotEmpty() }

        val bitmap = submitted.single().second.bitmap
        assertEquals(1080, maxOf(bitmap.width, bitmap.height))
        // Height is the side scaled to 1080: a 1440x1920 view gives an 810x1080 export, within one
        // pixel.
        assertEquals(view.width * 1080f / view.height, bitmap.width.toFloat(), 1f)
        // No photo was picked, so a point a quarter across must still be white.
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.width / 4, bitmap.height / 2))
    }

    @Test
    @Config(qualifiers = "w900dp-h1600dp")
    fun onAWideScreenTheFrameStopsAt460dp() {
        // Pixels per dp, used both to turn 436dp into pixels and as the one-dp tolerance.
        val density = activity.resources.displayMetrics.density
        // 460dp wide less the 12dp white border on each side.
        assertEquals(436 * density, viewModel.pieceEditor.width.toFloat(), density)
    }

    /** Taps the cell at (x, y), which opens the image picker, and answers it with uri. */
    private fun pickPhoto(x: Float, y: Float, uri: Uri, wait: Boolean = true) {
        val view = viewModel.pieceEditor
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up share one timestamp, which makes a zero-length tap at (x, y) in view
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        settle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The count of filled cells expected after this pick: 0 before the first photo gives 1.
        val loaded = viewModel.uiStateFlow.value.pieces.count { !it.isPlaceholder } + 1
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        if (!wait) return
        settle { viewModel.uiStateFlow.value.pieces.count { !it.isPlaceholder } == loaded }
        // The selection that setting the image echoes back opens no second picker.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    /**
     * Makes a 90x60 PNG of one color under cacheDir and returns it as a file URI.
     */
    private fun photo(name: String, color: Int): Uri {
        val file = File(activity.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Runs the main looper (and waits for background work) until done holds. */
    private fun settle(done: () -> Boolean = { true }) {
        repeat(1500) {
            // Each round advances the main looper's clock by 50 ms and runs the tasks that are
            // due, then sleeps 10 ms of real time for background threads; 1500 rounds allow at
            // least 15 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
