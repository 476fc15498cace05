/*
 * Collects one of the combined flows: it tags each value with that flow's index, sends it to the
 * shared channel, and then yields so other coroutines can run.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class IndexedChannelEmitter<in T>(
        private val channel: SendChannel<IndexedValue<T>>,
        private val index: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
