/*
 * Forwards each emission of visible lazy-list items to the controller as a RefreshVisibleItems
 * event, so the controller hears of every change to the visible items.
 */
package com.sydero.reorderable

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

class ItemsCollector(
    private val controller: ReorderController
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        handleItems(value)
    }

    /**
     * 处理列表项刷新
     */
    private suspend fun handleItems(items: List<LazyListItemInfo>) {
        controller.onEvent(DragEvent.RefreshVisibleItems.INSTANCE)
    }
}
