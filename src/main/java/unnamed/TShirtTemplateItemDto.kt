/*
 * Holds one serializable T-shirt template entry. Its fixed SerialName keeps the encoded type name
 * independent of this package.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sydero.fashionDesign.dataRepository.data.model.TShirtTemplateItemDto")
data class TShirtTemplateItemDto(
    val coverPath: String,
    val garmentId: String,
    val garmentColorId: String,
    val vip: Boolean,
)
