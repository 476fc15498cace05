/*
 * Declares the puzzle page's data: the templates PuzzleRepository builds, the page state
 * PuzzleTransformModel, and the message types. PuzzleAction names the page's actions.
 * PuzzleEditEvent carries canvas edits through PuzzleEventBus, with PuzzleImageLoadResult as a
 * subset of them. UiMessage covers closing, a text, a changed piece and a finished export.
 * PuzzleLayoutRequest turns a PageTemplate's cells into a collage layout.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sydero.fashionDesign.R
import com.xiaopo.flying.puzzle.PuzzleLayout

/** A storyboard: the page's cells, each as fractions of the page, and a preview image in assets. */
data class PageTemplate(
    val id: String,
    val name: String,
    val templateStylePath: String,
    val layout: List<RectF>,
)

/** A photo frame (drawn under the collage) or a border (drawn over it), an image in assets. */
data class PieceTemplate(
    val id: String,
    val name: String,
    val modelImagePath: String,
)

/** The collage layout of one page: its cells placed in the view's bounds. */
class PuzzleLayoutRequest(private val cells: List<RectF>) : PuzzleLayout() {
    /**
     * Adds one area per cell in list order, so area i comes from cells[i]. An empty list gives a
     * layout with no areas.
     */
    override fun layout() {
        cells.forEach(::addArea)
    }
}

/**
 * Sealed with one case, so a when over it needs only PuzzleImageSource.
 */
sealed interface PuzzleImage {
    /**
     * The bus passes key together with bitmap to PuzzleView.replace when the image is added to a
     * piece.
     */
    data class PuzzleImageSource(val bitmap: Bitmap, val key: String) : PuzzleImage
}

/**
 * NONE is the only value and the one the default canvas state starts in.
 */
enum class InteractionMode { NONE }

/**
 * PuzzleTransformModel.activeTool starts at NONE; ToolEntry maps the other three.
 */
enum class PuzzleUiToolMode { NONE, STORYBOARD, FRAME, BORDER }

/**
 * Each tool except NONE has exactly one entry, and entries follow declaration order.
 */
enum class ToolEntry(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int, val tool: PuzzleUiToolMode) {
    STORYBOARD(R.drawable.ic_storyboard, R.string.puzzle_page_tool_storyboard, PuzzleUiToolMode.STORYBOARD),
    PHOTO_FRAME(R.drawable.ic_photo_frames, R.string.puzzle_page_tool_photo_frame, PuzzleUiToolMode.FRAME),
    BORDER(R.drawable.ic_border, R.string.puzzle_page_tool_border, PuzzleUiToolMode.BORDER),
}

data class PuzzleUiPiece(
    val index: Int,
    val key: String,
    val isPlaceholder: Boolean,
    val label: String,
)

class PuzzleExportResult(val bitmap: Bitmap, val width: Int, val height: Int)

data class PuzzleSplicingItem(
    val title: String,
    val background: String?,
    val foreground: String?,
    val loading: Boolean,
)

/** The puzzle page's state; PuzzlePageViewModel recomputes the hint, paths and hasPieces. */
data class PuzzleTransformModel(
    val pages: List<PageTemplate>,
    val templates: List<PieceTemplate>,
    val stickers: List<PieceTemplate>,
    val pageKey: String,
    val templateKey: String,
    val stickerKey: String = "",
    val pieces: List<PuzzleUiPiece> = emptyList(),
    val selectedPieceIndex: Int = -1,
    val exportState: PuzzleUiState = defaultPuzzleUiState(),
    val activeTool: PuzzleUiToolMode = PuzzleUiToolMode.NONE,
    val isExporting: Boolean = false,
    val showPieceBorder: Boolean = false,
    val hintText: String = "",
    val templateImagePath: String? = null,
    val stickerImagePath: String? = null,
    val hasPieces: Boolean = false,
) {
    /** A storyboard (page) is chosen. */
    val hasTemplate: Boolean get() = pageKey.isNotBlank()
}

sealed interface PuzzleAction {
    data class ToolSelected(val tool: PuzzleUiToolMode) : PuzzleAction
    data class LoadPage(val key: String) : PuzzleAction
    data class SelectTemplate(val key: String) : PuzzleAction
    data class SelectSticker(val key: String) : PuzzleAction
    data class LoadImage(val uri: Uri, val index: Int) : PuzzleAction
    data object Export : PuzzleAction
    data object Close : PuzzleAction
}

/** The edits PuzzleEventBus folds into the canvas state (PuzzleUiState) and hands on. */
sealed interface PuzzleEditEvent {
    /**
     * TouchEnable through HandleBarColor each set exactly one field of PuzzleUiState and touch
     * nothing else.
     */
    data class TouchEnable(val enabled: Boolean) : PuzzleEditEvent
    data class NeedDrawLine(val need: Boolean) : PuzzleEditEvent
    data class NeedDrawOuterLine(val need: Boolean) : PuzzleEditEvent
    data class LineSize(val size: Int) : PuzzleEditEvent
    data class PiecePadding(val padding: Float) : PuzzleEditEvent
    data class PieceRadian(val radian: Float) : PuzzleEditEvent
    data class LineColor(val color: Int) : PuzzleEditEvent
    data class SelectedLineColor(val color: Int) : PuzzleEditEvent
    data class BackgroundColor(val color: Int) : PuzzleEditEvent
    data class AnimateDuration(val duration: Int) : PuzzleEditEvent
    data class HandleBarColor(val color: Int) : PuzzleEditEvent
    /**
     * Goes to the piece the editor has selected. The bus answers with an Error instead when no
     * piece is selected.
     */
    data class AddImage(val image: PuzzleImage.PuzzleImageSource) : PuzzleEditEvent
    /**
     * Replaces every piece at once, sets quickMode and resets the selection to -1.
     */
    data class PlaceholderPieces(val images: List<PuzzleImage.PuzzleImageSource>, val quickMode: Boolean) : PuzzleEditEvent
}

/**
 * Because these are also PuzzleEditEvents, they pass through PuzzleEventBus.emit and editEvents;
 * Error leaves the canvas state unchanged.
 */
sealed interface PuzzleImageLoadResult : PuzzleEditEvent {
    data class Error(val message: String) : PuzzleImageLoadResult
    /**
     * Sets selectedPieceIndex as given; the bus does not check it against the pieces.
     */
    data class Selected(val index: Int) : PuzzleImageLoadResult
}

sealed interface UiMessage {
    data object Close : UiMessage
    data class ShowMessage(val message: String) : UiMessage
    data class PieceChanged(val index: Int) : UiMessage
    data class ExportDone(val result: PuzzleExportResult) : UiMessage
}
