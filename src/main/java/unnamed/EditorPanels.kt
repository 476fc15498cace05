/*
 * Holds the state and event types of the editor's text and paint panels, turns their events into
 * EditorActions, and draws the small Compose bars those panels use. Text events each become one
 * draft action. Paint events become one or two stroke actions, and colours are packed from Compose
 * Color into a Long. StickerImageEngine is a single process-wide holder of decoded asset bitmaps.
 * The slider, swatch and alignment bars keep no state: they draw the value they are given and
 * report the user's choice through a callback.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.sydero.fashionDesign.R
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorGraffitiBrushColorItem

/* Types the editor's panels are written against, and the small bars they name. */

data class FashionEditorTextState(val text: String, val style: Style, val selectedItem: EditorFunction?) {
    /**
     * Colours here are Compose Colors; EditorActionMapper packs them into Longs when it turns a
     * panel event into an editor action.
     */
    data class Style(
        val fontIndex: Int,
        val textColor: Color,
        val backgroundColor: Color,
        val alignment: Alignment,
        val fontSize: Float,
        val textSpacing: Float,
    )
}

sealed interface FashionEditorTextAction {
    data class TextChanged(val text: String) : FashionEditorTextAction
    data class ItemSelected(val item: EditorFunction) : FashionEditorTextAction
    data class FontChanged(val index: Int) : FashionEditorTextAction
    data class TextColorChanged(val color: Color) : FashionEditorTextAction
    data class BackgroundColorChanged(val color: Color) : FashionEditorTextAction
    data class AlignmentChanged(val alignment: Alignment) : FashionEditorTextAction
    data class FontSizeChanged(val size: Float) : FashionEditorTextAction
    data class TextSpacingChanged(val spacing: Float) : FashionEditorTextAction
    data object Dismiss : FashionEditorTextAction
    data object Confirm : FashionEditorTextAction
}

enum class FunctionType { BrushSize, Brush, BrushColor, Eraser, Clear }

data class FunctionItem(val type: FunctionType, val labelRes: Int, val iconRes: Int)

data class GraffitiState(val isEraser: Boolean, val brushSize: Float, val brushIndex: Int, val brushColor: Color)

sealed interface GraffitiAction {
    data object Close : GraffitiAction
    data object Confirm : GraffitiAction
    data object Undo : GraffitiAction
    data object Redo : GraffitiAction
    data object ClearAll : GraffitiAction
    data class SetBrushSize(val size: Float) : GraffitiAction
    data class SetEraserSize(val size: Float) : GraffitiAction
    data class SelectBrush(val index: Int) : GraffitiAction
    data class SetBrushColor(val color: Color) : GraffitiAction
    data class SelectTool(val type: FunctionType) : GraffitiAction
}

/** Turns the text and paint panels' own events into EditorActions. */
object EditorActionMapper {
    /**
     * Keeps the 64 bits of Color.value unchanged. For an sRGB colour the ARGB int sits in the
     * upper 32 bits, which BrushColorBar also reads when it builds its test tags.
     */
    private fun packed(color: Color) = color.value.toLong()

    /**
     * Maps one event to one action. Note that FontChanged carries a font index into
     * UpdateEditorDraftStyle, and the panel's font size value is sent as the draft's line width
     * fraction, not as a size in sp.
     */
    fun toTextAction(edit: FashionEditorTextAction): EditorAction = when (edit) {
        is FashionEditorTextAction.TextChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftText(edit.text)
        is FashionEditorTextAction.ItemSelected -> EditorAction.EditorDraftAction.SelectEditorFunction(edit.item)
        is FashionEditorTextAction.FontChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftStyle(edit.index)
        is FashionEditorTextAction.TextColorChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftColor(packed(edit.color))
        is FashionEditorTextAction.BackgroundColorChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftBackgroundColor(packed(edit.color))
        is FashionEditorTextAction.AlignmentChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftAlignment(edit.alignment)
        is FashionEditorTextAction.FontSizeChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftLineWidthFraction(edit.size)
        is FashionEditorTextAction.TextSpacingChanged -> EditorAction.EditorDraftAction.UpdateEditorDraftLetterSpacing(edit.spacing)
        FashionEditorTextAction.Dismiss -> EditorAction.EditorDraftAction.DismissEditor.INSTANCE
        FashionEditorTextAction.Confirm -> EditorAction.EditorDraftAction.CommitEditor.INSTANCE
    }

    /**
     * Returns a list because size events expand to two actions: first the eraser flag, then the
     * width. So dragging the brush slider also turns eraser mode off, and dragging the eraser
     * slider turns it on.
     */
    fun toGraffitiActions(event: GraffitiAction): List<EditorAction> = when (event) {
        GraffitiAction.Close -> listOf(EditorAction.StrokeAction.DismissEditor.INSTANCE)
        GraffitiAction.Confirm -> listOf(EditorAction.StrokeAction.CommitAsSticker.INSTANCE)
        GraffitiAction.Undo -> listOf(EditorAction.StrokeAction.Undo.INSTANCE)
        GraffitiAction.Redo -> listOf(EditorAction.StrokeAction.Redo.INSTANCE)
        GraffitiAction.ClearAll -> listOf(EditorAction.StrokeAction.ClearStrokes.INSTANCE)
        is GraffitiAction.SetBrushSize -> listOf(EditorAction.StrokeAction.SetEraserEnabled(false), EditorAction.StrokeAction.SetWidthFraction(event.size))
        is GraffitiAction.SetEraserSize -> listOf(EditorAction.StrokeAction.SetEraserEnabled(true), EditorAction.StrokeAction.SetWidthFraction(event.size))
        is GraffitiAction.SelectBrush -> listOf(EditorAction.StrokeAction.SetPreset(event.index))
        is GraffitiAction.SetBrushColor -> listOf(EditorAction.StrokeAction.SetColor(packed(event.color)))
        is GraffitiAction.SelectTool -> listOf(EditorAction.StrokeAction.SetEraserEnabled(event.type == FunctionType.Eraser))
    }
}

data class MaskItem(val id: Int, val label: String, val previewImage: String)

/** The selected sticker as the filter bar previews it: its stored bitmap key or its catalogue asset. */
data class FashionSticker(val id: String, val compositeKey: String?, val cachedBitmapKey: String?, val index: Int)

/** Catalogue bitmaps (stickers, mask shapes) decoded from assets once each. */
class StickerImageEngine private constructor(private val context: Context) {
    /**
     * Keyed by asset path. getOrPut treats a key mapped to null as missing, so a bitmap that
     * decoded is kept, while an asset that failed is tried again on every call.
     */
    private val cache = HashMap<String, Bitmap?>()

    fun loadBitmap(path: String): Bitmap? = cache.getOrPut(path) {
        // runCatching turns a missing asset or a thrown exception into null;
        // BitmapFactory.decodeStream also returns null for data it cannot decode.
        runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }

    companion object {
        @Volatile private var instance: StickerImageEngine? = null

        /**
         * Checks again inside synchronized, so two threads calling at once still end up with one
         * engine. It keeps the application context of the first caller, and later context
         * arguments only matter through this check.
         */
        fun getInstance(context: Context): StickerImageEngine =
            instance ?: synchronized(this) { instance ?: StickerImageEngine(context.applicationContext).also { instance = it } }

        /**
         * Another name for getInstance; both return the same engine.
         */
        fun from(context: Context): StickerImageEngine = getInstance(context)
    }
}

object FilterPreviewRenderer {
    fun render(context: Context, engine: StickerImageEngine, bitmap: Bitmap, filterId: Int): Bitmap = ImageFilters.apply(bitmap, filterId)
}

data class LayerPanelStrings(
    val title: String,
    val empty: String,
    val textLayer: String,
    val imageLayer: String,
    val stickerLayer: String,
    val mainImageLayer: String,
    val closeDescription: String,
    val lockedDescription: String,
    val unlockedDescription: String,
    val visibleDescription: String,
    val invisibleDescription: String,
    val copyDescription: String,
    val deleteDescription: String,
)

data class LayerItemState(val draggable: Boolean, val lockEnabled: Boolean, val visibilityEnabled: Boolean, val copyEnabled: Boolean)

data class LayerActionItem(val iconRes: Int, val label: String, val enabled: Boolean, val onClick: () -> Unit)

/** An image from a bitmap, a file or an asset URI. */
@Composable
fun AssetImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    /**
     * A Bitmap is drawn directly with Image. Any other model, null included, goes to Coil's
     * AsyncImage to load.
     */
    if (model is Bitmap) Image(model.asImageBitmap(), contentDescription, modifier, contentScale = contentScale)
    else AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

data class EditorSliderColors(val thumbColor: Color, val activeTrackColor: Color, val inactiveTrackColor: Color)

data class EditorSliderDimensions(val thumbRadius: Dp, val trackHeight: Dp)

@Composable
fun EditorSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    colors: EditorSliderColors,
    dimensions: EditorSliderDimensions,
    modifier: Modifier = Modifier,
) {
    /**
     * coerceIn clamps only the value that is drawn, not the caller's state, and it throws if
     * valueRange is empty.
     */
    Slider(
        value = value.coerceIn(valueRange),
        onValueChange = onValueChange,
        valueRange = valueRange,
        colors = SliderDefaults.colors(thumbColor = colors.thumbColor, activeTrackColor = colors.activeTrackColor, inactiveTrackColor = colors.inactiveTrackColor),
        modifier = modifier,
    )
}

/**
 * The thumb and the active track share the same red; only the inactive track is grey.
 */
private val sliderColors = EditorSliderColors(Color(0xFFD72623), Color(0xFFD72623), Color(0xFFE3E3E3))

@Composable
private fun SizeSlider(label: Int, value: Float, onValueChange: (Float) -> Unit, tag: String) {
    // The label takes its natural width, and the slider, with weight 1f, fills the rest of the
    // row.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Text(stringResource(label), color = Color(0xFF333333), modifier = Modifier.padding(end = 12.dp))
        // Brush and eraser share the range 0.004 to 0.06, a fraction of the canvas width. For
        // example, PaintState's default of 0.014 sits about 18% along the track: (0.014 − 0.004) /
        // 0.056 ≈ 0.18.
        EditorSlider(value, onValueChange, 0.004f..0.06f, sliderColors, EditorSliderDimensions(8.dp, 4.dp), Modifier.weight(1f).testTag(tag))
    }
}

/**
 * The test tag tells this slider apart from the eraser one, which has the same range and layout.
 */
@Composable
fun BrushSizeSlider(value: Float, onValueChange: (Float) -> Unit) =
    SizeSlider(R.string.fashion_editor_graffiti_brush_size_label, value, onValueChange, "fashion_editor_brush_size")

@Composable
fun EraserSizeSlider(value: Float, onValueChange: (Float) -> Unit) =
    SizeSlider(R.string.fashion_editor_graffiti_eraser_size_label, value, onValueChange, "fashion_editor_eraser_size")


/** Round swatches; the selected one has a red ring. */
@Composable
fun BrushColorBar(colors: List<FashionEditorGraffitiBrushColorItem>, selectedColor: Color, onSelect: (Color) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // A swatch gets the red ring when its Color equals selectedColor. If none match, every
        // ring is grey; if two items share a colour, both are ringed and their test tags are the
        // same.
        colors.forEach { item ->
            androidx.compose.foundation.layout.Box(
                Modifier.size(28.dp).clip(CircleShape).background(item.color)
                    .border(2.dp, if (item.color == selectedColor) Color(0xFFD72623) else Color(0xFFE3E3E3), CircleShape)
                    .appClickable { onSelect(item.color) }
                    .testTag("brush_color_" + Integer.toHexString(item.color.value.shr(32).toInt())),
            )
        }
    }
}

/** Start, centre and end alignment of the text being edited. */
@Composable
fun textAlignmentBar(selected: Alignment, onSelect: (Alignment) -> Unit) {
    // mapOf keeps insertion order, so the icons always appear Start, Center, End. The map is built
    // again on every recomposition.
    val icons = mapOf(Alignment.Start to R.drawable.ic_left_alignment, Alignment.Center to R.drawable.ic_center_alignment, Alignment.End to R.drawable.ic_right_alignment)
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        // The selected icon gets a 2dp red border and the others a 0dp one. Each icon's content
        // description is the enum's name, such as "Start".
        icons.forEach { (alignment, icon) ->
            Image(
                painterResource(icon), alignment.name,
                Modifier.size(28.dp).border(if (alignment == selected) 2.dp else 0.dp, Color(0xFFD72623)).appClickable { onSelect(alignment) },
            )
        }
    }
}
