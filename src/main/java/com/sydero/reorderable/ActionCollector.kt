/*
 * Applies reorder commands collected from a flow. Move and drag-end commands call the latest
 * callbacks held in State, and auto-scroll commands scroll the lazy list, with the sign of the
 * scroll chosen from reverseLayout and the right-to-left horizontal case.
 */
package com.sydero.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ItemPosition

class ActionCollector(
    private val onMove: State<(ItemPosition, ItemPosition) -> Unit>,
    private val onDragEnd: State<((ItemPosition, ItemPosition) -> Unit)?>,
    private val lazyListState: LazyListState,
    private val isRtl: Boolean
) : FlowCollector<ReorderCommand> {
    override suspend fun emit(value: ReorderCommand) {
        handleAction(value)
    }

    /**
     * 处理拖动行为
     */
    private suspend fun handleAction(action: ReorderCommand) {
        when (action) {
            is ReorderCommand.Move -> onMove.value(action.from, action.to)
            is ReorderCommand.DragEnd -> onDragEnd.value?.invoke(action.start, action.end)
            is ReorderCommand.AutoScroll -> {
                val reverseLayout = lazyListState.layoutInfo.reverseLayout
                // A positive delta normally scrolls forward unless the layout is reversed; for a
                // horizontal right-to-left list the rule flips, e.g. reverseLayout false gives
                // forward false, so a delta of 20 scrolls by -20.
                val forward: Boolean = when {
                    isRtl && lazyListState.layoutInfo.orientation == Orientation.Horizontal -> {
                        reverseLayout
                    }

                    else -> !reverseLayout
                }
                val direction = if (forward) 1f else -1f
                lazyListState.scrollBy(action.delta * direction)
            }
        }
    }
}
