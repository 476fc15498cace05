/*
 * Builds the fixed lists of storyboards, photo frames and borders once, at construction, with
 * labels from string resources. It also reads their asset images on request.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import com.sydero.fashionDesign.R

/** The puzzle page's storyboards, photo frames and borders; their images are in assets/puzzle. */
class PuzzleRepository(private val context: Context) {

    /**
     * Labels count from 1 by list position. grid_four, third in the list, gets number 3 and
     * preview path puzzle/storyboard_grid_four.png. Its cells are quarter-page fractions.
     */
    val pages: List<PageTemplate> = listOf(
        "two_columns" to listOf(RectF(0f, 0f, 0.5f, 1f), RectF(0.5f, 0f, 1f, 1f)),
        "two_rows" to listOf(RectF(0f, 0f, 1f, 0.5f), RectF(0f, 0.5f, 1f, 1f)),
        "grid_four" to listOf(
            RectF(0f, 0f, 0.5f, 0.5f), RectF(0.5f, 0f, 1f, 0.5f),
            RectF(0f, 0.5f, 0.5f, 1f), RectF(0.5f, 0.5f, 1f, 1f),
        ),
    ).mapIndexed { index, (id, cells) ->
        PageTemplate(id, context.getString(R.string.puzzle_page_template_label, index + 1), "puzzle/storyboard_$id.png", cells)
    }

    /**
     * Same numbering; each image is puzzle/<id>.png.
     */
    val templates: List<PieceTemplate> = listOf("frame_rose", "frame_mint").mapIndexed { index, id ->
        PieceTemplate(id, context.getString(R.string.puzzle_page_phone_frame_label, index + 1), "puzzle/$id.png")
    }

    /**
     * Same numbering and path pattern, under the border label.
     */
    val stickers: List<PieceTemplate> = listOf("border_gold", "border_navy").mapIndexed { index, id ->
        PieceTemplate(id, context.getString(R.string.puzzle_page_puzzle_frame_label, index + 1), "puzzle/$id.png")
    }

    /** The asset image at path, or null when it cannot be read. */
    fun loadBitmap(path: String): Bitmap? =
        runCatching { context.assets.open(path).use(BitmapFactory::decodeStream) }.getOrNull()
}
