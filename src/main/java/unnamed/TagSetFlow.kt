/*
 * Turns an upstream string-list flow into a set flow; each collect subscribes to the upstream
 * through TagSetCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TagSetFlow(
    private val upstream: Flow<List<String>>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(TagSetCollector(collector))
    }
}
