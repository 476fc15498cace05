/*
 * Turns each emitted string list into a set, which drops duplicates, before forwarding it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TagSetCollector(
    private val downstream: FlowCollector<Set<String>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        downstream.emit(value.toSet())
    }
}
