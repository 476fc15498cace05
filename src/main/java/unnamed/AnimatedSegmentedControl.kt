/*
 * Draws a horizontally scrollable row of segments with a filled indicator that slides and resizes
 * to sit behind the selected one. After layout, each segment writes its offset and width into a
 * state list. The bounds at selectedIndex feed two float animations, one for the indicator's
 * offset and one for its width, and a launched effect that scrolls the selection into view. The
 * control never changes its own selection: it only calls onSelected, and the caller must pass the
 * new selectedIndex back.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Horizontal padding inside each segment, so it counts toward the measured width the indicator
 * covers.
 */
private val DefaultPadding = 16.dp

@Composable
fun <T> AnimatedSegmentedControl(
    items: List<T>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    indicatorColor: Color = Color(0xFFB42024),
    containerColor: Color = Color(0xFFF1F1F1),
    selectedContentColor: Color = Color.White,
    unselectedContentColor: Color = Color.Black,
    height: Dp = 44.dp,
    shape: Shape = CircleShape,
    animationSpec: AnimationSpec<Float> = SpringSpec(0.8f, 300f),
    content: @Composable (item: T, isSelected: Boolean) -> Unit
) {
    // With no items only the empty container is drawn, with no indicator and no scroll state.
    if (items.isEmpty()) {
        Box(
            modifier = modifier
                .clip(shape)
                .background(containerColor)
                .height(height)
        )
        return
    }

    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    // Keyed on the item count, so a new count rebuilds the list with zero bounds. Because it is a
    // state list, each write from layout recomposes and retargets the indicator.
    val segmentBounds = remember(items.size) {
        MutableList(items.size) { SegmentBounds() }.toMutableStateList()
    }

    // Width of the visible viewport in pixels. It stays 0 until the outer box is first laid out.
    var containerWidthPx by remember { mutableFloatStateOf(0f) }

    // An out-of-range index gives null, so the indicator animates to x 0 with width 0 and
    // vanishes.
    val selectedBounds = segmentBounds.getOrNull(selectedIndex)

    // On the first frame the bounds are still zero, so the indicator grows from the start edge to
    // the first measured segment.
    val animatedIndicatorX by animateFloatAsState(
        targetValue = selectedBounds?.x ?: 0f,
        animationSpec = animationSpec,
        label = "indicatorPosition"
    )

    val animatedIndicatorWidth by animateFloatAsState(
        targetValue = selectedBounds?.width ?: 0f,
        animationSpec = animationSpec,
        label = "indicatorWidth"
    )

    // Scroll so that the selected segment lies fully inside the visible area.
    LaunchedEffect(selectedIndex, selectedBounds, containerWidthPx) {
        // Bounds of zero width mean the segment has not been measured yet, so scrolling waits
        // until layout rewrites them and relaunches this effect.
        val bounds = selectedBounds ?: return@LaunchedEffect

        if (bounds.width <= 0f || containerWidthPx <= 0f) {
            return@LaunchedEffect
        }

        val viewportStart = scrollState.value.toFloat()
        val viewportEnd = viewportStart + containerWidthPx

        // For example, with scroll 0, a viewport width of 300 and a segment at x 280 with width
        // 80, the end 360 passes 300 and the target becomes 60. A segment at x 50 while scrolled
        // to 100 gives a target of 50.
        val targetScroll = when {
            bounds.x < viewportStart -> bounds.x.roundToInt()
            bounds.end > viewportEnd -> (bounds.end - containerWidthPx).roundToInt()
            else -> return@LaunchedEffect
        }.coerceIn(0, scrollState.maxValue)

        // This skips starting an animation when the scroll is already at the target after
        // clamping.
        if (targetScroll != scrollState.value) {
            scrollState.animateScrollTo(targetScroll)
        }
    }

    // The outer box clips and colours the track and measures the viewport width.
    Box(
        modifier = modifier
            .clip(shape)
            .background(containerColor)
            .height(height)
            .onGloballyPositioned { coordinates ->
                containerWidthPx = coordinates.size.width.toFloat()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator and the Row share this scrolled space. The Row sits at 0, so segment
        // positions taken relative to the Row line up with the indicator's offset.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .horizontalScroll(scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            // It is declared before the Row so it draws beneath the segments. The pixel bounds are
            // converted to dp for offset and width.
            Box(
                modifier = Modifier
                    .offset(x = with(density) { animatedIndicatorX.toDp() })
                    .width(with(density) { animatedIndicatorWidth.toDp() })
                    .fillMaxHeight()
                    .clip(shape)
                    .background(indicatorColor)
            )

            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                items.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex
                    // There is no ripple, so the moving indicator is the only press feedback.
                    val interactionSource = remember { MutableInteractionSource() }

                    Box(
                        modifier = Modifier
                            .height(height)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                onSelected(index)
                            }
                            .onGloballyPositioned { coordinates ->
                                segmentBounds[index] = SegmentBounds(
                                    x = coordinates.positionInParent().x,
                                    width = coordinates.size.width.toFloat()
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Content such as Text or Icon picks up the colour from LocalContentColor.
                        CompositionLocalProvider(
                            LocalContentColor provides if (isSelected) {
                                selectedContentColor
                            } else {
                                unselectedContentColor
                            }
                        ) {
                            Box(
                                modifier = Modifier.padding(horizontal = DefaultPadding),
                                contentAlignment = Alignment.Center
                            ) {
                                content(item, isSelected)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Where a segment lies in the row, in pixels. */
data class SegmentBounds(val x: Float = 0f, val width: Float = 0f) {
    /**
     * The right edge, which the scroll effect compares against the viewport end.
     */
    val end: Float get() = x + width
}
