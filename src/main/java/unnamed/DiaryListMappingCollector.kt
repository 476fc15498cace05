/*
 * Converts each emitted DiaryEntity list into a DiaryModel list, element by element and in order,
 * before passing it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DiaryListMappingCollector(
    private val downstream: FlowCollector<List<DiaryModel>>
) : FlowCollector<List<DiaryEntity>> {
    override suspend fun emit(value: List<DiaryEntity>) {
        downstream.emit(value.map { it.toDiaryModel() })
    }
}
