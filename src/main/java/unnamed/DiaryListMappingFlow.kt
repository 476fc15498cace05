/*
 * Turns an upstream DiaryEntity list flow into a DiaryModel list flow; each collect subscribes to
 * the upstream again through DiaryListMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiaryListMappingFlow(
    private val upstream: Flow<List<DiaryEntity>>
) : Flow<List<DiaryModel>> {
    override suspend fun collect(collector: FlowCollector<List<DiaryModel>>) {
        upstream.collect(DiaryListMappingCollector(collector))
    }
}
