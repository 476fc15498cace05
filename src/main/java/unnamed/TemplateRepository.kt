/*
 * Adapts three data sources to TemplateRepositoryContract. Each fetch loads raw data from one
 * source and converts it with a matching mapping extension, with no caching or error handling, so
 * any failure from a source reaches the caller.
 */
package unnamed

class TemplateRepository(
    val items: ItemsDataSource,
    val catalog: CatalogDataSource,
    val template: TemplateDataSource,
) : TemplateRepositoryContract {
    override suspend fun fetchItems(): List<TShirtTemplateItem> = items.loadItems().map { it.toTemplateItem() }

    override suspend fun fetchCatalog(): List<TShirtCatalogItem> = catalog.loadCatalog().map { it.toCatalogItem() }

    override suspend fun fetchTemplate(): TShirtTemplateData = template.loadTemplate().toTemplateData()
}
