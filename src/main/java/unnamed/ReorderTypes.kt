package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import com.sydero.reorderable.ReorderController

/** A list row's place: its index in the list and its lazy key. */
data class ItemPosition(val index: Int, val key: Any?)

/** Whether a row starts dragging at once or after a long press. */
enum class DragGestureMode { Immediate, LongPress }

/** The spring that brings a dropped or cancelled row back to its slot (PositionTracker). */
interface PositionSource {
    val offset: Offset
    val position: ItemPosition?

    suspend fun moveTo(position: ItemPosition, target: Offset)
}

/** A reorderable row: the dragged one follows the finger and is drawn above the others. */
@Composable
fun ReorderableItem(state: ReorderController, key: Any, content: @Composable (isDragging: Boolean) -> Unit) {
    val drag by state.dragState.collectAsState()
    val dragging = drag.isDragging && state.draggingItem?.key == key
    Box(
        Modifier
            .zIndex(if (dragging) 1f else 0f)
            .graphicsLayer { translationY = if (dragging) state.dragOffset else 0f },
    ) {
        content(dragging)
    }
}
