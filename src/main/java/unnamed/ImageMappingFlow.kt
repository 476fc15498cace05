/*
 * Turns a nullable ImageEntity flow into a nullable ImageModel flow by collecting upstream through
 * ImageMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageMappingFlow(
    private val upstream: Flow<ImageEntity?>
) : Flow<ImageModel?> {
    override suspend fun collect(collector: FlowCollector<ImageModel?>) {
        upstream.collect(ImageMappingCollector(collector))
    }
}
