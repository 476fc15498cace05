/*
 * Creates and remembers a ReorderController for a lazy list and starts two coroutines tied to it.
 * One feeds visible-item changes back into the controller, and the other sends its commands to
 * ActionCollector for moves, drag ends and scrolling. The callbacks go through
 * rememberUpdatedState, so the remembered controller and the collectors always call the latest
 * lambdas from recomposition.
 */
package com.sydero.reorderable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import unnamed.ItemPosition
import unnamed.PositionTracker
import unnamed.PositionSource

@Composable
fun rememberReorderableLazyListController(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    isSwapAllowed: ((ItemPosition, ItemPosition) -> Boolean)? = null,
    onDragEnd: ((ItemPosition, ItemPosition) -> Unit)? = null,
    autoScrollSpeed: Dp = 20.dp,
    positionTracker: PositionSource = PositionTracker()
): ReorderController {
    val density = LocalDensity.current
    // Converts the speed with the current density, e.g. 20.dp at density 2 gives 40f pixels.
    val autoScrollSpeedPx = with(density) {
        autoScrollSpeed.toPx()
    }

    val scope = rememberCoroutineScope()

    val isSwapAllowedState = rememberUpdatedState(isSwapAllowed)
    val onMoveState = rememberUpdatedState(onMove)
    val onDragEndState = rememberUpdatedState(onDragEnd)

    // Keyed only on lazyListState, so a new speed, scope or tracker after the first composition
    // takes effect only when the state object changes.
    val controller = remember(lazyListState) {
        // A null isSwapAllowed callback counts as allowing every swap.
        ReorderController(
            lazyListState = lazyListState,
            scope = scope,
            autoScrollSpeedPx = autoScrollSpeedPx,
            isSwapAllowed = { from, to ->
                isSwapAllowedState.value?.invoke(from, to)
                    ?: true
            },
            positionTracker = positionTracker
        )
    }

    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    LaunchedEffect(controller) {
        controller.visibleItemsFlow()
            .collect(
                ItemsCollector(controller)
            )
    }

    // isRtl is captured when this effect starts, and the effect is keyed on the controller alone,
    // so a later layout-direction change does not reach the running ActionCollector.
    LaunchedEffect(controller) {
        controller.commandFlow()
            .collect(
                ActionCollector(
                    onMoveState, onDragEndState, lazyListState, isRtl
                )
            )
    }

    return controller
}
