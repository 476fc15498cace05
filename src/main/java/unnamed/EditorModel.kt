package unnamed

import android.graphics.Bitmap
import com.sydero.fashionDesign.R

/*
 * The fashion editor's one layer model and document state, as SessionStore reads and writes them.
 * Colours are ARGB ints (SessionStore stores them so); composables turn them into Color(argb).
 */

/** The editor's tool panels; the bottom bar and the panel host switch on them. */
enum class ToolPanel {
    Garment, Mask, Color, Filters, Stickers, Text, Paint, Layers;

    /** Full-screen panels (text, paint) hide the bottom bar and the floating card. */
    val hasSecondaryBar: Boolean get() = this != Text && this != Paint

    fun resolveBackAction(deleteDialogOpen: Boolean): BackAction = when {
        deleteDialogOpen -> BackAction.None
        this == Layers -> BackAction.DismissLayerPanel
        hasSecondaryBar -> BackAction.RequestExit
        else -> BackAction.None
    }
}

enum class BackAction { None, DismissLayerPanel, RequestExit }

enum class Alignment { Start, Center, End }

enum class EditorFunction(val id: Int, val labelRes: Int, val iconRes: Int) {
    Font(0, R.string.fashion_editor_text_function_font, R.drawable.ic_text_font),
    TextColor(1, R.string.fashion_editor_text_function_text_color, R.drawable.ic_text_color),
    BackgroundColor(2, R.string.fashion_editor_text_function_background_color, R.drawable.ic_text_background_color),
    Alignment(3, R.string.fashion_editor_text_function_alignment, R.drawable.ic_text_alignment),
    TextSpacing(4, R.string.fashion_editor_text_function_text_spacing, R.drawable.ic_text_spacing),
}

data class Transform(
    val centerXFraction: Float = 0.5f,
    val centerYFraction: Float = 0.5f,
    val scale: Float = 1f,
    val rotationDegrees: Float = 0f,
)

data class TextStyle(
    val color: Int = 0xFF000000.toInt(),
    val backgroundColor: Int = 0,
    val fontStyleIndex: Int = 0,
    val fontSizeSp: Float = 30f,
    val alignment: Alignment = Alignment.Center,
    val letterSpacing: Float = 0f,
    val lineWidthFraction: Float = 0.28f,
)

sealed interface Layer {
    val id: String
    val transform: Transform
    val zIndex: Int
    val isVisible: Boolean
    val isLocked: Boolean
}

/** The main image (the opened template or an imported photo); it stays below every other layer. */
data class ImageLayer(
    override val id: String,
    val bitmapKey: String,
    val aspectRatio: Float,
    override val transform: Transform = Transform(),
    override val zIndex: Int = 0,
    override val isVisible: Boolean = true,
    override val isLocked: Boolean = false,
) : Layer

data class StickerLayer(
    override val id: String,
    val assetPath: String?,
    val bitmapKey: String?,
    val aspectRatio: Float,
    val baseWidthFraction: Float = 0.24f,
    val filterIndex: Int = 0,
    override val transform: Transform = Transform(),
    override val zIndex: Int = 1,
    override val isVisible: Boolean = true,
    override val isLocked: Boolean = false,
) : Layer {
    /** The layer panel's names: the stored bitmap (a committed drawing) and whether it came from the catalogue. */
    val filePath: String? get() = bitmapKey
    val isSticker: Boolean get() = assetPath != null
}

data class TextLayer(
    override val id: String,
    val text: String,
    val style: TextStyle = TextStyle(),
    override val transform: Transform = Transform(),
    override val zIndex: Int = 1,
    override val isVisible: Boolean = true,
    override val isLocked: Boolean = false,
) : Layer

data class StrokePoint(val xFraction: Float, val yFraction: Float)

data class Stroke(
    val id: String,
    val points: List<StrokePoint>,
    val color: Int,
    val widthFraction: Float,
    val presetIndex: Int,
    val isEraser: Boolean,
    val stampSpacingMultiplier: Float = 1f,
)

data class PaintState(
    val brushPresetIndex: Int = 1,
    val color: Int = 0xFF000000.toInt(),
    val widthFraction: Float = 0.014f,
    val isEraser: Boolean = false,
    val strokes: List<Stroke> = emptyList(),
    val currentStroke: Stroke? = null,
)

/** The text being written or edited; targetLayerId is null for a new text layer. */
data class TextEditorDraft(
    val targetLayerId: String?,
    val draftText: String = "",
    val draftStyle: TextStyle = TextStyle(),
    val draftTransform: Transform = Transform(),
    val previewZIndex: Int = 1,
    val activeFunction: EditorFunction? = EditorFunction.Font,
)

data class EditorState(
    val activeToolPanel: ToolPanel = ToolPanel.Garment,
    val selectedGarmentId: String = "",
    val selectedColorId: String = "",
    val garmentBackgroundAssetPath: String? = null,
    val selectedShapeIndex: Int = -1,
    val selectedStickerCategoryId: String = "",
    val selectedLayerId: String? = null,
    val textDraft: String = "",
    val textEditorDraft: TextEditorDraft? = null,
    val paintState: PaintState = PaintState(),
    val layers: List<Layer> = emptyList(),
)

class LoadRequest

/** Where an editor session is kept between visits (SessionStore: files/fashion_editor/sessions/<id>). */
interface SessionStorage {
    fun save(state: EditorState, undoStack: List<HistoryEntry>, redoStack: List<HistoryEntry>, bitmapProvider: @JvmSuppressWildcards (String) -> Bitmap?)

    fun load(request: LoadRequest): LoadedSession?

    fun clear()

    /** One undo step: the layers, selection and mask as they were. */
    data class HistoryEntry(val selectedShapeIndex: Int, val layers: List<Layer>, val selectedLayerId: String?)

    data class LoadedSession(
        val activeToolPanel: ToolPanel,
        val selectedGarmentId: String,
        val selectedColorId: String,
        val garmentBackgroundAssetPath: String?,
        val selectedShapeIndex: Int,
        val selectedStickerCategoryId: String,
        val layers: List<Layer>,
        val selectedLayerId: String?,
        val textDraft: String,
        val textEditorDraft: TextEditorDraft?,
        val paintState: PaintState,
        val undoStack: List<HistoryEntry>,
        val redoStack: List<HistoryEntry>,
        val bitmaps: Map<String, Bitmap>,
    )
}

/** Java-callable text of a packed Compose Color (its own toString is a mangled static). */
object ComposeColors {
    @JvmStatic
    fun text(packed: Long): String = androidx.compose.ui.graphics.Color(packed.toULong()).toString()
}
