/*
 * Backs a puzzle page screen on Android. It keeps the screen's state in one StateFlow of
 * PuzzleTransformModel, sends one-off messages through a SharedFlow, and drives a piece editor
 * obtained from PuzzleEventBus by emitting PuzzleEditEvent values. User input arrives through
 * onAction, which loads pages with placeholder pieces, selects templates, stickers and tools,
 * decodes picked images off the main thread, or starts an export. Export draws the editor's bitmap
 * between the template and sticker images and caps its longest edge. Every state change passes
 * through addHintModel, so the hint, image paths and piece flag stay in step with the keys.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.sydero.fashionDesign.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.PuzzleImage.PuzzleImageSource

class PuzzlePageViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val pageRepository = PuzzleRepository(application)
    /**
     * Built on first use, which is the first loadPage call from init. One white 100x100 bitmap is
     * shared by every placeholder piece of every page.
     */
    private val placeholderBitmap by lazy { createEmptyBitmap() }
    private val pageList = pageRepository.pages
    /**
     * Lookup maps by id. If two entries share an id, associateBy keeps the last one. Actions
     * carrying keys are checked against these maps.
     */
    private val pagesByKey = pageList.associateBy { it.id }
    private val templateList = pageRepository.templates
    private val templatesByKey = templateList.associateBy { it.id }
    private val stickerList = pageRepository.stickers
    private val stickersByKey = stickerList.associateBy { it.id }

    private val eventBus = PuzzleEventBus(application)
    /**
     * The starting model uses the first page key and the second template when at least two exist,
     * else the first. With templates A, B and C the page opens on B; with only A it opens on A.
     */
    private val uiState = run {
        val pageKey = pageList.firstOrNull()?.id.orEmpty()
        val templateKey = templateList.getOrNull(1)?.id
            ?: templateList.firstOrNull()?.id
            .orEmpty()
        MutableStateFlow(
            PuzzleTransformModel(
                pages = pageList,
                templates = templateList,
                stickers = stickerList,
                pageKey = pageKey,
                templateKey = templateKey
            ).addHintModel()
        )
    }

    val uiStateFlow: StateFlow<PuzzleTransformModel> = uiState.asStateFlow()

    /**
     * With no replay, a message emitted while nobody collects is dropped. The 8 extra slots let
     * tryEmit in onAction and onToolSelected succeed while collectors lag. Once they are full,
     * tryEmit returns false and the message is lost, whereas emit in coroutines suspends instead.
     */
    private val messageChannel = MutableSharedFlow<UiMessage>(extraBufferCapacity = 8)

    val messageFlow: SharedFlow<UiMessage> = messageChannel.asSharedFlow()

    /**
     * Index of the piece whose image loadImageFromUri just set, kept until the matching Selected
     * event arrives; null means nothing is waiting to be swallowed.
     */
    private var selectedPieceIndex: Int? = null

    val pieceEditor = eventBus.createPieceEditor()

    /**
     * Collectors start first, then the default edits are sent, then the first page loads with
     * force false. Because of this order, the padding and line edits from loadPage come after, and
     * override, the defaults from initDefaultEdits.
     */
    init {
        collectExportState()
        collectEditEvents()
        initDefaultEdits()
        pageList.firstOrNull()?.let { loadPage(it.id, false) }
    }

    fun onAction(action: PuzzleAction) {
        when (action) {
            is PuzzleAction.ToolSelected -> onToolSelected(action.tool)
            is PuzzleAction.LoadPage -> loadPage(action.key, true)
            is PuzzleAction.SelectTemplate -> {
                // Unknown template keys are ignored without a message, so the previous template
                // stays selected.
                if (!templatesByKey.containsKey(action.key)) {
                    return
                }
                uiState.update { model ->
                    model.copy(templateKey = action.key).addHintModel()
                }
            }

            is PuzzleAction.SelectSticker -> {
                if (!stickersByKey.containsKey(action.key)) {
                    return
                }
                // A sticker sets the gap between pieces to 10 and, through
                // updatePieceBorders(true), turns off inner lines. loadPage applies the same rule
                // when a page opens with a sticker already chosen.
                emitEdit(PuzzleEditEvent.PiecePadding(10f))
                uiState.update { model ->
                    model.copy(stickerKey = action.key).addHintModel()
                }
                updatePieceBorders(true)
            }

            is PuzzleAction.LoadImage -> loadImageFromUri(action.uri, action.index)
            PuzzleAction.Export -> exportPuzzle()
            PuzzleAction.Close -> {
                messageChannel.tryEmit(UiMessage.Close)
            }
        }
    }

    fun emitEdit(edit: PuzzleEditEvent) {
        eventBus.emit(edit)
    }

    private fun collectEditEvents() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an event still suspended in emit when a newer
            // one arrives, so a slow message collector can make earlier messages be skipped. Any
            // event that is not an Error or Selected result is ignored.
            eventBus.editEvents.collectLatest { event ->
                when (event) {
                    is PuzzleImageLoadResult.Error -> {
                        messageChannel.emit(UiMessage.ShowMessage(event.message))
                    }

                    is PuzzleImageLoadResult.Selected -> {
                        // The selection echoed back for a piece whose image was just set is swallowed once.
                        if (selectedPieceIndex != null && event.index == selectedPieceIndex
                        ) {
                            // Clearing the flag means only the first matching Selected event is
                            // swallowed. Later selections of the same piece are reported as
                            // PieceChanged again.
                            selectedPieceIndex = null
                        } else {
                            messageChannel.emit(UiMessage.PieceChanged(event.index))
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun collectExportState() {
        viewModelScope.launch {
            // Each export state from the bus overwrites both exportState and the model's
            // selectedPieceIndex, which addHintModel then reads for the hint text.
            eventBus.exportState.collectLatest { state ->
                uiState.update { model ->
                    model.copy(
                        selectedPieceIndex = state.selectedPieceIndex,
                        exportState = state
                    ).addHintModel()
                }
            }
        }
    }

    private fun loadImageFromUri(uri: Uri, index: Int) {
        viewModelScope.launch {
            // A missing stream, data that BitmapFactory cannot decode, and any exception thrown
            // while reading all end as a null bitmap.
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    getApplication<Application>()
                        .contentResolver
                        .openInputStream(uri)
                        ?.use(BitmapFactory::decodeStream)
                }.getOrNull()
            }
            if (bitmap == null) {
                val message = string(R.string.puzzle_page_message_image_read_failure)
                messageChannel.emit(UiMessage.ShowMessage(message))
                return@launch
            }
            // The flag is set before the editor selects the piece, so the Selected event that
            // follows for this index is absorbed in collectEditEvents instead of becoming a
            // PieceChanged message.
            selectedPieceIndex = index
            pieceEditor.setSelected(index)
            val timestamp = System.currentTimeMillis()
            // The timestamp makes each image key unique even when the same uri is loaded into the
            // same piece twice; the UI piece key below leaves it out.
            val key = "$uri#$index#$timestamp"
            emitEdit(PuzzleEditEvent.AddImage(PuzzleImageSource(bitmap, key)))
            uiState.update { model ->
                val updatedPieces = model.pieces.toMutableList()
                // An index outside the current pieces still has its image sent to the editor, but
                // the UI piece list is left unchanged. The fallback label is 1-based, so index 0
                // is shown as piece 1.
                if (index in updatedPieces.indices) {
                    val label = uri.lastPathSegment
                        ?: string(R.string.puzzle_page_piece_image_label, index + 1)
                    updatedPieces[index] = PuzzleUiPiece(
                        index = index,
                        key = "$uri#$index",
                        isPlaceholder = false,
                        label = label
                    )
                }
                model.copy(pieces = updatedPieces).addHintModel()
            }
        }
    }

    private fun onToolSelected(tool: PuzzleUiToolMode) {
        val current = uiState.value
        // The frame tool needs a template; without one the tool is left unchanged and a message is
        // shown.
        if (tool == PuzzleUiToolMode.FRAME && !current.hasTemplate) {
            messageChannel.tryEmit(
                UiMessage.ShowMessage(
                    string(R.string.puzzle_page_message_select_storyboard_first)
                )
            )
            return
        }
        uiState.update { model ->
            val nextMode = if (model.activeTool == tool) {
                PuzzleUiToolMode.NONE
            } else {
                tool
            }
            model.copy(activeTool = nextMode).addHintModel()
        }
    }

    private fun exportPuzzle() {
        // A second export request while one is running is dropped.
        if (uiState.value.isExporting) {
            return
        }
        viewModelScope.launch {
            uiState.update { it.copy(isExporting = true).addHintModel() }
            // The state is read after isExporting is set, so the template and sticker paths are
            // those current when the export starts.
            val state = uiState.value
            val result = withContext(Dispatchers.Default) {
                // A null editor bitmap makes the whole result null, which is reported as an export
                // failure; in that case the template and sticker images are never loaded.
                val puzzleBitmap = pieceEditor.createBitmap() ?: return@withContext null
                val templateBitmap = state.templateImagePath?.let { pageRepository.loadBitmap(it) }
                val stickerBitmap = state.stickerImagePath?.let { pageRepository.loadBitmap(it) }
                val composite = composeBitmaps(puzzleBitmap, templateBitmap, stickerBitmap)
                // The source bitmaps are recycled once they are drawn into the composite. The
                // composite is recycled only when scaling produced a new bitmap, so the bitmap
                // handed out in the result is not recycled here.
                templateBitmap?.recycle()
                stickerBitmap?.recycle()
                puzzleBitmap.recycle()
                val limited = scaleToLimit(composite)
                if (limited != composite) {
                    composite.recycle()
                }
                PuzzleExportResult(
                    bitmap = limited,
                    width = limited.width,
                    height = limited.height
                )
            }
            // The busy flag is cleared before the outcome message is emitted, on both the success
            // and the failure path.
            uiState.update { it.copy(isExporting = false).addHintModel() }
            if (result == null) {
                messageChannel.emit(
                    UiMessage.ShowMessage(
                        string(R.string.puzzle_page_message_export_failure)
                    )
                )
            } else {
                messageChannel.emit(UiMessage.ExportDone(result))
            }
        }
    }

    private fun loadPage(pageKey: String, force: Boolean) {
        // Unknown page keys are ignored. The layout is set first because the placeholder count is
        // read back from it: 4 areas give 4 placeholders keyed placeholder-<page>-0 to -3, and no
        // layout gives none.
        val page = pagesByKey[pageKey] ?: return
        pieceEditor.setPuzzleLayout(PuzzleLayoutRequest(page.layout))
        val count = pieceEditor.puzzleLayout?.areaCount ?: 0
        val placeholders = buildList(count) {
            repeat(count) { index ->
                add(
                    PuzzleImageSource(
                        placeholderBitmap,
                        key = "placeholder-$pageKey-$index"
                    )
                )
            }
        }
        emitEdit(PuzzleEditEvent.PlaceholderPieces(placeholders, false))
        uiState.update { model ->
            val borderVisible = model.showPieceBorder || force
            val pieces = placeholders.mapIndexed { index, image ->
                PuzzleUiPiece(
                    index = index,
                    key = image.key,
                    isPlaceholder = true,
                    label = string(R.string.puzzle_page_piece_placeholder_label)
                )
            }
            model.copy(
                pageKey = pageKey,
                pieces = pieces,
                showPieceBorder = borderVisible
            ).addHintModel()
        }
        // These edits follow the state update because they read the stored sticker key. With no
        // sticker, the gap is 1 and inner lines follow the area count; with a sticker, the gap is
        // 10 and inner lines are off.
        emitEdit(PuzzleEditEvent.PiecePadding(if (uiState.value.stickerKey.isBlank()) 1f else 10f))
        updatePieceBorders(uiState.value.stickerKey.isNotBlank())
    }

    private fun initDefaultEdits() {
        // Baseline settings for the editor. loadPage and updatePieceBorders later resend padding,
        // line drawing and line color for the current page.
        emitEdit(PuzzleEditEvent.TouchEnable(true))
        emitEdit(PuzzleEditEvent.NeedDrawLine(false))
        emitEdit(PuzzleEditEvent.NeedDrawOuterLine(false))
        emitEdit(PuzzleEditEvent.LineSize(4))
        emitEdit(PuzzleEditEvent.PiecePadding(1f))
        emitEdit(PuzzleEditEvent.PieceRadian(0f))
        emitEdit(PuzzleEditEvent.LineColor(Color.BLACK))
        emitEdit(PuzzleEditEvent.SelectedLineColor(Color.BLUE))
        emitEdit(PuzzleEditEvent.BackgroundColor(Color.YELLOW))
        emitEdit(PuzzleEditEvent.AnimateDuration(300))
        emitEdit(PuzzleEditEvent.HandleBarColor(0))
    }

    private fun updatePieceBorders(hasSticker: Boolean) {
        // Inner lines are drawn only when there is no sticker and at least two areas: 3 areas and
        // no sticker give true, while 1 area or any sticker gives false. The outer line stays off
        // and the color resets to black in every case.
        val pieceCount = pieceEditor.puzzleLayout?.areaCount ?: 0
        val shouldDrawLine = if (hasSticker) {
            false
        } else {
            pieceCount > 1
        }

        emitEdit(PuzzleEditEvent.NeedDrawLine(shouldDrawLine))
        emitEdit(PuzzleEditEvent.NeedDrawOuterLine(false))
        emitEdit(PuzzleEditEvent.LineColor(Color.BLACK))
    }

    override fun onCleared() {
        pieceEditor.setOnPieceSelectedListener(null)
        pieceEditor.setOnPieceUnSelectedListener(null)
        super.onCleared()
    }

    private fun createEmptyBitmap(): Bitmap {
        return Bitmap.createBitmap(
            100,
            100,
            Bitmap.Config.ARGB_8888
        ).apply {
            eraseColor(Color.WHITE)
        }
    }

    private fun composeBitmaps(
        puzzleBitmap: Bitmap,
        templateBitmap: Bitmap?,
        stickerBitmap: Bitmap?
    ): Bitmap {
        // The output takes the editor bitmap's size. The layers, from the bottom, are a white
        // fill, the template stretched to full size, the puzzle drawn unscaled at the origin, and
        // the sticker stretched on top.
        val output = Bitmap.createBitmap(
            puzzleBitmap.width,
            puzzleBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        canvas.drawColor(Color.WHITE)
        val destination = Rect(0, 0, output.width, output.height)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        templateBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, destination, paint)
        }
        canvas.drawBitmap(puzzleBitmap, 0f, 0f, paint)
        stickerBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, destination, paint)
        }
        return output
    }

    private fun scaleToLimit(bitmap: Bitmap): Bitmap {
        // The longest edge is capped at 1080 and the aspect ratio is kept: 2160x1440 scales by 0.5
        // to 1080x720. Each side is at least 1, so 5000x1 becomes 1080x1 rather than 0 high. A
        // bitmap already within the cap is returned as the same instance, which exportPuzzle
        // checks before recycling.
        val maxEdge = max(bitmap.width, bitmap.height)
        if (maxEdge <= 1080) {
            return bitmap
        }
        val scale = min(1f, 1080f / maxEdge.toFloat())
        val targetWidth = (bitmap.width * scale)
            .roundToInt()
            .coerceAtLeast(1)
        val targetHeight = (bitmap.height * scale)
            .roundToInt()
            .coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    /**
     * Resolves a string resource from the application context, filling in any format arguments.
     */
    private fun string(@StringRes id: Int, vararg args: Any): String {
        return getApplication<Application>().getString(id, *args)
    }

    companion object

    /**
     * Inside this extension, selectedPieceIndex is the model's property, not the view model's
     * field. An index of 2 gives the selected hint with 3, and a negative index gives the default
     * hint. A template or sticker key not in its map gives a null image path.
     */
    private fun PuzzleTransformModel.addHintModel(): PuzzleTransformModel {
        val hintTextValue = if (selectedPieceIndex >= 0) {
            string(
                R.string.puzzle_page_hint_selected_piece,
                selectedPieceIndex + 1
            )
        } else {
            string(R.string.puzzle_page_hint_default)
        }
        return copy(
            hintText = hintTextValue,
            templateImagePath = templatesByKey[templateKey]?.modelImagePath,
            stickerImagePath = stickersByKey[stickerKey]?.modelImagePath,
            hasPieces = pieces.isNotEmpty()
        )
    }
}
