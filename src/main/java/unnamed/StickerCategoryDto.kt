/*
 * Serializable sticker category mapping the JSON keys type_code, type and image to fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StickerCategoryDto(
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("type")
    val type: String,
    @SerialName("image")
    val images: List<ImageDto>
)
