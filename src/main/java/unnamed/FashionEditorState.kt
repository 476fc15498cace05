/*
 * Turns the view model's document and catalogue into the per-panel states the editor screen reads,
 * and holds the screen-side pieces around them. FashionEditorState is a snapshot: each build
 * method derives one panel's state from the captured document, the catalogue and the view model's
 * bitmaps, so panels see a change only through a new snapshot. BottomKey and FloatingKey turn bar
 * taps into BottomEvent and ItemEvent values that carry EditorActions back to the view model.
 * EditorController keeps dialog, selection and sticker-panel flags as Compose state. EditorCanvas
 * maps pointer gestures on the rendered picture to selection, transform and stroke callbacks,
 * given in fractions of the design.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydero.fashionDesign.R
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorGraffitiBrushColorItem
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorGraffitiBrushItem

/**
 * Pairs a session key with the storage it is saved in; FashionEditorState.session builds one from
 * the view model's route and store.
 */
data class EditorSession(val id: String, val store: SessionStorage)

/** The editor screen's snapshot of the document (FashionEditorViewModel) and of its catalogue. */
data class FashionEditorState(
    val editor: FashionEditorViewModel,
    val document: EditorState,
    val catalog: EditorCatalog,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val isProcessing: Boolean,
    val errorMessage: String?,
) {
    /**
     * These getters read through editor, the live view model, while document and catalog hold the
     * values captured when this snapshot was built.
     */
    val session get() = EditorSession(editor.route.sessionKey, editor.store)
    val isLoading get() = false
    val draftKey get() = editor.route.sessionKey
    val activePanel get() = document.activeToolPanel

    /**
     * Lists non-image layers top first (highest zIndex first), then every ImageLayer at the end in
     * document order; e.g. stickers at z 3 and 1 plus a main image give [z3, z1, image]. The
     * non-image part is the same order as the view model's panelOrder, which ReorderByDrag's
     * target index counts into.
     */
    fun buildLayerItems() = LayerPanelState(
        document.layers.filter { it !is ImageLayer }.sortedByDescending { it.zIndex } + document.layers.filter { it is ImageLayer },
        document.selectedLayerId,
        catalog.stickers,
        editor.bitmaps,
    )

    /**
     * Wraps this snapshot so the tool panels read their values through one object; nothing is
     * copied.
     */
    fun buildToolbarItems() = EditorPanelState(this)

    /**
     * Brush settings come from the document and brush and colour options from the catalogue. The
     * undo flag is true while any finished stroke exists, and redo comes from the view model's
     * separate stroke redo list, not the layer history.
     */
    fun buildPanelProps() = PaintPanelState(
        GraffitiState(document.paintState.isEraser, document.paintState.widthFraction, document.paintState.brushPresetIndex, Color(document.paintState.color)),
        catalog.brushTypes.map { FashionEditorGraffitiBrushItem(it.id, it.title, it.assetPath) },
        catalog.strokeColorOptions.map { FashionEditorGraffitiBrushColorItem(it) },
        document.paintState.strokes.isNotEmpty(),
        editor.canRedoStroke,
    )

    /**
     * Null when no text draft is open, so the text panel has content only between opening a draft
     * and committing or dismissing it. The draft stores colours as ARGB ints; they are wrapped
     * into Compose Colors here.
     */
    fun buildTextState(): TextPanelState? = document.textEditorDraft?.let { draft ->
        val style = draft.draftStyle
        TextPanelState(
            FashionEditorTextState(draft.draftText, FashionEditorTextState.Style(style.fontStyleIndex, Color(style.color),
                Color(style.backgroundColor), style.alignment, style.lineWidthFraction, style.letterSpacing), draft.activeFunction),
            FontProvider.getInstance(editor.getApplication()).fonts,
            catalog.strokeColorOptions,
            catalog.fillColorOptions,
        )
    }

    /**
     * One item per BottomKey in declaration order; an item is selected when its panel is the
     * active one, except ImportImages, which names the Garment panel but is never marked. For
     * example, with activePanel Garment no item is selected.
     */
    fun buildBottomItems(expand: Boolean): List<FunctionBarItem> = BottomKey.entries.map { FunctionBarItem(it, it != BottomKey.ImportImages && it.panel == activePanel) }

    /**
     * Document-level undo and redo flags (layer history, not strokes); approved is supplied by the
     * caller, such as EditorController.adjustApproved.
     */
    fun buildAdjustState(approved: Boolean) = AdjustState(canUndo, canRedo, approved)

    /** Leaving with changes not saved asks first. */
    fun resolveItemState(activeLayer: String?) = ItemState(canUndo && !editor.saved, R.string.fashion_editor_dialog_exit_unsaved_content)

    /**
     * Only visible layers go to the canvas, highest zIndex first, each paired with its bounds in
     * DesignRenderer pixels; EditorCanvas hit-tests in that order, so the topmost layer under a
     * tap wins. rendered() is cached in the view model, so repeated calls for an unchanged
     * document reuse one bitmap.
     */
    fun toCanvasState(selection: String?, approved: Boolean) = CanvasState(
        editor.rendered().asImageBitmap(),
        document.layers.filter { it.isVisible }.sortedByDescending { it.zIndex }.map { it to editor.boundsOf(it) },
        document.selectedLayerId,
        activePanel == ToolPanel.Paint,
    )
}

/**
 * Read-only view for the tool panels; every method reads through the snapshot on each call, and
 * lookups by id give null or an empty string when the selected garment, colour or category is not
 * in the catalogue.
 */
class EditorPanelState(private val state: FashionEditorState) {
    private val doc get() = state.document
    fun activeTool() = doc.activeToolPanel
    fun maskList() = state.catalog.shapes.map { MaskItem(it.id, it.title, it.assetPath) }
    fun selectedMaskIndex() = doc.selectedShapeIndex
    /**
     * The colour panel shows only when the route allows garment colour changes; the view model
     * refuses SelectColor with a message otherwise.
     */
    fun colorPanel() = ColorPanel(state.editor.route.allowGarmentColorChange)
    /**
     * The catalogue Garment whose id matches the document's selected garment id; null when that id
     * is empty or unknown.
     */
    fun selectedColor(): Garment? = state.catalog.garments.firstOrNull { it.id == doc.selectedGarmentId }
    /**
     * Key of the selected colour within that garment, or an empty string when either lookup fails.
     */
    fun selectedColorKey() = selectedColor()?.colors?.firstOrNull { it.id == doc.selectedColorId }?.key.orEmpty()
    fun colorTitle() = selectedColor()?.type.orEmpty()
    fun filterList() = state.catalog.gpuImageFilters
    /**
     * Only a selected StickerLayer yields a value; a text or image selection, or none, gives null,
     * matching ApplyFilterToSelection's refusal for anything but a sticker.
     */
    fun filterSelection(): FashionSticker? = (doc.layers.firstOrNull { it.id == doc.selectedLayerId } as? StickerLayer)
        ?.let { FashionSticker(it.id, it.bitmapKey, it.assetPath, it.filterIndex) }
    fun stickers() = state.catalog.stickers
    fun selectedCategory() = doc.selectedStickerCategoryId
    /**
     * Title of the selected sticker category, or an empty string when no category matches.
     */
    fun stickerTitle() = stickers().firstOrNull { it.id == doc.selectedStickerCategoryId }?.title.orEmpty()
    /**
     * Can be null: the map holds only bitmaps the view model has loaded, restored or imported so
     * far.
     */
    fun bitmap(key: String) = state.editor.bitmaps[key]

    class ColorPanel(private val visible: Boolean) {
        fun isVisible() = visible
    }
}

/**
 * The draft's text, style and active function, the fonts, then the catalogue's stroke colours as
 * text colours and its fill colours as background colours.
 */
data class TextPanelState(val state: FashionEditorTextState, val fonts: List<FontItem>, val textColors: List<Color>, val backgroundColors: List<Color>)

data class PaintPanelState(
    val graffiti: GraffitiState,
    val brushes: List<FashionEditorGraffitiBrushItem>,
    val colors: List<FashionEditorGraffitiBrushColorItem>,
    val canUndo: Boolean,
    private val strokeRedo: Boolean,
) {
    fun canRedo() = strokeRedo
}

/**
 * groups carries the catalogue's sticker groups and bitmaps the view model's live map, so the
 * panel can look up a layer's bitmap by its key.
 */
data class LayerPanelState(val layers: List<Layer>, val selectedLayerId: String?, val groups: List<LayerGroup>, val bitmaps: Map<String, Bitmap>)

/** The bottom bar's tools; each opens its panel (text opens a new text draft). */
enum class BottomKey(val labelRes: Int, val iconRes: Int, val panel: ToolPanel) {
    /**
     * ImportImages names the Garment panel but never activates it: toBottomEvents sends
     * CreatePoster instead, and buildBottomItems never marks it selected.
     */
    ImportImages(R.string.fashion_editor_function_import_images, R.drawable.ic_import_image, ToolPanel.Garment),
    Color(R.string.fashion_editor_function_color, R.drawable.ic_color, ToolPanel.Color),
    Mask(R.string.fashion_editor_function_mask, R.drawable.ic_mask, ToolPanel.Mask),
    Filter(R.string.fashion_editor_function_filter, R.drawable.ic_filter, ToolPanel.Filters),
    Stickers(R.string.fashion_editor_function_stickers, R.drawable.ic_stickers, ToolPanel.Stickers),
    Text(R.string.fashion_editor_function_text, R.drawable.ic_text, ToolPanel.Text),
    Graffiti(R.string.fashion_editor_function_graffiti, R.drawable.ic_graffiti, ToolPanel.Paint);

    /** Import images makes a collage (the puzzle page) that comes back as the main image. */
    fun toBottomEvents(state: FashionEditorState): List<BottomEvent> = listOf(
        when (this) {
            ImportImages -> BottomEvent.CreatePoster
            // Text starts a fresh draft rather than only showing the panel, since buildTextState
            // is null without a draft.
            Text -> BottomEvent.Dispatch(EditorAction.EditorDraftAction.OpenEditorForNewText.INSTANCE)
            else -> BottomEvent.Dispatch(EditorAction.ActivateToolPanel(panel))
        },
    )
}

data class FunctionBarItem(val key: BottomKey, val selected: Boolean)

sealed interface BottomEvent {
    data class Dispatch(val action: EditorAction) : BottomEvent
    data object CreatePoster : BottomEvent
    data class Toggle(val enabled: Boolean) : BottomEvent
}

sealed interface ItemEvent {
    data class Dispatch(val action: EditorAction) : ItemEvent
    data object ClearSelection : ItemEvent
    data class SelectItem(val itemId: String) : ItemEvent
}

/**
 * Undo first, then Redo, each enabled by the matching document history flag.
 */
data class AdjustState(val canUndo: Boolean, val canRedo: Boolean, val approved: Boolean) {
    fun toFunctionBarItems() = listOf(FloatingItem(FloatingKey.Undo, canUndo), FloatingItem(FloatingKey.Redo, canRedo))
}

enum class FloatingKey(val labelRes: Int) {
    Undo(R.string.fashion_editor_floating_function_undo),
    Redo(R.string.fashion_editor_floating_function_redo);

    /**
     * Both keys dispatch the document-level history actions; stroke undo and redo go through
     * StrokeAction instead.
     */
    fun itemEvents(): List<ItemEvent> = listOf(
        ItemEvent.Dispatch(if (this == Undo) EditorAction.HistoryAction.Undo.INSTANCE else EditorAction.HistoryAction.Redo.INSTANCE),
    )

    fun toggleEvents(checked: Boolean): List<ItemEvent> = emptyList()
}

data class FloatingItem(val key: FloatingKey, val enabled: Boolean)

data class ItemState(val isActive: Boolean, val messageRes: Int)

val itemDialogTitleRes = R.string.fashion_editor_dialog_title_prompt

/** The floating card over the canvas: undo, redo, save, share and done. */
@Composable
fun FloatingFunctionCard(
    items: List<FloatingItem>,
    onItemSelected: (FloatingKey) -> Unit,
    onItemToggled: (FloatingKey, Boolean) -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // History items are greyed and not clickable while disabled; save, share and done are always
    // clickable, whatever the document state.
    Row(
        modifier.background(Color.White, RoundedCornerShape(20.dp)).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items.forEach { item ->
            Text(stringResource(item.key.labelRes), color = if (item.enabled) Color(0xFF333333) else Color(0xFFBBBBBB),
                modifier = Modifier.appClickable(enabled = item.enabled) { onItemSelected(item.key) })
        }
        Text(stringResource(R.string.fashion_editor_floating_save), color = Color(0xFFD72623), modifier = Modifier.appClickable(onClick = onSave))
        Text(stringResource(R.string.fashion_editor_floating_share), color = Color(0xFF333333), modifier = Modifier.appClickable(onClick = onShare))
        Text(stringResource(R.string.fashion_editor_dialog_confirm), color = Color(0xFF333333), modifier = Modifier.appClickable(onClick = onDone))
    }
}

/** The editor's UI-side state: dialogs, the canvas selection and the full sticker panel. */
class EditorController(val sessionId: String) {
    /**
     * Id of the layer awaiting delete confirmation; null means no delete dialog is shown.
     */
    var dialogState by mutableStateOf<String?>(null)
        private set
    var resetDialog by mutableStateOf(false)
        private set
    /**
     * True while the unsaved-changes exit dialog shows; set by completeChanges, cleared by
     * dismissItemDialog or setDialogActive(false).
     */
    var itemState by mutableStateOf(false)
        private set
    /**
     * Starts true and then follows the active panel's hasSecondaryBar once syncPanelApproval runs.
     */
    var adjustApproved by mutableStateOf(true)
        private set
    /**
     * Mirrors the document's selection after syncSession, while canvasSelection is the canvas's
     * own copy, changed by selectLocalLayer, clearLocalLayer and handleRestore.
     */
    var activeLayer by mutableStateOf<String?>(null)
        private set
    var canvasSelection by mutableStateOf<String?>(null)
        private set
    /**
     * Backs hasSelection: reset opens the full sticker panel, and refresh or hiding the bottom bar
     * closes it.
     */
    private var stickerPanelOpen by mutableStateOf(false)
    private var optionEnabled by mutableStateOf(false)

    /** Done: with unsaved changes the exit dialog asks first, else the editor closes. */
    fun completeChanges(isActive: Boolean, onBack: () -> Unit) = if (isActive) itemState = true else onBack()

    /**
     * Copies the document's selection into the canvas copy, e.g. after a draft is restored with a
     * layer selected.
     */
    fun handleRestore(state: FashionEditorState) {
        canvasSelection = state.document.selectedLayerId
    }

    fun syncPanelApproval(panel: ToolPanel) {
        adjustApproved = panel.hasSecondaryBar
    }

    /**
     * Hiding the bottom bar also closes the full sticker panel; showing it leaves the panel as it
     * was.
     */
    fun handleBottomBarVisibility(visible: Boolean) {
        if (!visible) stickerPanelOpen = false
    }

    fun syncSession(state: FashionEditorState) {
        activeLayer = state.document.selectedLayerId
    }

    fun handleUndoSignal(signal: Long, state: FashionEditorState) = Unit

    /**
     * Only deactivation acts, closing the exit dialog; passing true changes nothing.
     */
    fun setDialogActive(active: Boolean) {
        if (!active) itemState = false
    }

    fun dismissDeleteDialog() {
        dialogState = null
    }

    fun dismissResetDialog() {
        resetDialog = false
    }

    fun completeReset() {
        resetDialog = false
    }

    fun dismissItemDialog() {
        itemState = false
    }

    fun enableOption() {
        optionEnabled = true
    }

    fun disableOption() {
        optionEnabled = false
    }

    fun clearLocalLayer() {
        canvasSelection = null
    }

    fun selectLocalLayer(id: String) {
        canvasSelection = id
    }

    /** The full sticker panel is open ("all stickers"). */
    fun hasSelection() = stickerPanelOpen

    fun refresh() {
        stickerPanelOpen = false
    }

    fun reset() {
        stickerPanelOpen = true
    }

    /** A layer's delete asks first (the delete dialog holds its id). */
    fun toggle(layerId: String) {
        dialogState = layerId
    }
}

/**
 * One controller per session key and store pair; a different key or store builds a fresh one,
 * dropping the dialog and selection flags.
 */
@Composable
fun rememberEditorController(sessionId: String, store: SessionStorage): EditorController = remember(sessionId, store) { EditorController(sessionId) }

/** The canvas's own events beside its callbacks: a double tap on a text layer edits it. */
sealed interface CanvasEditorEvent {
    /**
     * Only text layers produce this; FashionEditorEntry turns it into Select followed by
     * OpenEditor for that layer.
     */
    data class EditText(val layerId: String) : CanvasEditorEvent
}

/**
 * image is the whole rendered design; layers are the visible ones, top first, with bounds in
 * DesignRenderer pixels.
 */
data class CanvasState(val image: ImageBitmap, val layers: List<Pair<Layer, RectF>>, val selectedId: String?, val paintMode: Boolean)

/**
 * The design as drawn by DesignRenderer. Outside paint mode a tap selects the top layer under it
 * (or clears the selection), a drag moves the selected layer, a double tap edits a text layer; in
 * paint mode a drag draws a stroke.
 */
@Composable
fun EditorCanvas(
    state: CanvasState,
    modifier: Modifier = Modifier,
    onEvent: (CanvasEditorEvent) -> Unit,
    onSelectLayer: (String) -> Unit,
    onClearSelection: () -> Unit,
    onUpdateTransform: (String, Transform) -> Unit,
    onDeleteSelected: () -> Unit,
    onResetDraft: () -> Unit,
    onUpdateDraftTransform: (Transform) -> Unit,
    onBeginErase: (Float, Float) -> Unit,
    onAppendErasePoint: (Float, Float) -> Unit,
    onEndErase: () -> Unit,
) {
    /**
     * The gesture loops started in pointerInput outlive recompositions; reading current gives them
     * the latest layers, selection and transforms instead of those captured when they started.
     */
    val current by androidx.compose.runtime.rememberUpdatedState(state)
    /**
     * x and y are fractions of the drawn image; scaling by WIDTH and HEIGHT puts them in the
     * bounds' pixel space, so a tap at (0.5, 0.5) tests the design's centre. The main ImageLayer
     * is skipped, so only stickers and text can be hit, and the first match is the topmost.
     */
    fun hit(x: Float, y: Float) = current.layers.firstOrNull { (layer, r) -> layer !is ImageLayer && r.contains(x * DesignRenderer.WIDTH, y * DesignRenderer.HEIGHT) }?.first
    Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
        Image(
            state.image, null,
            Modifier.fillMaxWidth().aspectRatio(DesignRenderer.WIDTH / DesignRenderer.HEIGHT.toFloat()).testTag("fashion_editor_canvas")
                .pointerInput(state.paintMode) {
                    // pointerInput is keyed on paintMode, so switching mode restarts this block
                    // with the other gesture set. Positions are divided by the image size to give
                    // the 0 to 1 fractions that strokes store.
                    if (current.paintMode) {
                        detectDragGestures(
                            onDragStart = { onBeginErase(it.x / size.width, it.y / size.height) },
                            onDragEnd = onEndErase,
                            onDrag = { change, _ -> onAppendErasePoint(change.position.x / size.width, change.position.y / size.height) },
                        )
                    } else {
                        // Drag deltas become fractions of the image and are added to the selected
                        // layer's centre; e.g. a 54-pixel drag on a 540-pixel-wide image moves it
                        // 0.1 to the right. With no selection the drag does nothing, and the view
                        // model ignores UpdateTransform for a locked layer.
                        detectDragGestures { _, drag ->
                            val selected = current.layers.firstOrNull { it.first.id == current.selectedId }?.first ?: return@detectDragGestures
                            val t = selected.transform
                            onUpdateTransform(selected.id, t.copy(centerXFraction = t.centerXFraction + drag.x / size.width,
                                centerYFraction = t.centerYFraction + drag.y / size.height))
                        }
                    }
                }
                .pointerInput(state.paintMode) {
                    // Taps do nothing in paint mode. A tap on empty space, or only on the main
                    // image, clears the selection; a double tap acts only on a text layer.
                    if (!current.paintMode) detectTapGestures(
                        onDoubleTap = { p -> (hit(p.x / size.width, p.y / size.height) as? TextLayer)?.let { onEvent(CanvasEditorEvent.EditText(it.id)) } },
                        onTap = { p -> hit(p.x / size.width, p.y / size.height)?.let { onSelectLayer(it.id) } ?: onClearSelection() },
                    )
                },
            contentScale = ContentScale.Fit,
        )
    }
}
