/*
 * Declares the fashion editor's catalogue models and reads two JSON lists from the app's assets.
 * CatalogDispatchers makes one AssetList per file. Each fetch opens the asset, reads all of its
 * text and decodes it as a list using the element's kotlinx serializer. The decoded DTOs are kept
 * apart from the in-memory types such as Garment and GarmentColor, which hold Compose Color
 * values.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A garment colour as the catalogue file writes it. */
@Serializable
data class ColorOption(
    @SerialName("id") val id: String,
    @SerialName("key") val key: String,
    @SerialName("is_default") val isDefault: Boolean = false,
)

/**
 * In JSON this is an object with a single asset_path key.
 */
@Serializable
data class ImageDto(@SerialName("asset_path") val assetPath: String)

interface CatalogRepository {
    suspend fun loadCatalog(): EditorCatalog
}

/** The editor's catalogue files in assets/fashion_design (garments, sticker sections). */
class CatalogDispatchers(private val context: Context) {
    /**
     * Each call builds a new AssetList; no file is read until fetch is called.
     */
    fun garments() = AssetList("fashion_design/garments.json", ClothingConfigDto.serializer())

    fun sections() = AssetList("fashion_design/stickers.json", StickerCategoryDto.serializer())

    inner class AssetList<T>(private val path: String, private val serializer: KSerializer<T>) {
        // Reads the whole file into one string before decoding, and use closes the reader even if
        // decoding throws. A missing asset throws an IOException, and the default Json instance
        // rejects malformed text or keys the DTO does not declare. Both errors reach the caller.
        fun fetch(): List<T> = context.assets.open(path).bufferedReader().use {
            Json.decodeFromString(ListSerializer(serializer), it.readText())
        }
    }
}

/**
 * Every list defaults to empty, so EditorCatalog() is an empty catalogue that a screen can show
 * before loading finishes.
 */
data class EditorCatalog(
    val stickers: List<LayerGroup> = emptyList(),
    val garments: List<Garment> = emptyList(),
    val shapes: List<ShapeItem> = emptyList(),
    val textStyle: List<TextStyleItem> = emptyList(),
    val brushTypes: List<BrushPreset> = emptyList(),
    val gpuImageFilters: List<FilterItem> = emptyList(),
    val strokeColorOptions: List<Color> = emptyList(),
    val fillColorOptions: List<Color> = emptyList(),
)

data class ShapeItem(val id: Int, val title: String, val assetPath: String)

data class TextStyleItem(val id: Int, val title: String, val assetPath: String, val fontAssetPath: String?)

data class BrushPreset(val id: Int, val title: String, val assetPath: String, val strokeScale: Float)

data class FilterItem(val id: Int, val title: String)

data class LayerGroup(val id: String, val title: String, val stickers: List<Sticker>)

/** A sticker of the catalogue; aspectRatio is the width fraction it is placed with. */
data class Sticker(val id: String, val groupId: String, val title: String, val assetPath: String, val aspectRatio: Float)

data class Garment(
    val id: String,
    val type: String,
    val overlay: String,
    val colors: List<GarmentColor>,
    val thumbnailCrop: ThumbnailBounds,
)

data class GarmentColor(val id: String, val key: String, val color: Color, val isDefault: Boolean)

data class ThumbnailBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
