/*
 * Converts each emitted ImageEntity list into an ImageModel list, in order, before forwarding it
 * downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ImageListMappingCollector(
    private val downstream: FlowCollector<List<ImageModel>>
) : FlowCollector<List<ImageEntity>> {
    override suspend fun emit(value: List<ImageEntity>) {
        downstream.emit(value.map { it.toImageModel() })
    }
}
