/*
 * Shows a paged timeline of date headers and record cards in a reversed lazy list, with a canvas
 * on top that draws a vertical line and one dot per visible item. When a refresh is loading or has
 * failed and nothing is loaded yet, TimeLine shows a full-screen spinner or retry message instead.
 * Otherwise each list item reports its anchor Y, in root coordinates, into a snapshot state map
 * keyed by content id, and removes that entry when it leaves composition. The overlay pairs the
 * list's visible item indices with those anchors, shifts them into its own coordinates and draws
 * the dots.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.sydero.outfitdiary.R

import unnamed.ItemAnchor
import unnamed.StringResources
import unnamed.TimelineDateItem
import unnamed.TimelineItem
import unnamed.TimelineRecordItem
import unnamed.appClickable

private val ContentPadding = 16.dp
private val IconWidth = 24.dp
private val ItemGap = 8.dp
private val LineWidth = 1.dp
private val ColumnSpacing = 24.dp
private val DotRadius = 6.dp
/**
 * Distance in dp from a record card's top edge to its dot; converted to pixels once in TimeLine
 * and used by itemCenter.
 */
private val OverlayInset = 27.dp
private val TopOffset = 96.dp
private val TopPadding = 20.dp
/**
 * Horizontal position of the line and dots: 16dp padding plus half of the 24dp icon column gives
 * 28dp. That is the middle of the IconWidth spacer that every item and placeholder reserves.
 */
private val LineStart = ContentPadding + IconWidth / 2f
private val LineColor = Color(0xFFD9D9D9)
private val DotColor = Color(0xFFD9D9D9)
private val ErrorColor = Color(0xFFB04A4A)
private val RetryColor = Color(0xFFD82E26)
/**
 * Both strings are resolved once, when this file's top-level properties are initialized, not on
 * each composition.
 */
private val LoadFailedText = StringResources.getString(R.string.load_failed_try_again_later)
private val RetryText = StringResources.getString(R.string.retry_on_click)

@Composable
private fun TimeLineAppendLoading() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = ContentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

@Composable
private fun TimeLineAppendError(
    message: String,
    onRetry: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TopPadding, vertical = ContentPadding),
        verticalArrangement = Arrangement.spacedBy(ItemGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = ErrorColor, fontSize = 14.sp)
        Text(
            text = RetryText,
            color = RetryColor,
            fontSize = 14.sp,
            modifier = Modifier.appClickable(onClick = onRetry),
        )
    }
}

@Composable
private fun TimeLineRetryState(
    message: String,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = ErrorColor, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        Text(
            text = RetryText,
            color = RetryColor,
            fontSize = 14.sp,
            modifier = Modifier.appClickable(onClick = onRetry),
        )
    }
}

@Composable
fun TimeLine(
    items: LazyPagingItems<TimelineItem>,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    tagList: List<TagEntity> = emptyList(),
    selectedId: Long? = null,
    highlightId: Long? = null,
    onTimelineAction: (TimelineAction) -> Unit = {},
    onTimelineEvent: (TimelineEvent) -> Unit = {},
) {
    val loadState = items.loadState.refresh
    // The full-screen spinner appears only while nothing is loaded; a refresh over existing items
    // keeps the list on screen.
    if (loadState is LoadState.Loading && items.itemCount == 0) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // The full-screen error likewise needs an empty list; a missing exception message falls back
    // to LoadFailedText.
    if (loadState is LoadState.Error && items.itemCount == 0) {
        val error = loadState.error
        val message = error.message ?: LoadFailedText
        TimeLineRetryState(
            message = message,
            modifier = modifier,
            onRetry = { items.retry() },
        )
        return
    }

    // Anchor positions of the visible items, keyed by content id, read by the overlay.
    val positionMap = remember { mutableStateMapOf<String, ItemAnchor>() }
    // BoxWithConstraints supplies maxHeight, which the bottom padding below is derived from.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val density = LocalDensity.current
        // Half the viewport minus TopOffset, floored at zero. For example, with maxHeight 800dp
        // this gives 400 - 96 = 304dp, and with 150dp it gives 75 - 96, which is clamped to 0. In
        // the reversed list this padding sits under index 0, so that item's bottom edge can rest
        // 96dp below the middle rather than at the screen edge.
        val bottomPadding = (maxHeight / 2f - TopOffset).coerceAtLeast(0.dp)
        val listPadding =
            PaddingValues(
                top = contentPadding.calculateTopPadding() + TopPadding,
                bottom = contentPadding.calculateBottomPadding() + bottomPadding,
            )
        // Computed in pixels here because itemCenter works with the pixel bounds from
        // boundsInRoot.
        val cardOffsetPx = with(density) { OverlayInset.toPx() }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = listPadding,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(ColumnSpacing),
            ) {
                items(
                    count = items.itemCount,
                    key = { index ->
                        items.peek(index)?.getContentId() ?: "timeline-placeholder-$index"
                    },
                ) { index ->
                    val item = items[index]
                    // items[index] may trigger loading; a null result means the slot is not loaded
                    // yet, so a fixed-height blank row holds its place.
                    if (item == null) {
                        TimeLinePlaceholderItem()
                    } else {
                        // The two callbacks write to and remove from positionMap; that map is the
                        // only channel by which item positions reach the overlay.
                        TimeLineListItem(
                            item = item,
                            cardOffsetPx = cardOffsetPx,
                            tagList = tagList,
                            selectedId = selectedId,
                            highlightId = highlightId,
                            onPositionChanged = { id, position -> positionMap[id] = position },
                            onPositionRemoved = { id -> positionMap.remove(id) },
                            onTimelineAction = onTimelineAction,
                            onTimelineEvent = onTimelineEvent,
                        )
                    }
                }
                // Appended pages show a spinner row while loading, a message with retry on error,
                // and nothing otherwise.
                when (val appendState = items.loadState.append) {
                    is LoadState.Loading -> {
                        item(key = "timeline-append-loading", contentType = null) {
                            TimeLineAppendLoading()
                        }
                    }
                    is LoadState.Error -> {
                        item(key = "timeline-append-error") {
                            val error = appendState.error
                            val message = error.message ?: LoadFailedText
                            TimeLineAppendError(
                                message = message,
                                onRetry = { items.retry() },
                            )
                        }
                    }
                    is LoadState.NotLoading -> Unit
                }
            }
            // Declared after the list in the same Box, so it is drawn over the list and covers the
            // same area.
            TimeLineOverlay(
                items = items,
                listState = listState,
                positionMap = positionMap,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Keeps the same padding and icon column as real items so the layout does not shift horizontally
 * when content loads.
 */
@Composable
private fun TimeLinePlaceholderItem() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = ContentPadding)
                .height(140.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.width(IconWidth))
        Spacer(Modifier.width(ItemGap))
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun TimeLineListItem(
    item: TimelineItem,
    cardOffsetPx: Float,
    tagList: List<TagEntity>,
    selectedId: Long?,
    highlightId: Long?,
    onPositionChanged: (String, ItemAnchor) -> Unit,
    onPositionRemoved: (String) -> Unit,
    onTimelineAction: (TimelineAction) -> Unit,
    onTimelineEvent: (TimelineEvent) -> Unit,
) {
    val contentId = item.getContentId()
    // Keyed on the content id, so when the item leaves composition or its id changes, its anchor
    // is dropped and the overlay stops drawing a dot for it.
    DisposableEffect(contentId) {
        onDispose { onPositionRemoved(item.getContentId()) }
    }
    // Reports the card's anchor point in root coordinates; applied to the card only.
    val positionModifier =
        Modifier.onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInRoot()
            val centerY =
                itemCenter(
                    item = item,
                    top = bounds.top,
                    height = bounds.height,
                    cardOffsetPx = cardOffsetPx,
                )
            onPositionChanged(item.getContentId(), ItemAnchor(centerY))
        }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = ContentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (item) {
            is TimelineDateItem -> {
                // Date headers are vertically centred in their row, and their anchor is the
                // header's vertical centre.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.width(IconWidth))
                    Spacer(Modifier.width(ItemGap))
                    TimeLineDateHeader(
                        modifier = Modifier.weight(1f).then(positionModifier),
                        date = item.date,
                        onTimelineAction = onTimelineAction,
                    )
                }
            }
            is TimelineRecordItem -> {
                // Record rows align to the top, and their anchor sits a fixed OverlayInset below
                // the card's top edge.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Spacer(Modifier.width(IconWidth))
                    Spacer(Modifier.width(ItemGap))
                    TimeLineRecordCard(
                        modifier =
                            Modifier.weight(1f)
                                .background(Color.White, shape = RoundedCornerShape(16.dp))
                                .then(positionModifier),
                        record =
                            item.record.copy(
                                annotations = tagList,
                                isSelected = selectedId != null && item.record.id == selectedId,
                                isHighlighted = highlightId != null && item.record.id == highlightId,
                            ),
                        onTimelineEvent = onTimelineEvent,
                    )
                }
            }
        }
    }
}

@Composable
private fun TimeLineOverlay(
    items: LazyPagingItems<TimelineItem>,
    listState: LazyListState,
    positionMap: Map<String, ItemAnchor>,
    modifier: Modifier = Modifier,
) {
    // The canvas's own top in root coordinates, needed to turn the root-based anchors into
    // positions local to the canvas.
    val parentTop = remember { mutableStateOf(0f) }
    Canvas(
        modifier = modifier.onGloballyPositioned { coordinates ->
            parentTop.value = coordinates.boundsInRoot().top
        },
    ) {
        // Reading layoutInfo inside the draw block makes the canvas redraw as the list scrolls.
        // Indices at or beyond itemCount belong to the append rows and are dropped.
        val visibleItems = listState.layoutInfo.visibleItemsInfo
            .filter { it.index < items.itemCount }
        if (visibleItems.isEmpty()) return@Canvas
        val xPx = LineStart.toPx()
        // Items that are not loaded yet, or that have not reported an anchor, get no dot.
        val positions = visibleItems.mapNotNull { info ->
            val item = items.peek(info.index) ?: return@mapNotNull null
            val globalY = positionMap[item.getContentId()]?.y ?: return@mapNotNull null
            // For example, an anchor at 500px with the canvas top at 100px is drawn at 400px.
            // Values outside the canvas are clamped, so a dot for a partly off-screen item stays
            // pinned at the top or bottom edge.
            val localY = (globalY - parentTop.value).coerceIn(0f, size.height)
            Offset(xPx, localY)
        }
        // The line spans the full canvas height, but it is drawn only when at least one dot
        // exists.
        if (positions.isEmpty()) return@Canvas
        drawLine(
            color = LineColor,
            start = Offset(xPx, 0f),
            end = Offset(xPx, size.height),
            strokeWidth = LineWidth.toPx(),
        )
        positions.forEach { point ->
            drawCircle(
                color = DotColor,
                radius = DotRadius.toPx(),
                center = point,
            )
        }
    }
}

/**
 * Returns the anchor Y in the same root coordinates as top. For example, a date header with top
 * 200 and height 40 gives 220, and a record card with top 200 and cardOffsetPx 81 gives 281.
 */
private fun itemCenter(
    item: TimelineItem,
    top: Float,
    height: Float,
    cardOffsetPx: Float,
): Float {
    // This when has no else branch, so every TimelineItem subtype must be covered here and in
    // TimeLineListItem.
    return when (item) {
        is TimelineDateItem -> top + height / 2f
        is TimelineRecordItem -> top + cardOffsetPx
    }
}
