/*
 * Paints a whole design, at 600 by 800 unless told otherwise. The garment colour goes down first
 * (white when there is none), then each visible layer in ascending zIndex, then all brush strokes
 * on top. Layer positions are fractions of the canvas; bounds() turns a transform into a pixel
 * rectangle, and drawImage rotates that rectangle about its centre. Image layers are clipped by
 * the selected shape mask, stickers pass through their chosen filter, and text uses the font
 * picked by index. Strokes are painted on their own transparent bitmap first, so an eraser clears
 * only strokes and never the layers beneath.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.compose.ui.graphics.toArgb

/** Draws an editor document onto a bitmap: what the canvas shows and what Save writes. */
object DesignRenderer {
    const val WIDTH = 600
    const val HEIGHT = 800

    fun render(editor: FashionEditorViewModel, width: Int = WIDTH, height: Int = HEIGHT): Bitmap {
        val state = editor.state
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(editor.garmentColor()?.toArgb() ?: 0xFFFFFFFF.toInt())
        // sortedBy is stable, so layers with equal zIndex keep their list order.
        for (layer in state.layers.filter { it.isVisible }.sortedBy { it.zIndex }) {
            when (layer) {
                is ImageLayer -> editor.bitmapFor(layer.bitmapKey, null)?.let { bitmap ->
                    val mask = editor.catalog.shapes.getOrNull(state.selectedShapeIndex)?.let { editor.bitmapFor(null, it.assetPath) }
                    // An image spans 0.8 of the canvas width before scale. If no shape is selected
                    // or its asset does not load, the photo is drawn unmasked.
                    drawImage(canvas, mask?.let { masked(bitmap, it) } ?: bitmap, layer.transform, 0.8f, layer.aspectRatio)
                }
                is StickerLayer -> editor.bitmapFor(layer.bitmapKey, layer.assetPath)?.let { bitmap ->
                    drawImage(canvas, ImageFilters.apply(bitmap, layer.filterIndex), layer.transform, layer.baseWidthFraction, layer.aspectRatio)
                }
                is TextLayer -> drawText(canvas, editor, layer)
            }
        }
        // The stroke in progress is appended last, so a line shows while the finger is still down.
        canvas.drawBitmap(renderStrokes(state.paintState.strokes + listOfNotNull(state.paintState.currentStroke), width, height), 0f, 0f, null)
        return out
    }

    /**
     * Example: width fraction 0.5, scale 1.2, aspect 1.5 and centre (0.5, 0.5) on 600x800 give
     * w=360 and h=240, so the rectangle is (120,280)-(480,520). Aspect is floored at 0.01 so h
     * cannot divide by zero.
     */
    fun bounds(transform: Transform, widthFraction: Float, aspectRatio: Float, width: Int = WIDTH, height: Int = HEIGHT): RectF {
        val w = width * widthFraction * transform.scale
        val h = w / aspectRatio.coerceAtLeast(0.01f)
        val cx = width * transform.centerXFraction
        val cy = height * transform.centerYFraction
        return RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
    }

    private fun drawImage(canvas: Canvas, bitmap: Bitmap, transform: Transform, widthFraction: Float, aspectRatio: Float) {
        val rect = bounds(transform, widthFraction, aspectRatio, canvas.width, canvas.height)
        // save and restore limit the rotation to this layer, so later layers are drawn unrotated.
        canvas.save()
        canvas.rotate(transform.rotationDegrees, rect.centerX(), rect.centerY())
        canvas.drawBitmap(bitmap, null, rect, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.restore()
    }

    /** The image kept only where the mask shape is opaque. */
    fun masked(image: Bitmap, mask: Bitmap): Bitmap {
        // The mask is stretched over the image's full size. DST_IN keeps image pixels scaled by
        // the mask's alpha, so transparent parts of the mask become transparent.
        val out = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(image, 0f, 0f, null)
        val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
        canvas.drawBitmap(mask, null, RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()), paint)
        return out
    }

    private fun drawText(canvas: Canvas, editor: FashionEditorViewModel, layer: TextLayer) {
        val style = layer.style
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = style.color
            // Size grows with the layer scale and with lineWidthFraction relative to the default
            // style. For example, 20 sp at scale 1 with the default width gives 40 px.
            textSize = style.fontSizeSp * 2 * layer.transform.scale * style.lineWidthFraction / TextStyle().lineWidthFraction
            letterSpacing = style.letterSpacing
            typeface = FontProvider.getInstance(editor.getApplication()).typefaceAt(style.fontStyleIndex)
            textAlign = when (style.alignment) {
                Alignment.Start -> Paint.Align.LEFT
                Alignment.Center -> Paint.Align.CENTER
                Alignment.End -> Paint.Align.RIGHT
            }
        }
        val x = canvas.width * layer.transform.centerXFraction
        val y = canvas.height * layer.transform.centerYFraction
        // A background colour of 0 is fully transparent, so the box is skipped.
        if (style.backgroundColor != 0) {
            val width = paint.measureText(layer.text)
            // The box starts where the text starts for each alignment: at x for left, one full
            // width before x for right, and half a width before x for centre. It is padded 8 px on
            // each side and runs from one text size above the baseline to a third below it.
            val left = x - width * when (paint.textAlign) { Paint.Align.LEFT -> 0f; Paint.Align.RIGHT -> 1f; else -> 0.5f }
            canvas.drawRect(left - 8, y - paint.textSize, left + width + 8, y + paint.textSize / 3, Paint().apply { color = style.backgroundColor })
        }
        canvas.drawText(layer.text, x, y, paint)
    }

    /** Brush strokes on a transparent bitmap; an eraser stroke clears what lies under it; the dashed brush (preset 0) draws dashes. */
    fun renderStrokes(strokes: List<Stroke>, width: Int, height: Int): Bitmap {
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        for (stroke in strokes) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                // Width is a fraction of the output width, so strokes keep their proportion at any
                // size. Dashes are twice the stroke width on and twice off.
                strokeWidth = stroke.widthFraction * width
                color = stroke.color
                if (stroke.isEraser) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                else if (stroke.presetIndex == 0) pathEffect = DashPathEffect(floatArrayOf(strokeWidth * 2, strokeWidth * 2), 0f)
            }
            val path = Path()
            stroke.points.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(p.xFraction * width, p.yFraction * height) else path.lineTo(p.xFraction * width, p.yFraction * height)
            }
            // A single-point path is only a moveTo. The 0.1 px segment gives the round cap
            // something to draw, so a tap leaves a dot.
            if (stroke.points.size == 1) path.lineTo(stroke.points[0].xFraction * width + 0.1f, stroke.points[0].yFraction * height)
            canvas.drawPath(path, paint)
        }
        return out
    }
}
