/*
 * Holds one editor document and applies each EditorAction to it. dispatch routes every action to a
 * handler, which changes layers through edit (one undo step, redo cleared) and changes panel,
 * paint and text-draft state by plain copies with no history. The bitmaps map is shared by layers,
 * rendering and saving: layers name bitmaps by key, bitmapFor fills the map from assets on demand,
 * and saveDraft hands bitmaps to SessionStore by key. The constructor restores the session file
 * when the route asks for persistence, and saveDesign writes the draft before the PNG so that
 * saved reads true when the design opens again.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.AndroidViewModel
import com.sydero.fashionDesign.R
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.UUID

/**
 * The fashion editor's document: applies each EditorAction to the EditorState, keeps the undo and
 * redo steps, the bitmaps the layers name, and the session on disk (SessionStore) when the route
 * asks for persistence. A rule the action breaks leaves the state as it was and sets message.
 */
class FashionEditorViewModel(application: Application, val route: FashionEditorRoute) : AndroidViewModel(application) {
    private val context get() = getApplication<Application>()
    /**
     * Built eagerly from the session key; the initial value of saved reads the time of its
     * sessionFile.
     */
    val store = SessionStore(application, route.sessionKey)
    /**
     * Keyed both by layer bitmap keys and by asset paths, in one map, so an asset loaded once is
     * reused for every layer that names it.
     */
    val bitmaps = HashMap<String, Bitmap>()
    var state by mutableStateOf(EditorState())
        private set
    var catalog by mutableStateOf(EditorCatalog())
        private set
    var message by mutableStateOf<String?>(null)
    var busy by mutableStateOf(false)
        private set
    /**
     * Each entry snapshots layers, selection and mask index. The lists are replaced, never
     * mutated, so a stored snapshot cannot change under the stack.
     */
    private var undo = listOf<SessionStorage.HistoryEntry>()
    private var redo = listOf<SessionStorage.HistoryEntry>()
    /**
     * Strokes taken off by stroke Undo, newest last; kept apart from the layer history, so
     * painting never touches undo or redo.
     */
    private var strokeRedo = listOf<Stroke>()
    val canUndo get() = undo.isNotEmpty()
    val canRedo get() = redo.isNotEmpty()
    val canRedoStroke get() = strokeRedo.isNotEmpty()

    /**
     * The catalogue loads first because the fresh-start branch picks its garment and colour from
     * it.
     */
    init {
        catalog = loadCatalog()
        // Without persistence no session is read, so each open starts fresh even when a session
        // file exists.
        val restored = if (route.enableSessionPersistence) store.load(LoadRequest()) else null
        if (restored != null) {
            // Restored bitmaps go in before anything is drawn, since restored layers only name
            // them by key.
            bitmaps.putAll(restored.bitmaps)
            undo = restored.undoStack
            redo = restored.redoStack
            state = EditorState(
                restored.activeToolPanel, restored.selectedGarmentId, restored.selectedColorId,
                restored.garmentBackgroundAssetPath, restored.selectedShapeIndex, restored.selectedStickerCategoryId,
                restored.selectedLayerId, restored.textDraft, restored.textEditorDraft, restored.paintState, restored.layers,
            )
        } else {
            // The route's garment if the catalogue has it, else the first garment; with an empty
            // catalogue the garment id stays empty.
            val garment = catalog.garments.firstOrNull { it.id == route.initialGarmentId } ?: catalog.garments.firstOrNull()
            // A template that fails to load leaves the design without a main image instead of
            // failing.
            val template = route.initialTemplateAssetPath?.let { loadImage(it) }
            // The colour is the route's, else the garment's default, else empty. The template
            // becomes the single ImageLayer under key main, its aspect being width over height,
            // e.g. 600x800 gives 0.75.
            state = EditorState(
                selectedGarmentId = garment?.id.orEmpty(),
                selectedColorId = route.initialGarmentColorId ?: garment?.colors?.firstOrNull { it.isDefault }?.id.orEmpty(),
                garmentBackgroundAssetPath = route.initialGarmentBackgroundAssetPath ?: garment?.overlay,
                layers = listOfNotNull(template?.let { addBitmap("main", it); ImageLayer("main", "main", it.width.toFloat() / it.height, isLocked = route.lockInitialGarmentBackgroundAsset) }),
            )
        }
    }

    /**
     * Blocks the calling thread until the repository finishes; on any exception the editor keeps
     * working with an empty catalogue and a message.
     */
    private fun loadCatalog(): EditorCatalog = try {
        runBlocking { EditorCatalogRepository(context, CatalogDispatchers(context)).loadCatalog() }
    } catch (e: Exception) {
        message = context.getString(R.string.fashion_editor_message_catalog_load_failure)
        EditorCatalog()
    }

    /** A catalogue asset path, or an absolute file path (a saved work). */
    fun loadImage(path: String): Bitmap? = try {
        // A leading slash means a file on disk; anything else is read from the app's assets. Any
        // exception, such as a missing asset, yields null.
        if (path.startsWith("/")) BitmapFactory.decodeFile(path) else context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Returns the key so a caller can store a bitmap and name it in one step; an existing entry
     * under the same key is replaced.
     */
    private fun addBitmap(key: String, bitmap: Bitmap): String = key.also { bitmaps[it] = bitmap }

    /** The bitmap a layer shows: its own key first, else its catalogue asset. */
    fun bitmapFor(key: String?, assetPath: String?): Bitmap? =
        key?.let { bitmaps[it] } ?: assetPath?.let { path -> bitmaps.getOrPut(path) { loadImage(path) ?: return null } }

    /**
     * The prefix plus the first 8 characters of a random UUID, e.g. sticker_1a2b3c4d.
     */
    private fun newId(prefix: String) = prefix + "_" + UUID.randomUUID().toString().take(8)

    /**
     * Sets the message only; callers return right after it, so the state stays as it was.
     */
    private fun fail(res: Int) {
        message = context.getString(res)
    }

    /**
     * A null id, or one not in the document, gives null.
     */
    private fun layer(id: String?) = state.layers.firstOrNull { it.id == id }

    /** Layers other than the main image, top first: the order the layer panel lists them in. */
    fun panelOrder(): List<Layer> = state.layers.filter { it !is ImageLayer }.sortedByDescending { it.zIndex }

    /**
     * One above the highest zIndex, or 1 for an empty document, so a new layer lands on top.
     */
    private fun topZ() = (state.layers.maxOfOrNull { it.zIndex } ?: 0) + 1

    /** Records the current layers as one undo step before a change to them. */
    private fun edit(layers: List<Layer>, selected: String? = state.selectedLayerId, shape: Int = state.selectedShapeIndex) {
        // The step keeps the state from before the change, so Undo returns to it; a new edit
        // empties redo, dropping any steps that were undone.
        undo = undo + SessionStorage.HistoryEntry(state.selectedShapeIndex, state.layers, state.selectedLayerId)
        redo = emptyList()
        state = state.copy(layers = layers, selectedLayerId = selected, selectedShapeIndex = shape)
    }

    /**
     * Replaces the layer with that id via change; an undo step is recorded even when no layer
     * matches.
     */
    private fun update(id: String, change: (Layer) -> Layer) = edit(state.layers.map { if (it.id == id) change(it) else it })

    fun dispatch(action: EditorAction) {
        // Cleared first, so any message shown after dispatch belongs to this action.
        message = null
        val before = design(state)
        when (action) {
            is EditorAction.LoadCatalog -> catalog = loadCatalog()
            is EditorAction.ActivateToolPanel -> state = state.copy(activeToolPanel = action.panel)
            is EditorAction.SelectAction -> select(action)
            is EditorAction.HistoryAction.Undo -> undo.lastOrNull()?.let { step ->
                redo = redo + SessionStorage.HistoryEntry(state.selectedShapeIndex, state.layers, state.selectedLayerId)
                // The current state goes onto redo before the last step is taken off, so Redo can
                // come back to it; with empty undo nothing happens.
                undo = undo.dropLast(1)
                state = state.copy(layers = step.layers, selectedLayerId = step.selectedLayerId, selectedShapeIndex = step.selectedShapeIndex)
            }
            is EditorAction.HistoryAction.Redo -> redo.lastOrNull()?.let { step ->
                undo = undo + SessionStorage.HistoryEntry(state.selectedShapeIndex, state.layers, state.selectedLayerId)
                // Mirror of Undo: the current state joins undo and the last redo step is applied.
                redo = redo.dropLast(1)
                state = state.copy(layers = step.layers, selectedLayerId = step.selectedLayerId, selectedShapeIndex = step.selectedShapeIndex)
            }
            is EditorAction.LayerAction -> layerAction(action)
            is EditorAction.ExportAction -> saveDesign()
            is EditorAction.CropAction.Clear -> Unit
            is EditorAction.CropAction.Apply -> state.layers.firstOrNull { it is ImageLayer }?.let { main ->
                update(main.id) { (it as ImageLayer).copy(bitmapKey = action.bitmapKey, aspectRatio = action.aspectRatio) }
            }
            is EditorAction.StrokeAction -> stroke(action)
            is EditorAction.BusyAction.SetBusy -> busy = action.busy
            is EditorAction.BusyAction.Clear -> busy = false
            is EditorAction.AssetAction -> asset(action)
            is EditorAction.EditorDraftAction -> draft(action)
        }
        // Any action except export that changes the compared design fields marks the document
        // unsaved; a selection or panel change alone leaves saved as it was.
        if (action !is EditorAction.ExportAction && design(state) != before) saved = false
    }

    /**
     * Only these fields count as a design change; the active panel, layer selection, sticker
     * category and text drafts are left out.
     */
    private fun design(s: EditorState) = listOf(s.selectedGarmentId, s.selectedColorId, s.garmentBackgroundAssetPath,
        s.selectedShapeIndex, s.layers, s.paintState.strokes)

    /**
     * A colour change is refused for routes that disallow it; a mask shape needs a main image and
     * is recorded as an undo step with the layers unchanged.
     */
    private fun select(action: EditorAction.SelectAction) {
        when (action) {
            is EditorAction.SelectAction.SelectColor ->
                if (!route.allowGarmentColorChange) fail(R.string.fashion_editor_message_template_color_change_unsupported)
                else state = state.copy(selectedColorId = action.colorId)
            is EditorAction.SelectAction.SelectMaskShape ->
                if (state.layers.none { it is ImageLayer }) fail(R.string.fashion_editor_message_mask_requires_main_image)
                else edit(state.layers, shape = action.index)
        }
    }

    private fun layerAction(action: EditorAction.LayerAction) {
        when (action) {
            is EditorAction.LayerAction.Select -> state = state.copy(selectedLayerId = action.layerId)
            is EditorAction.LayerAction.ClearSelection -> state = state.copy(selectedLayerId = null)
            is EditorAction.LayerAction.ToggleVisibility -> update(action.layerId) { it.with(visible = !it.isVisible) }
            is EditorAction.LayerAction.ToggleLock -> update(action.layerId) { it.with(locked = !it.isLocked) }
            is EditorAction.LayerAction.Delete -> edit(state.layers.filter { it.id != action.layerId },
                selected = state.selectedLayerId.takeIf { it != action.layerId })
            is EditorAction.LayerAction.DeleteSelected -> layer(state.selectedLayerId)?.let {
                // With no selection nothing happens; unlike Delete, this always clears the
                // selection.
                edit(state.layers - it, selected = null)
            }
            is EditorAction.LayerAction.Copy -> layer(action.layerId)?.takeIf { it !is ImageLayer }?.let { source ->
                val copy = source.with(id = newId("copy"), z = topZ(), locked = false,
                    transform = source.transform.copy(centerXFraction = source.transform.centerXFraction + 0.05f,
                        centerYFraction = source.transform.centerYFraction + 0.05f))
                // The copy is offset by 0.05 of the width and height, placed on top, unlocked, and
                // selected; the main image is never copied.
                edit(state.layers + copy, selected = copy.id)
            }
            is EditorAction.LayerAction.UpdateTransform -> layer(action.layerId)?.takeIf { !it.isLocked }?.let {
                // A locked or unknown layer ignores the transform without a message; each accepted
                // transform is its own undo step.
                update(it.id) { l -> l.with(transform = action.transform) }
            }
            is EditorAction.LayerAction.ReorderByDrag -> {
                // The main image cannot be reordered, since panelOrder leaves it out.
                val moving = layer(action.layerId)?.takeIf { it !is ImageLayer } ?: return
                if (moving.isLocked) return fail(R.string.fashion_editor_message_locked_layer_reorder)
                val order = panelOrder().toMutableList()
                order.remove(moving)
                // The index counts from the top of the list after the layer is removed and is
                // clamped, so an index past the end puts the layer at the bottom.
                order.add(action.targetIndexFromTop.coerceIn(0, order.size), moving)
                // zIndex is reassigned from the list: the top gets its size and the bottom gets 1,
                // e.g. [A, B, C] gives A 3, B 2, C 1. Layers outside the list, the main image
                // among them, keep their zIndex.
                val z = order.withIndex().associate { (i, l) -> l.id to order.size - i }
                edit(state.layers.map { l -> z[l.id]?.let { l.with(z = it) } ?: l })
            }
        }
    }

    /**
     * Paint settings and the stroke in progress change without undo steps; only CommitAsSticker
     * records one.
     */
    private fun stroke(action: EditorAction.StrokeAction) {
        val paint = state.paintState
        fun set(p: PaintState) { state = state.copy(paintState = p) }
        when (action) {
            is EditorAction.StrokeAction.SetPreset -> set(paint.copy(brushPresetIndex = action.index, isEraser = false))
            is EditorAction.StrokeAction.SetColor -> set(paint.copy(color = Color(action.color.toULong()).toArgb(), isEraser = false))
            is EditorAction.StrokeAction.SetWidthFraction -> set(paint.copy(widthFraction = action.widthFraction))
            is EditorAction.StrokeAction.SetEraserEnabled -> set(paint.copy(isEraser = action.enabled))
            is EditorAction.StrokeAction.BeginStroke -> set(paint.copy(currentStroke = Stroke(newId("stroke"),
                listOf(StrokePoint(action.xFraction, action.yFraction)), paint.color, paint.widthFraction, paint.brushPresetIndex, paint.isEraser)))
            is EditorAction.StrokeAction.AppendPoint -> paint.currentStroke?.let {
                set(paint.copy(currentStroke = it.copy(points = it.points + StrokePoint(action.xFraction, action.yFraction))))
            }
            is EditorAction.StrokeAction.EndStroke -> paint.currentStroke?.let {
                // A finished stroke empties stroke redo, as a new edit empties redo for layers.
                strokeRedo = emptyList()
                set(paint.copy(strokes = paint.strokes + it, currentStroke = null))
            }
            is EditorAction.StrokeAction.Undo -> paint.strokes.lastOrNull()?.let {
                // Undo moves the last stroke onto strokeRedo, and Redo moves it back.
                strokeRedo = strokeRedo + it
                set(paint.copy(strokes = paint.strokes.dropLast(1)))
            }
            is EditorAction.StrokeAction.Redo -> strokeRedo.lastOrNull()?.let {
                strokeRedo = strokeRedo.dropLast(1)
                set(paint.copy(strokes = paint.strokes + it))
            }
            is EditorAction.StrokeAction.ClearStrokes -> set(paint.copy(strokes = emptyList(), currentStroke = null))
            is EditorAction.StrokeAction.CommitAsSticker -> {
                if (paint.strokes.isEmpty()) return fail(R.string.fashion_editor_message_paint_sticker_requires_stroke)
                // Strokes are drawn at full design size into one bitmap, which becomes a sticker
                // on top whose id and bitmap key are the same value. Adding it is one undo step;
                // clearing the strokes and returning to the Garment panel afterwards is not.
                val bitmap = DesignRenderer.renderStrokes(paint.strokes, DesignRenderer.WIDTH, DesignRenderer.HEIGHT)
                val key = addBitmap(newId("paint"), bitmap)
                val sticker = StickerLayer(key, null, key, bitmap.width.toFloat() / bitmap.height, 1f, zIndex = topZ())
                strokeRedo = emptyList()
                edit(state.layers + sticker, selected = sticker.id)
                state = state.copy(paintState = paint.copy(strokes = emptyList(), currentStroke = null), activeToolPanel = ToolPanel.Garment)
            }
            is EditorAction.StrokeAction.DismissEditor ->
                state = state.copy(paintState = paint.copy(strokes = emptyList(), currentStroke = null), activeToolPanel = ToolPanel.Garment)
        }
    }

    private fun asset(action: EditorAction.AssetAction) {
        when (action) {
            is EditorAction.AssetAction.SelectCategory -> state = state.copy(selectedStickerCategoryId = action.categoryId)
            is EditorAction.AssetAction.ApplyFilterToSelection -> {
                // The filter applies only to a selected sticker; anything else is refused with a
                // message.
                val sticker = layer(state.selectedLayerId) as? StickerLayer
                    ?: return fail(R.string.fashion_editor_message_filter_requires_sticker_selection)
                update(sticker.id) { sticker.copy(filterIndex = action.filterIndex) }
            }
            is EditorAction.AssetAction.AddAsset -> {
                // An asset that fails to load adds nothing and sets no message.
                val bitmap = bitmapFor(null, action.sticker.assetPath) ?: return
                val layer = StickerLayer(newId("sticker"), action.sticker.assetPath, null,
                    bitmap.width.toFloat() / bitmap.height, action.sticker.aspectRatio, zIndex = topZ())
                edit(state.layers + layer, selected = layer.id)
            }
        }
    }

    /**
     * Draft actions change only the draft, never the layers, until CommitEditor; with no draft
     * open the update actions do nothing.
     */
    private fun draft(action: EditorAction.EditorDraftAction) {
        val draft = state.textEditorDraft
        fun set(change: (TextEditorDraft) -> TextEditorDraft) { draft?.let { state = state.copy(textEditorDraft = change(it)) } }
        when (action) {
            is EditorAction.EditorDraftAction.SelectEditorFunction -> set { it.copy(activeFunction = action.function) }
            is EditorAction.EditorDraftAction.OpenEditor -> (layer(state.selectedLayerId) as? TextLayer)?.takeIf { !it.isLocked }?.let {
                // Only an unlocked, selected text layer opens; the draft copies its text, style,
                // transform and z, so the preview sits where the layer is.
                state = state.copy(activeToolPanel = ToolPanel.Text,
                    textEditorDraft = TextEditorDraft(it.id, it.text, it.style, it.transform, it.zIndex))
            }
            is EditorAction.EditorDraftAction.OpenEditorForNewText ->
                state = state.copy(activeToolPanel = ToolPanel.Text, textEditorDraft = TextEditorDraft(null, previewZIndex = topZ()))
            is EditorAction.EditorDraftAction.DismissEditor ->
                state = state.copy(activeToolPanel = ToolPanel.Garment, textEditorDraft = null)
            is EditorAction.EditorDraftAction.AddFromInputDraft ->
                state = state.copy(activeToolPanel = ToolPanel.Text,
                    textEditorDraft = TextEditorDraft(null, state.textDraft, previewZIndex = topZ()), textDraft = "")
            is EditorAction.EditorDraftAction.UpdateEditorDraftColor ->
                set { it.copy(draftStyle = it.draftStyle.copy(color = Color(action.color.toULong()).toArgb())) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftBackgroundColor ->
                set { it.copy(draftStyle = it.draftStyle.copy(backgroundColor = Color(action.color.toULong()).toArgb())) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftStyle -> set { it.copy(draftStyle = it.draftStyle.copy(fontStyleIndex = action.styleIndex)) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftAlignment -> set { it.copy(draftStyle = it.draftStyle.copy(alignment = action.alignment)) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftText -> set { it.copy(draftText = action.text) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftLineWidthFraction ->
                set { it.copy(draftStyle = it.draftStyle.copy(lineWidthFraction = action.lineWidthFraction)) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftLetterSpacing ->
                set { it.copy(draftStyle = it.draftStyle.copy(letterSpacing = action.letterSpacing)) }
            is EditorAction.EditorDraftAction.UpdateEditorDraftTransform -> set { it.copy(draftTransform = action.transform) }
            is EditorAction.EditorDraftAction.CommitEditor -> {
                draft ?: return
                // Blank text is refused with a message and the draft stays open. An existing
                // target has its text, style and transform replaced; otherwise a new text layer is
                // appended at the draft's preview z and selected as the last layer.
                if (draft.draftText.isBlank()) return fail(R.string.fashion_editor_message_empty_text)
                val target = draft.targetLayerId
                val layers = if (target != null) state.layers.map {
                    if (it.id == target) (it as TextLayer).copy(text = draft.draftText, style = draft.draftStyle, transform = draft.draftTransform) else it
                } else state.layers + TextLayer(newId("text"), draft.draftText, draft.draftStyle, draft.draftTransform, draft.previewZIndex)
                edit(layers, selected = target ?: layers.last().id)
                state = state.copy(activeToolPanel = ToolPanel.Garment, textEditorDraft = null)
            }
        }
    }

    /** A picture from outside (the collage page's export) becomes the main image. */
    fun importImage(key: String, bitmap: Bitmap) {
        // The bitmap is stored under the key before any layer names it. With a main image present,
        // Apply swaps that layer's bitmap key and aspect while keeping its place and transform;
        // otherwise a new ImageLayer under the same key is added.
        addBitmap(key, bitmap)
        val aspect = bitmap.width.toFloat() / bitmap.height
        if (state.layers.any { it is ImageLayer }) dispatch(EditorAction.CropAction.Apply(key, aspect))
        else edit(state.layers + ImageLayer(key, key, aspect))
    }

    /** The design as one picture: garment colour, main image (masked), stickers (filtered), text, strokes. */
    fun render(): Bitmap = DesignRenderer.render(this)

    /**
     * Cache key for rendered(): state and catalogue are compared with equals, so an equal pair
     * reuses the bitmap.
     */
    private var renderedFor: Pair<EditorState, EditorCatalog>? = null
    private var renderedBitmap: Bitmap? = null

    /** render(), kept until the document changes (the canvas asks on every recomposition). */
    fun rendered(): Bitmap {
        val key = state to catalog
        if (key != renderedFor || renderedBitmap == null) {
            renderedBitmap = render()
            renderedFor = key
        }
        return renderedBitmap!!
    }

    /** Where a layer lies on the design, in DesignRenderer's pixels. */
    fun boundsOf(layer: Layer): android.graphics.RectF = when (layer) {
        is ImageLayer -> DesignRenderer.bounds(layer.transform, 0.8f, layer.aspectRatio)
        is StickerLayer -> DesignRenderer.bounds(layer.transform, layer.baseWidthFraction, layer.aspectRatio)
        is TextLayer -> DesignRenderer.bounds(layer.transform, 0.05f * layer.text.length.coerceAtLeast(1) * layer.style.fontSizeSp / 30f, 2f)
    }

    /** Whether the document was saved since its last change (a restored draft: not newer than its saved work). */
    var saved by mutableStateOf(WorkEntry.fileFor(application, route.sessionKey).lastModified() >= store.sessionFile.lastModified())
        /**
         * Set true only by saveDesign and false by dispatch on a design change. It starts true
         * when the work file is at least as new as the session file; when neither exists both
         * times are 0, so a new design starts saved.
         */
        private set

    /**
     * Null when the selected garment or colour id is not in the catalogue.
     */
    fun garmentColor(): Color? = catalog.garments.firstOrNull { it.id == state.selectedGarmentId }
        ?.colors?.firstOrNull { it.id == state.selectedColorId }?.color

    /** Save: the draft goes to the session, then the picture to Works (files/works/<session key>.png), so the work is not older than its draft. */
    fun saveDesign(): File {
        val file = WorkEntry.fileFor(context, route.sessionKey)
        // The parent directory is created first so the first save can write the file.
        file.parentFile?.mkdirs()
        // The draft is written before the PNG, so the work file ends up newer than the session
        // file and saved reads true when the design opens again.
        saveDraft()
        // Renders fresh instead of using rendered(); PNG is lossless, so the quality value has no
        // effect.
        file.outputStream().use { render().compress(Bitmap.CompressFormat.PNG, 100, it) }
        saved = true
        return file
    }

    fun saveDraft() {
        // Does nothing without persistence; the lambda gives the store each bitmap by key.
        if (route.enableSessionPersistence) store.save(state, undo, redo) { key -> bitmaps[key] }
    }
}

/** The same layer with other common fields (a Layer is one of three data classes). */
fun Layer.with(
    id: String = this.id,
    z: Int = zIndex,
    visible: Boolean = isVisible,
    locked: Boolean = isLocked,
    transform: Transform = this.transform,
): Layer = when (this) {
    is ImageLayer -> copy(id = id, zIndex = z, isVisible = visible, isLocked = locked, transform = transform)
    is StickerLayer -> copy(id = id, zIndex = z, isVisible = visible, isLocked = locked, transform = transform)
    is TextLayer -> copy(id = id, zIndex = z, isVisible = visible, isLocked = locked, transform = transform)
}
