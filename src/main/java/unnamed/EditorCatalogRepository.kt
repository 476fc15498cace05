/*
 * Builds the editor catalog by combining fetched garment and sticker data with asset-folder
 * listings and string resources. loadCatalog runs on the Default dispatcher, turns garment DTOs
 * into garments via toGarment and sticker categories into groups via toSection, then lists the
 * shape, font, text-style and paint-type asset folders. Filters come from a fixed resource list,
 * and stroke and fill colors come from the garments' colors. Asset names are sorted, so
 * index-based ids and titles stay stable while folder contents don't change.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import com.sydero.fashionDesign.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditorCatalogRepository(context: Context, private val dispatchers: CatalogDispatchers) : CatalogRepository {
    private val appContext = context.applicationContext
    override suspend fun loadCatalog(): EditorCatalog = withContext(Dispatchers.Default) {
        val fashions = dispatchers.garments().fetch().map { it.toGarment() }

        val local = dispatchers.sections()
            .fetch()
            .map { it.toSection() }

        // Shape ids start at 0 while their titles number from 1, so the file at index 0 is titled
        // with 1.
        val shapes = listAssetNames(
            appContext,
            "shirticnsshape"
        ).mapIndexed { index, fileName ->
            ShapeItem(
                id = index,
                title = appContext.getString(
                    R.string.fashion_editor_catalog_shape_title,
                    index + 1
                ),
                assetPath = "shirticnsshape/$fileName"
            )
        }
        // Fonts are paired with text styles only by sorted position; with three styles and two
        // fonts, the third style gets a null fontAssetPath.
        val fonts = listAssetNames(appContext, "fonts")
        // Text style ids start at 1, unlike the shape and brush ids, which start at 0.
        val textStyle =
            listAssetNames(appContext, "textstyle").mapIndexed { index, file ->
                TextStyleItem(
                    id = index + 1,
                    title = appContext.getString(
                        R.string.fashion_editor_catalog_text_style_title,
                        index + 1
                    ),
                    assetPath = "textstyle/$file",
                    fontAssetPath = fonts.getOrNull(index)?.let { "fonts/$it" }
                )
            }
        val brushTypes = listAssetNames(appContext, "painttype").mapIndexed { index, file ->
            BrushPreset(
                id = index,
                title = when (index) {
                    // Only the first two sorted paint-type files get fixed names; any later file
                    // is numbered from its index, so the third file is titled with 3.
                    0 -> appContext.getString(R.string.fashion_editor_catalog_paint_brush_dashed)
                    1 -> appContext.getString(R.string.fashion_editor_catalog_paint_brush_normal)
                    else -> appContext.getString(
                        R.string.fashion_editor_catalog_paint_brush_title,
                        index + 1
                    )
                },
                assetPath = "painttype/$file",
                strokeScale = 1f
            )
        }
        // Keeps the distinct colors of all garments in first-seen order; if no garment has colors,
        // black is the only option.
        val allColors = fashions.flatMap { it.colors }.map { it.color }.distinct().ifEmpty {
            listOf(Color.Black)
        }
        // Fill options put Transparent in front, so the fill list is always one longer than the
        // stroke list.
        EditorCatalog(
            stickers = local,
            garments = fashions,
            shapes = shapes,
            textStyle = textStyle,
            brushTypes = brushTypes,
            gpuImageFilters = buildFilters(),
            strokeColorOptions = allColors,
            fillColorOptions = listOf(Color.Transparent) + allColors
        )
    }

    /**
     * Filter ids follow list order, so inserting an entry shifts the id of every later filter.
     */
    private fun buildFilters(): List<FilterItem> = listOf(
        R.string.fashion_editor_catalog_filter_original,
        R.string.fashion_editor_catalog_filter_grayscale,
        R.string.fashion_editor_catalog_filter_bilateral_blur,
        R.string.fashion_editor_catalog_filter_box_blur,
        R.string.fashion_editor_catalog_filter_brightness,
        R.string.fashion_editor_catalog_filter_bulge_distortion,
        R.string.fashion_editor_catalog_filter_color_space,
        R.string.fashion_editor_catalog_filter_color_balance,
        R.string.fashion_editor_catalog_filter_invert_colors,
        R.string.fashion_editor_catalog_filter_contrast,
        R.string.fashion_editor_catalog_filter_crosshatch,
        R.string.fashion_editor_catalog_filter_dilation,
    ).mapIndexed { index, titleRes ->
        FilterItem(id = index, title = appContext.getString(titleRes))
    }

    /**
     * Sticker ids join typeCode and the index padded to two digits: typeCode "animal" with index 3
     * gives "animal_03", and index 100 gives "animal_100".
     */
    private fun StickerCategoryDto.toSection() = LayerGroup(
        id = typeCode,
        title = type,
        stickers = images.mapIndexed { index, it ->
            Sticker(
                id = "${this@toSection.typeCode}_${index.toString().padStart(2, '0')}",
                groupId = this@toSection.typeCode,
                title = "${this@toSection.type} ${index + 1}",
                assetPath = it.assetPath,
                aspectRatio = scaleFor(this@toSection.typeCode)
            )
        }
    )

    /**
     * Unlisted group codes fall back to 0.24.
     */
    private fun scaleFor(groupId: String): Float = when (groupId) {
        "expression" -> 0.22f
        "animal" -> 0.22f
        "american_retro" -> 0.26f
        "text" -> 0.32f
        else -> 0.24f
    }

    // Non-blank entry names of an assets folder, sorted.
    private fun listAssetNames(context: Context, folder: String): List<String> =
        context.assets.list(folder).orEmpty()
            .filterNot(String::isBlank)
            .sorted()

    /**
     * toColorInt throws IllegalArgumentException on an unparseable key, so one bad color aborts
     * the whole loadCatalog. Every garment gets the same thumbnail bounds.
     */
    private fun ClothingConfigDto.toGarment() = Garment(
        id = clothingId,
        type = garmentTitle(clothingId),
        overlay = baseImagePath,
        colors = colorOptions.map { GarmentColor(id = it.id, key = it.key, color = Color(it.key.toColorInt()), isDefault = it.isDefault) },
        thumbnailCrop = ThumbnailBounds(0.27495658f, 0.27392578f, 0.71940106f, 0.68587240f)
    )

    /**
     * Ids with a dedicated resource get that string; any other id is formatted into the generic
     * garment title.
     */
    private fun garmentTitle(id: String): String = garmentTitleResIds[id]?.let(appContext::getString)
        ?: appContext.getString(R.string.fashion_editor_catalog_garment_title, id)

    companion object {
        // Keys must match clothingId exactly, so "1" does not find the "01" entry.
        private val garmentTitleResIds = mapOf(
            "01" to R.string.fashion_editor_catalog_garment_short_sleeve_men,
            "02" to R.string.fashion_editor_catalog_garment_short_sleeve_women,
            "03" to R.string.fashion_editor_catalog_garment_hoodie,
            "04" to R.string.fashion_editor_catalog_garment_sweatshirt,
            "05" to R.string.fashion_editor_catalog_garment_05,
        )
    }
}
