package com.sydero.reorderable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.ItemPosition
import unnamed.PositionSource

data class DragState(val isDragging: Boolean = false)

/**
 * The drag state machine of a reorderable LazyColumn: a row picked up by StartDrag follows DragBy;
 * when its centre passes a neighbour's centre (and isSwapAllowed agrees) a Move command swaps them;
 * EndDrag sends DragEnd(start, end). Rows near the list's edges scroll it by autoScrollSpeedPx.
 */
class ReorderController(
    val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val autoScrollSpeedPx: Float,
    private val isSwapAllowed: (ItemPosition, ItemPosition) -> Boolean,
    private val positionTracker: PositionSource,
) {
    val listState: LazyListState get() = lazyListState
    private val commands = Channel<ReorderCommand>(Channel.UNLIMITED)
    private val state = MutableStateFlow(DragState())
    val dragState: StateFlow<DragState> = state
    var draggingItem: ItemPosition? = null
        private set
    private var start: ItemPosition? = null
    var dragOffset = 0f
        private set

    fun visibleItemsFlow(): Flow<List<LazyListItemInfo>> = snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }

    fun commandFlow(): Flow<ReorderCommand> = commands.receiveAsFlow()

    private fun info(key: Any?) = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }

    fun onEvent(event: DragEvent) {
        when (event) {
            is DragEvent.StartDrag -> {
                val item = info(event.key) ?: lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == event.index } ?: return
                draggingItem = ItemPosition(item.index, item.key)
                start = draggingItem
                dragOffset = 0f
                state.value = DragState(true)
            }
            is DragEvent.DragBy -> {
                val dragging = draggingItem ?: return
                dragOffset += event.deltaY
                val current = info(dragging.key) ?: return
                val centre = current.offset + dragOffset + current.size / 2f
                val target = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull {
                    it.key != dragging.key && centre.toInt() in it.offset until it.offset + it.size &&
                        isSwapAllowed(dragging, ItemPosition(it.index, it.key))
                }
                if (target != null) {
                    val to = ItemPosition(target.index, dragging.key)
                    commands.trySend(ReorderCommand.Move(dragging, ItemPosition(target.index, target.key)))
                    dragOffset += current.offset - target.offset
                    draggingItem = to
                }
                val viewportEnd = lazyListState.layoutInfo.viewportEndOffset
                when {
                    current.offset + dragOffset < 0 -> commands.trySend(ReorderCommand.AutoScroll(-autoScrollSpeedPx))
                    current.offset + dragOffset + current.size > viewportEnd -> commands.trySend(ReorderCommand.AutoScroll(autoScrollSpeedPx))
                }
            }
            is DragEvent.EndDrag -> {
                val from = start
                val to = draggingItem
                if (from != null && to != null) commands.trySend(ReorderCommand.DragEnd(from, to))
                reset()
            }
            is DragEvent.CancelDrag -> reset()
            is DragEvent.RefreshVisibleItems -> draggingItem?.let { d -> info(d.key)?.let { draggingItem = ItemPosition(it.index, it.key) } }
        }
    }

    private fun reset() {
        draggingItem = null
        start = null
        dragOffset = 0f
        state.value = DragState(false)
    }
}
