/*
 * Keeps the puzzle canvas state and relays edits to it. emit checks an AddImage against the piece
 * editor's selection, folds the edit into the state flow through apply and with, and then sends it
 * on. apply also drives the PuzzleView for the two piece edits. For that reason createPieceEditor
 * has to run before any AddImage or PlaceholderPieces is emitted, because the lateinit editor is
 * read at that point.
 */
package unnamed

import android.app.Application
import com.sydero.fashionDesign.R
import com.xiaopo.flying.puzzle.PuzzleView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The canvas state with every default of PuzzleUiState's masked constructor. */
fun defaultPuzzleUiState(): PuzzleUiState = PuzzleUiState(
    emptyList<Any>(), "", "", 0, 0, emptyList<Any>(), InteractionMode.NONE, 0, 0, 0, 0, 0, 0,
    0f, 0f, false, false, false, false, false, false, false, false, false, 0L, 0x1FFFFFF, null,
)

/**
 * Carries the puzzle page's edits: each one is applied to the piece editor (the collage view) when it
 * changes the pieces, folded into the canvas state ([exportState]) and handed on ([editEvents]).
 */
class PuzzleEventBus(private val application: Application) {
    // Set only by createPieceEditor; reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var pieceEditor: PuzzleView
    private val state = MutableStateFlow(defaultPuzzleUiState())
    // No replay, so collectors see only edits sent after they subscribe. tryEmit never suspends:
    // once slow collectors fill the 32 extra slots, it returns false and that edit is not
    // delivered.
    private val events = MutableSharedFlow<PuzzleEditEvent>(extraBufferCapacity = 32)

    val exportState: StateFlow<PuzzleUiState> = state.asStateFlow()
    val editEvents: SharedFlow<PuzzleEditEvent> = events.asSharedFlow()

    // Each call builds a new view and makes it the one that later edits drive.
    fun createPieceEditor(): PuzzleView = PuzzleView(application).also { pieceEditor = it }

    fun emit(edit: PuzzleEditEvent) {
        // && short-circuits, so the editor is read here only for AddImage. A position of -1 sends
        // Error and leaves the state as it was.
        if (edit is PuzzleEditEvent.AddImage && pieceEditor.handlingPiecePosition < 0) {
            // No piece is selected (e.g. an index the layout does not have): the image has no place.
            events.tryEmit(PuzzleImageLoadResult.Error(application.getString(R.string.puzzle_page_message_image_read_failure)))
            return
        }
        // The state changes before the edit is sent, so a collector reacting to it reads
        // exportState with the edit already folded in.
        state.update { it.apply(edit) }
        events.tryEmit(edit)
    }

    // The when covers every case of the sealed hierarchy, so a new event type will not compile
    // until it is handled here.
    private fun PuzzleUiState.apply(edit: PuzzleEditEvent): PuzzleUiState = when (edit) {
        is PuzzleEditEvent.TouchEnable -> with(touchEnable = edit.enabled)
        is PuzzleEditEvent.NeedDrawLine -> with(needDrawLine = edit.need)
        is PuzzleEditEvent.NeedDrawOuterLine -> with(needDrawOuterLine = edit.need)
        is PuzzleEditEvent.LineSize -> with(lineSize = edit.size)
        is PuzzleEditEvent.PiecePadding -> with(piecePadding = edit.padding)
        is PuzzleEditEvent.PieceRadian -> with(pieceRadian = edit.radian)
        is PuzzleEditEvent.LineColor -> with(lineColor = edit.color)
        is PuzzleEditEvent.SelectedLineColor -> with(selectedLineColor = edit.color)
        is PuzzleEditEvent.BackgroundColor -> with(backgroundColor = edit.color)
        is PuzzleEditEvent.AnimateDuration -> with(animateDuration = edit.duration)
        is PuzzleEditEvent.HandleBarColor -> with(handleBarColor = edit.color)
        is PuzzleEditEvent.AddImage -> {
            // Read before replace, which puts the image into the piece the editor has selected.
            val index = pieceEditor.handlingPiecePosition
            pieceEditor.replace(edit.image.bitmap, edit.image.key)
            // Copies the list and swaps one slot. With 4 pieces, index 2 replaces pieces[2], while
            // index 5 leaves the list unchanged. renderVersion rises in both cases.
            with(pieces = pieces.toMutableList().also { if (index in it.indices) it[index] = edit.image }, renderVersion = renderVersion + 1)
        }
        is PuzzleEditEvent.PlaceholderPieces -> {
            pieceEditor.addPieces(edit.images.map { it.bitmap })
            // Replaces the whole piece list and resets the selection to -1.
            with(pieces = edit.images, quickMode = edit.quickMode, selectedPieceIndex = -1, renderVersion = renderVersion + 1)
        }
        is PuzzleImageLoadResult.Selected -> with(selectedPieceIndex = edit.index)
        is PuzzleImageLoadResult.Error -> this
    }

    // Each default is the field's current value, so callers name only what changes. The positional
    // copy must follow PuzzleUiState's constructor order, because a swapped pair of same-typed
    // fields would still compile.
    private fun PuzzleUiState.with(
        selectedPieceIndex: Int = this.selectedPieceIndex,
        pieces: List<*> = this.pieces,
        lineSize: Int = this.lineSize,
        lineColor: Int = this.lineColor,
        selectedLineColor: Int = this.selectedLineColor,
        handleBarColor: Int = this.handleBarColor,
        backgroundColor: Int = this.backgroundColor,
        animateDuration: Int = this.animateDuration,
        piecePadding: Float = this.piecePadding,
        pieceRadian: Float = this.pieceRadian,
        needDrawLine: Boolean = this.needDrawLine,
        needDrawOuterLine: Boolean = this.needDrawOuterLine,
        quickMode: Boolean = this.quickMode,
        touchEnable: Boolean = this.touchEnable,
        renderVersion: Long = this.renderVersion,
    ): PuzzleUiState = copy(
        templates, currentTemplateId, currentTemplateLabel, currentTemplateIndex, selectedPieceIndex, pieces,
        interactionMode, lineSize, lineColor, selectedLineColor, handleBarColor, backgroundColor, animateDuration,
        piecePadding, pieceRadian, needDrawLine, needDrawOuterLine, quickMode, needResetPieceMatrix, touchEnable,
        canDrag, canZoom, canSwap, canMoveLine, renderVersion,
    )
}
