/*
 * Maps each nullable ImageEntity to an ImageModel, passing null through unchanged, before emitting
 * it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ImageMappingCollector(
    private val downstream: FlowCollector<ImageModel?>
) : FlowCollector<ImageEntity?> {
    override suspend fun emit(value: ImageEntity?) {
        downstream.emit(value?.let { it.toImageModel() })
    }
}
