/*
 * Checks editor rules below the UI. It covers SessionStore save and load, and the layer order,
 * lock, copy and undo/redo of FashionEditorViewModel driven by dispatched actions. It also covers
 * refusal messages that leave state unchanged, and ImageFilters on single pixels. The editor
 * helper builds a view model for a fixed template route with session persistence off, so each test
 * starts from that template's single layer.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The rules the editor's jobs rest on: session files, history, refusals, filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A 1×1 bitmap makes each filter result a single pixel to compare.
     */
    private fun pixel(argb: Int) = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, argb) }

    @Test
    fun sessionRestoreDropsWhatNoLongerResolves() {
        val store = SessionStore(app, "rules")
        val text = TextLayer("t", "hi", isLocked = true)
        val state = EditorState(
            layers = listOf(ImageLayer("m", "m", 1f), StickerLayer("s", "fashion_design/stickers/star_1.png", null, 1f), text),
            textEditorDraft = TextEditorDraft("t", "hi"),
            selectedLayerId = "gone",
        )
        // Only layer m gets a bitmap from the lookup. The selected id gone names no layer, so load
        // sets the selection to null.
        store.save(state, emptyList(), emptyList()) { if (it == "m") pixel(-1) else null }
        val loaded = store.load(LoadRequest())!!
        assertEquals(listOf("m", "s", "t"), loaded.layers.map { it.id })
        assertNull(loaded.textEditorDraft!!.targetLayerId) // a locked text layer is not edited
        assertNull(loaded.selectedLayerId)
        // Deleting m's saved png leaves m unresolvable, so the next load drops that layer and
        // keeps s and t.
        store.bitmapDir.resolve("m.png").delete()
        assertEquals(listOf("s", "t"), store.load(LoadRequest())!!.layers.map { it.id })
        store.save(EditorState(), emptyList(), emptyList()) { null } // nothing left to keep
        assertFalse(store.sessionDir.exists())
    }

    private fun editor(allowColour: Boolean = true) = FashionEditorViewModel(
        app, EditorRoutes.routeFor(TemplateItem("fashion_design/templates/cute_1.png", "fashion_design/templates/cute_1.png", false, "02", "pink"))
            .copy(allowGarmentColorChange = allowColour, enableSessionPersistence = false),
    )

    @Test
    fun aLockedLayerIsNotReorderedAndUndoRedoWalkTheHistory() {
        val editor = editor()
        val sticker = editor.catalog.stickers.first().stickers.first()
        editor.dispatch(EditorAction.AssetAction.AddAsset(sticker))
        editor.dispatch(EditorAction.AssetAction.AddAsset(sticker))
        // panelOrder lists the two stickers top first; the main image is not in it, as the size
        // check below shows.
        val (top, bottom) = editor.panelOrder()
        editor.dispatch(EditorAction.LayerAction.ToggleLock(bottom.id))
        editor.dispatch(EditorAction.LayerAction.ReorderByDrag(bottom.id, 0))
        assertEquals("图层已锁定，无法移动", editor.message)
        assertEquals(listOf(top.id, bottom.id), editor.panelOrder().map { it.id })
        editor.dispatch(EditorAction.LayerAction.Copy("main")) // the main image has no copy
        editor.dispatch(EditorAction.LayerAction.ReorderByDrag("main", 0)) // nor moves above the others
        val image = editor.state.layers.single { it is ImageLayer }
        assertTrue(editor.panelOrder().all { it.zIndex > image.zIndex })
        assertEquals(2, editor.panelOrder().size)
        // One undo leaves the lower sticker unlocked and redo locks it again, so the refused drag
        // and copy after the lock did not come between them in the history.
        editor.dispatch(EditorAction.HistoryAction.Undo.INSTANCE)
        assertFalse(editor.panelOrder()[1].isLocked)
        editor.dispatch(EditorAction.HistoryAction.Redo.INSTANCE)
        assertTrue(editor.panelOrder()[1].isLocked)
    }

    @Test
    fun refusalsLeaveTheDesignAsItWas() {
        val editor = editor(allowColour = false)
        editor.dispatch(EditorAction.SelectAction.SelectColor("white"))
        assertEquals("该模板不支持更换颜色", editor.message)
        assertEquals("pink", editor.state.selectedColorId)
        editor.dispatch(EditorAction.EditorDraftAction.OpenEditorForNewText.INSTANCE)
        editor.dispatch(EditorAction.EditorDraftAction.CommitEditor.INSTANCE)
        assertEquals("请输入文字", editor.message)
        // Committing a drawing with no strokes is refused too. The layer count of 1 shows that
        // none of the three refusals added a layer.
        editor.dispatch(EditorAction.StrokeAction.CommitAsSticker.INSTANCE)
        assertEquals("请先涂鸦", editor.message)
        assertEquals(1, editor.state.layers.size)
    }

    @Test
    fun filtersWorkOnThePixels() {
        val source = pixel(0xFF102030.toInt())
        // Filter index 0 returns the very same bitmap object.
        assertSame(source, ImageFilters.apply(source, 0))
        // Index 8 inverts each channel: 0x10, 0x20 and 0x30 become 0xEF, 0xDF and 0xCF.
        assertEquals(0xFFEFDFCF.toInt(), ImageFilters.apply(source, 8).getPixel(0, 0))
        // Index 1 gives one value on all three channels, 0x1D.
        assertEquals(0xFF1D1D1D.toInt(), ImageFilters.apply(source, 1).getPixel(0, 0))
        // Index 4 adds 0x28 to each channel: 0x10 to 0x38, 0x20 to 0x48, 0x30 to 0x58.
        assertEquals(0xFF384858.toInt(), ImageFilters.apply(source, 4).getPixel(0, 0))
    }
}
