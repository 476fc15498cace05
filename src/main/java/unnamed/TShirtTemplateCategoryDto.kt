package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 模板分类，包含类型标识 [templateType] 和类型名称 [templateTypeName]，
 * 以及该分类下的模板列表 [templates]。
 */
@Serializable
@SerialName("com.sydero.fashionDesign.dataRepository.data.model.TShirtTemplateCategoryDto")
data class TShirtTemplateCategoryDto(
    val templateType: String,
    val templateTypeName: String,
    val templates: List<TShirtTemplateItemDto>,
)
