/*
 * Serializable garment configuration: an identifier, a base image path and its color options, read
 * from JSON using snake_case keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sydero.fashionDesign.dataRepository.data.model.ClothingConfigDto")
data class ClothingConfigDto(
    @SerialName("clothing_id")
    val clothingId: String,
    @SerialName("base_image_path")
    val baseImagePath: String,
    @SerialName("color_options")
    val colorOptions: List<ColorOption>
)
