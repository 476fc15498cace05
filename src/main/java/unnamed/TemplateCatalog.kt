package unnamed

import android.content.Context
import kotlinx.serialization.json.Json
import java.io.File

/** The home templates section's state: category tabs with their templates. */
data class TemplateUiState(
    val tabs: List<TemplateTab> = emptyList(),
    val isLoading: Boolean = false,
    val message: String? = null,
    val selectedId: String? = null,
)

data class TemplateTab(val id: String, val label: String, val items: List<TemplateItem>)

/** A design to open in the editor: a home template, or a saved work (key = its session key). */
data class TemplateItem(
    val key: String,
    val imagePath: String,
    val isVip: Boolean,
    val garmentId: String? = null,
    val garmentColorId: String? = null,
)

/** Turns a catalogue image path into a model Coil loads: absolute paths are files, others assets. */
object ImageUrlResolver {
    fun resolve(path: String): Any = if (path.startsWith("/")) File(path) else "file:///android_asset/$path"
}

interface ItemsDataSource {
    fun loadItems(): List<TShirtTemplateItemDto>
}

interface CatalogDataSource {
    fun loadCatalog(): List<TShirtTemplateCategoryDto>
}

interface TemplateDataSource {
    fun loadTemplate(): List<TShirtTemplateCategoryDto>
}

interface TemplateRepositoryContract {
    suspend fun fetchItems(): List<TShirtTemplateItem>
    suspend fun fetchCatalog(): List<TShirtCatalogItem>
    suspend fun fetchTemplate(): TShirtTemplateData
}

data class TShirtTemplateItem(val coverPath: String, val garmentId: String, val garmentColorId: String, val isVip: Boolean)

data class TShirtCatalogItem(val type: String, val name: String, val templates: List<TShirtTemplateItem>)

data class TShirtTemplateData(val categories: List<TShirtCatalogItem>)

fun TShirtTemplateItemDto.toTemplateItem() = TShirtTemplateItem(coverPath, garmentId, garmentColorId, vip)

fun TShirtTemplateCategoryDto.toCatalogItem() = TShirtCatalogItem(templateType, templateTypeName, templates.map { it.toTemplateItem() })

fun List<TShirtTemplateCategoryDto>.toTemplateData() = TShirtTemplateData(map { it.toCatalogItem() })

/** The template catalogue shipped in assets/fashion_design/templates.json (a list of categories). */
class AssetTemplateSource(private val context: Context) : ItemsDataSource, CatalogDataSource, TemplateDataSource {
    override fun loadCatalog(): List<TShirtTemplateCategoryDto> =
        context.assets.open(PATH).bufferedReader().use { Json.decodeFromString(it.readText()) }

    override fun loadItems(): List<TShirtTemplateItemDto> = loadCatalog().flatMap { it.templates }

    override fun loadTemplate(): List<TShirtTemplateCategoryDto> = loadCatalog()

    companion object {
        const val PATH = "fashion_design/templates.json"
    }
}
