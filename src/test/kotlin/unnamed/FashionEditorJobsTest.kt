/*
 * Drives each editor job through the real UI. Every test opens the template's editor with
 * EditorRobot inside the host rule chain and taps panels by their labels and test tags. It then
 * checks both the view model's state and pixels of editor.render(). Files are wiped before each
 * test so works saved by an earlier test do not show up. editor is read through the robot on each
 * use, so after leave and reopen it returns the current view model.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.shirtdesign.work.WorkPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Each job of the fashion editor, from its route as the app opens it (EditorRobot). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FashionEditorJobsTest {
    private val compose = hostRule()
    @get:Rule val rules: RuleChain = chain(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var robot: EditorRobot
    private val editor get() = robot.editor
    private val stickers get() = editor.panelOrder().filterIsInstance<StickerLayer>()

    @Before
    fun cleanFiles() {
        // Removes everything the app wrote to its files folder, including the work files checked
        // through WorkEntry.fileFor.
        context.filesDir.deleteRecursively()
    }

    /** The x of each pixel of the design in that colour. */
    private fun xsOf(design: android.graphics.Bitmap, argb: Int): List<Int> {
        val px = IntArray(design.width * design.height).also { design.getPixels(it, 0, design.width, 0, 0, design.width, design.height) }
        // Pixels are row-major, so index i lies at x = i % width; with a width of 10, index 23 is
        // x 3 on row 2.
        return px.indices.filter { px[it] == argb }.map { it % design.width }
    }

    private fun addSticker(tag: String = "sticker_expression_00") {
        Thread.sleep(500) // appClickable drops a second tap on the same item within 500 ms
        compose.onNodeWithText("贴纸").performClick()
        compose.onNodeWithTag(tag).performClick()
        compose.waitForIdle()
    }

    @Test
    fun opensATemplateOnItsGarment() {
        robot = EditorRobot(compose).open()
        compose.onNodeWithTag("fashion_editor_canvas").assertExists()
        assertEquals("01", editor.state.selectedGarmentId)
        assertTrue(editor.state.layers.single() is ImageLayer)
        val design = editor.render()
        // These two points of the unedited design are sampled again after the mask, import, filter
        // and share steps.
        assertEquals(0xFFE65050.toInt(), design.getPixel(300, 400))
        assertEquals(0xFFFFFFFF.toInt(), design.getPixel(70, 90))
    }

    @Test
    fun addsAStickerAndATextLayerThenChangesFontColourAndSpacing() {
        robot = EditorRobot(compose).open()
        addSticker()
        compose.onNodeWithText("文字").performClick()
        compose.onNodeWithTag("fashion_editor_text_input").performTextInput("Hi")
        compose.onNodeWithText("间距").performClick()
        // The first slider on the spacing page is set to 0.3, read back below as letterSpacing.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.3f) }
        // The font, colour and alignment bars report their picks through the text panel's actions.
        listOf(FashionEditorTextAction.FontChanged(1), FashionEditorTextAction.TextColorChanged(Color.Red), FashionEditorTextAction.BackgroundColorChanged(Color.Blue),
            FashionEditorTextAction.AlignmentChanged(Alignment.End), FashionEditorTextAction.Confirm)
            .forEach { compose.runOnIdle { editor.dispatch(EditorActionMapper.toTextAction(it)) } }
        compose.waitForIdle()
        val text = editor.state.layers.filterIsInstance<TextLayer>().single()
        assertEquals("Hi", text.text)
        assertEquals(1, text.style.fontStyleIndex)
        assertEquals(0xFFFF0000.toInt(), text.style.color)
        assertEquals(0.3f, text.style.letterSpacing, 0.001f)
        assertEquals("fashion_design/stickers/star_1.png", stickers.single().assetPath)
        assertEquals(ToolPanel.Garment, editor.state.activeToolPanel)
        // The end-aligned text lies within its background box.
        val (red, blue) = listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()).map { xsOf(editor.render(), it) }
        // red.isNotEmpty comes first because min() and max() throw on an empty list.
        assertTrue(red.isNotEmpty() && blue.min() <= red.min() && blue.max() >= red.max())
        // A double tap edits the text again; a wider line (行宽) draws larger text.
        compose.onNodeWithTag("fashion_editor_canvas").performTouchInput { doubleClick(center) }
        compose.onNodeWithText("间距").performClick()
        // After the double tap, the second slider found is set to 0.9.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))[1]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
        compose.runOnIdle { editor.dispatch(EditorActionMapper.toTextAction(FashionEditorTextAction.Confirm)) }
        // Compared with the red pixel count of the first render, kept in red.
        assertTrue(xsOf(editor.render(), 0xFFFF0000.toInt()).size > 4 * red.size)
    }

    /** The graffiti title bar's icons, left to right: close, undo, redo, confirm. */
    private fun graffitiTitleIcon(n: Int): SemanticsNodeInteraction {
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("fashion_editor_graffiti_panel"))).fetchSemanticsNodes()
        // The title bar icons are taken as the four clickable nodes highest in the panel; sorting
        // those by left gives their order.
        val node = nodes.sortedBy { it.boundsInRoot.top }.take(4).sortedBy { it.boundsInRoot.left }[n]
        // A matcher on the node id ties the interaction to the one node picked above.
        return compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
    }

    @Test
    fun drawsAStrokeUndoesAndRedoesItThenDrawsDashes() {
        robot = EditorRobot(compose).open()
        compose.onNodeWithTag("fashion_editor_bottom_function_bar").performScrollToNode(hasText("涂鸦"))
        compose.onNodeWithText("涂鸦").performClick()
        compose.onNodeWithTag("fashion_editor_canvas").performTouchInput { swipe(centerLeft, center, 300) }
        compose.waitForIdle()
        assertEquals(1, editor.state.paintState.strokes.size)
        // One swipe makes exactly one stroke with several points.
        assertTrue(editor.state.paintState.strokes.single().points.size > 1)
        val black = 0xFF000000.toInt()
        assertEquals(black, editor.render().getPixel(150, 400))
        // Redo is disabled while nothing has been undone; after undo (icon 1) it becomes enabled.
        graffitiTitleIcon(2).assertIsNotEnabled()
        graffitiTitleIcon(1).performClick()
        assertTrue(editor.state.paintState.strokes.isEmpty())
        assertFalse(editor.render().getPixel(150, 400) == black)
        graffitiTitleIcon(2).assertIsEnabled().performClick()
        assertEquals(black, editor.render().getPixel(150, 400))
        // The dashed brush (虚线) leaves gaps along its line.
        compose.onNodeWithText("画笔").performClick()
        compose.onNodeWithContentDescription("虚线").performClick()
        compose.onNodeWithTag("fashion_editor_canvas").performTouchInput { swipe(percentOffset(0.1f, 0.25f), percentOffset(0.9f, 0.25f), 300) }
        compose.waitForIdle()
        // Samples x 100 to 499 on row 200 of the render: over 100 black pixels show the line, and
        // over 40 others show its gaps.
        val line = (100 until 500).map { editor.render().getPixel(it, 200) == black }
        assertTrue(line.count { it } > 100 && line.count { !it } > 40)
    }

    @Test
    fun masksTheMainImageAndFiltersASticker() {
        robot = EditorRobot(compose).open()
        compose.onNodeWithText("蒙版").performClick()
        compose.onNodeWithText("形状 1").performClick()
        compose.waitForIdle()
        // The button labelled 形状 1 selects shape index 0.
        assertEquals(0, editor.state.selectedShapeIndex)
        assertEquals(0xFFF6C1D0.toInt(), editor.render().getPixel(70, 90))
        addSticker()
        compose.onNodeWithText("滤镜").performClick()
        compose.onNodeWithText("灰度").performClick()
        compose.waitForIdle()
        // 灰度 sets filterIndex 1 on the sticker, the index whose grey output EditorRulesTest
        // checks.
        assertEquals(1, stickers.single().filterIndex)
        // The sticker covers (300, 400), so the filtered value replaces the one read there when
        // the template opened.
        assertEquals(0xFFC4C4C4.toInt(), editor.render().getPixel(300, 400))
    }

    /** The node of the n-th match from the top of the screen (lazy rows keep their node order when moved). */
    private fun nthFromTop(matcher: SemanticsMatcher, n: Int): SemanticsNodeInteraction {
        val node = compose.onAllNodes(matcher).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }[n]
        return compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
    }

    @Test
    fun locksHidesReordersDeletesAndCopiesLayers() {
        robot = EditorRobot(compose).open()
        addSticker("sticker_expression_00")
        addSticker("sticker_expression_01")
        compose.onNodeWithText("图层").performClick()
        // Destructured in panel order. b, first, is locked through the first 未锁定 icon, and a,
        // second, is hidden through the second 可见 icon.
        val (b, a) = stickers
        compose.onAllNodesWithContentDescription("未锁定")[0].performClick()
        compose.onAllNodesWithContentDescription("可见")[1].performClick()
        compose.waitForIdle()
        assertTrue(stickers.first { it.id == b.id }.isLocked)
        assertFalse(stickers.first { it.id == a.id }.isVisible)
        // Long-press the lower sticker row, then drag it above the other.
        val row = nthFromTop(hasText("贴纸") and hasAnyAncestor(hasTestTag("fashion_editor_layer_panel")), 1)
        // Press, hold for 1.5 s of event time and nudge up by 1 px. Advancing the main clock by
        // 1.5 s lets the long press register before the drag moves.
        row.performTouchInput { down(center); advanceEventTime(1500); moveBy(Offset(0f, -1f)) }
        compose.mainClock.advanceTimeBy(1500)
        // Ten 15 px moves, 150 px up in all, then release.
        row.performTouchInput { repeat(10) { moveBy(Offset(0f, -15f)) }; up() }
        compose.waitForIdle()
        assertEquals(listOf(a.id, b.id), stickers.map { it.id })
        // After the drag a is the top row, so its delete asks for confirmation, and the tap on the
        // dialog's 确定 removes a and keeps b.
        nthFromTop(hasContentDescription("删除"), 0).performClick()
        compose.onNodeWithText("确定删除该图层吗？").assertExists()
        // Matched inside the dialog so the tap goes to the dialog's own confirm button.
        compose.onNode(hasText("确定") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForIdle()
        assertEquals(listOf(b.id), stickers.map { it.id })
        // Copying b puts the copy first and unlocked, with b's asset, while b stays second.
        compose.onAllNodesWithContentDescription("复制")[0].performClick()
        compose.waitForIdle()
        val (copy, original) = stickers
        assertEquals(b.id, original.id)
        assertFalse(copy.isLocked)
        assertEquals(b.assetPath, copy.assetPath)
    }

    @Test
    fun importsImagesThroughTheCollagePage() {
        robot = EditorRobot(compose)
        // Set before open, so the dependencies built in open carry this bitmap and its id.
        robot.collage = android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2040F0.toInt()) }
        robot.open()
        compose.onNodeWithText("导入图片").performClick()
        // The import button reports the route's session key to the puzzle callback, and the
        // collage is taken and fills (300, 400) with its colour.
        assertEquals(listOf(robot.route.sessionKey), robot.puzzles)
        assertNull(robot.collage)
        assertEquals(0xFF2040F0.toInt(), editor.render().getPixel(300, 400))
    }

    @Test
    fun savesLeavesAndReopensTheDraft() {
        robot = EditorRobot(compose).open()
        addSticker()
        compose.onNodeWithText("保存").performClick()
        compose.onNodeWithText("确定").performClick()
        // Confirming the save dialog calls the back callback once.
        assertEquals(1, robot.backs)
        assertTrue(WorkEntry.fileFor(context, robot.route.sessionKey).exists())
        robot.leave()
        // leave cleared the view model store, so the two layers seen after reopen come from the
        // saved session.
        robot.reopen()
        assertEquals(2, editor.state.layers.size)
        assertEquals("fashion_design/stickers/star_1.png", stickers.single().assetPath)
    }

    @Test
    fun sharesTheSavedDesignFromTheSaveCard() {
        robot = EditorRobot(compose).open()
        compose.onNodeWithText("分享").performClick()
        // Sharing from the save card writes the work file and shares its file Uri; the decoded
        // file matches the unedited render at (300, 400).
        val file = WorkEntry.fileFor(context, robot.route.sessionKey)
        assertEquals(listOf(android.net.Uri.fromFile(file)), robot.shares)
        assertEquals(0xFFE65050.toInt(), android.graphics.BitmapFactory.decodeFile(file.path).getPixel(300, 400))
    }

    @Test
    fun showsTheSavedDesignInWorksThenSelectsAndDeletesIt() {
        // The other content is the Works page, shown once leave hides the editor.
        robot = EditorRobot(compose).open { WorkPage(onLayoutChanged = {}) }
        addSticker()
        compose.onNodeWithText("保存").performClick()
        robot.leave()
        // Works tiles are tagged work_ plus the session key.
        val tile = "work_" + robot.route.sessionKey
        compose.onNodeWithTag(tile).assertExists()
        compose.onNodeWithText("选择").performClick()
        compose.onNodeWithTag(tile).performClick()
        compose.onNodeWithText("删除").performClick()
        compose.onNodeWithTag(tile).assertDoesNotExist()
        // Deleting a work removes both its exported file and its session folder.
        assertFalse(WorkEntry.fileFor(context, robot.route.sessionKey).exists())
        assertFalse(SessionStore(context, robot.route.sessionKey).sessionDir.exists())
    }

    @Test
    fun aFilterWithNoStickerSelectedIsRefusedAsTheBarSays() {
        robot = EditorRobot(compose).open()
        compose.onNodeWithText("滤镜").performClick()
        // onAllNodes(...)[0] passes with one or more matches, where a single-node finder fails
        // when there are several.
        compose.onAllNodes(hasText("请先选择贴纸"))[0].assertExists()
        compose.onNodeWithText("灰度").performClick()
        compose.waitForIdle()
        assertTrue(stickers.isEmpty())
        // The tap is dropped without effect: no layer is added and no message is set.
        assertNull(editor.message)
    }
}
