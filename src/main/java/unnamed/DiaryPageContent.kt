/*
 * Renders a diary page: a title bar with an add action, an optional header text, and then either a
 * loading spinner or the paged timeline. When a header title is set, an effect resolves it to a
 * timeline index and animates the list there, calling onBackPressed only after the scroll
 * completes. The loading flag, selection, highlight and emojis all come from UiState, and the
 * emojis reach TimeLine through a composition local.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.sydero.outfitdiary.ui.component.timeline.LocalDiaryEmojis
import com.sydero.outfitdiary.ui.component.timeline.TimeLine
import com.sydero.outfitdiary.ui.component.timeline.TimelineAction
import com.sydero.outfitdiary.ui.component.timeline.TimelineEvent

@Composable
internal fun DiaryPageContent(
    state: UiState,
    onAddClick: () -> Unit,
    pagingItems: LazyPagingItems<TimelineItem>,
    listState: LazyListState,
    headerTitle: String?,
    resolveTimeLineIndex: (String) -> Int?,
    onBackPressed: () -> Unit,
    onTimelineClick: (TimelineAction) -> Unit,
    onTimelineEvent: (TimelineEvent) -> Unit,
) {
    val items = pagingItems
    val scrollTargetKey = headerTitle
    // Keying on itemCount as well as the header reruns the effect as pages load. For example, a
    // key resolving to index 30 while 20 items are loaded returns early, then scrolls once 40
    // items are present.
    LaunchedEffect(scrollTargetKey, items.itemCount) {
        val key = scrollTargetKey ?: return@LaunchedEffect
        val index = resolveTimeLineIndex(key) ?: return@LaunchedEffect
        // Indices outside the loaded range are skipped, so no scroll is attempted past the last
        // loaded item.
        if (index !in 0 until items.itemCount) return@LaunchedEffect
        // If the scroll fails or is cancelled by a restart, onBackPressed is not called, so the
        // target stays pending.
        runCatching { listState.animateScrollToItem(index) }
            .onSuccess { onBackPressed() }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OutfitDiaryTitleBar(
            onClick = onAddClick,
            modifier = Modifier.fillMaxWidth().background(Color.White),
        )

        // The same value that drives the scroll is shown here, and only when it is non-null.
        headerTitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            )
        }

        // The spinner appears only while nothing is loaded. Once any item exists, the timeline
        // stays visible even if more pages are loading, and weight(1f) gives either branch the
        // height left below the title bar.
        if (state.isLoading && items.itemCount == 0) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // TimeLine reads the emojis through LocalDiaryEmojis rather than a parameter.
            CompositionLocalProvider(LocalDiaryEmojis provides state.emojis) {
                TimeLine(
                    items = items,
                    listState = listState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    selectedId = state.selectedId,
                    highlightId = state.highlightedId,
                    onTimelineAction = onTimelineClick,
                    onTimelineEvent = onTimelineEvent,
                )
            }
        }
    }
}
