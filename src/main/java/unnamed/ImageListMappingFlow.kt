/*
 * Turns an upstream ImageEntity list flow into an ImageModel list flow; each collect subscribes to
 * the upstream again through ImageListMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageListMappingFlow(
    private val upstream: Flow<List<ImageEntity>>
) : Flow<List<ImageModel>> {
    override suspend fun collect(collector: FlowCollector<List<ImageModel>>) {
        upstream.collect(ImageListMappingCollector(collector))
    }
}
