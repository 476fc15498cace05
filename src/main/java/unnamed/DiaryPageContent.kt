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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.sydero.outfitdiary.ui.component.timeline.TimeLine

@Composable
internal fun DiaryPageContent(
    pageState: DiaryPageState,
    onBackClick: () -> Unit,
    items: LazyPagingItems<DiaryTimelineItem>,
    state: LazyListState,
    scrollTargetKey: String?,
    indexOf: (String) -> Int?,
    onScrolled: () -> Unit,
    onOutfitClick: (Outfit) -> Unit,
    onDayClick: (String) -> Unit,
) {
    // Keyed on item count as well, so a target whose row has not loaded yet is retried as each
    // page arrives.
    LaunchedEffect(scrollTargetKey, items.itemCount) {
        val key = scrollTargetKey ?: return@LaunchedEffect
        val index = indexOf(key) ?: return@LaunchedEffect
        // An index past the loaded items is skipped until paging reaches it.
        if (index !in 0 until items.itemCount) return@LaunchedEffect
        // If the scroll fails or is cancelled by a restart, onScrolled is not called, so the
        // target stays pending.
        runCatching { state.animateScrollToItem(index) }
            .onSuccess { onScrolled() }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OutfitDiaryTitleBar(
            onBackClick = onBackClick,
            modifier = Modifier.fillMaxWidth().background(Color.White),
        )

        pageState.headerText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            )
        }

        // The spinner shows only before any item arrives; later reloads keep the timeline visible.
        if (pageState.isLoading && items.itemCount == 0) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            TimeLine(
                items = items,
                state = state,
                modifier = Modifier.fillMaxWidth().weight(1f),
                daySectionMap = pageState.dates,
                startDate = pageState.startDate,
                endDate = pageState.endDate,
                onOutfitClick = onOutfitClick,
                onDayClick = onDayClick,
            )
        }
    }
}
