/*
 * Shows a list of drawable resources as a horizontal carousel that seems to loop forever.
 * Neighbouring pages peek in at the sides, shrunk and faded. With more than one image the pager
 * gets Int.MAX_VALUE virtual pages and starts near the middle. Each virtual page maps back to an
 * image by wrapping its index. A launched effect moves one page ahead every few seconds unless a
 * scroll is under way, and a row of dots along the bottom edge marks the wrapped current page.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sydero.fashionDesign.R
import kotlinx.coroutines.delay
import kotlin.math.abs

@Composable
fun FashionDesignCarousel(
    images: List<Int>,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = true,
) {
    // An empty list draws nothing, which also keeps the modulo in wrapIndex from dividing by zero.
    if (images.isEmpty()) return

    val itemsCount = images.size
    val pagerPageCount = if (itemsCount > 1) Int.MAX_VALUE else itemsCount
    // Start near the middle of the virtual page range, aligned to the first image
    val initialPage = if (itemsCount > 1) {
        val middle = pagerPageCount / 2
        // Subtracting the remainder lands on a page that wraps to image 0 and leaves room to
        // scroll both ways; with 4 images, middle is 1073741823, its remainder is 3, and the start
        // page is 1073741820.
        middle - middle.wrapIndex(itemsCount)
    } else {
        0
    }
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pagerPageCount },
    )
    // Recomputed on each recomposition so the highlighted dot follows the settled page.
    val activePage = pagerState.currentPage.wrapIndex(itemsCount)

    // The effect restarts when the pager state, the image count or autoScroll changes.
    LaunchedEffect(pagerState, itemsCount, autoScroll) {
        if (!autoScroll || itemsCount <= 1) return@LaunchedEffect
        while (true) {
            delay(AutoScrollDurationMillis)
            // A tick that falls during a drag or animation is skipped, so the next attempt waits a
            // full delay.
            if (!pagerState.isScrollInProgress) {
                // The clamp keeps the target inside the page range if the last virtual page is
                // ever reached.
                val nextPage = (pagerState.currentPage + 1).coerceAtMost(pagerPageCount - 1)
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }

    BoxWithConstraints(
        modifier = modifier,
    ) {
        // A single image gets no side padding and fills the full width.
        val pageContentPadding = PaddingValues(
            horizontal = if (itemsCount > 1) peekWidth(maxWidth) else 0.dp,
            vertical = 0.dp,
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7f),
            contentPadding = pageContentPadding,
            pageSpacing = pageSpacing,
        ) { page ->
            CarouselPage(
                count = itemsCount,
                state = pagerState,
                images = images,
                scope = this,
                page = page,
            )
        }

        if (itemsCount > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = indicatorPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // One dot per image; only the dot whose index equals activePage gets the highlight
                // colour.
                images.forEachIndexed { index, _ ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(4.dp)
                            .background(
                                if (activePage == index) Color(0xFFF51213) else Color(0xFFDAE3E0),
                                CircleShape,
                            ),
                    )
                }
            }
        }
    }
}

@Composable
private fun CarouselPage(
    count: Int,
    state: PagerState,
    images: List<Int>,
    scope: PagerScope,
    page: Int,
) {
    val realIndex = page.wrapIndex(count)
    // The distance is clamped to 0..1, so pages farther than one away look the same as direct
    // neighbours; a resting neighbour gives 1 (scale 0.88, alpha 0.82), and the current page
    // halfway through a swipe gives 0.5 (scale 0.94, alpha 0.91).
    val pageDistance = abs((state.currentPage - page + state.currentPageOffsetFraction).coerceIn(-1f, 1f))
    // Pages shrink and fade as they move away from the center
    val scale = 1f - 0.12f * pageDistance
    val alpha = 1f - pageDistance * 0.18f

    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { applyPageTransform(scale, alpha) }
            .clip(cornerShape)
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // The description gets the image's 1-based position, not the virtual page number.
        Image(
            painter = painterResource(images[realIndex]),
            contentDescription = stringResource(
                R.string.fashion_design_home_carousel_content_description,
                realIndex + 1,
            ),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * The same factor is used on both axes so the page keeps its aspect ratio.
 */
private fun GraphicsLayerScope.applyPageTransform(scale: Float, alpha: Float) {
    scaleX = scale
    scaleY = scale
    // The explicit receiver is needed because the parameter shadows the layer's alpha property.
    this.alpha = alpha
}

// Horizontal content padding that lets the neighbouring pages peek in
private fun peekWidth(maxWidth: Dp): Dp = (indicatorPadding + pageSpacing + maxWidth * 0.06f) / 1.12f

/**
 * Adding count before the second modulo turns negative remainders positive; for example -1 with
 * count 3 gives -1, then 2, then 2.
 */
private fun Int.wrapIndex(count: Int): Int = ((this % count) + count) % count

private val cornerShape = RoundedCornerShape(16.dp)
private val indicatorPadding = 10.dp
private val pageSpacing = 8.dp
private const val AutoScrollDurationMillis = 3_000L
