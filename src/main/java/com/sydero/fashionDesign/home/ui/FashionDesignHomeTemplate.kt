/*
 * Renders a home-page template section: a title above a panel that shows either a loading, error
 * or empty message, or a scrollable tab row linked to a horizontal pager whose pages are
 * three-column grids of template cards. The selected tab comes only from
 * TemplateUiState.selectedId. Tab clicks and settled pager swipes both report a new id through
 * onTemplateTabSelected instead of changing local state, and the pager moves once the caller
 * supplies the new selectedId. A flag raised while the pager animates to the selected page stops
 * that animation from being reported back as a user choice.
 */
package com.sydero.fashionDesign.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydero.fashionDesign.R

import kotlinx.coroutines.flow.distinctUntilChanged

import unnamed.ImageUrlResolver
import unnamed.TemplateItem
import unnamed.TemplateUiState
import unnamed.appClickable
import coil3.compose.AsyncImage

/**
 * 首页模板分区，支持标签联动和模板分页展示。
 */
@Composable
internal fun FashionDesignHomeTemplate(
    modifier: Modifier,
    state: TemplateUiState,
    onTemplateTabSelected: (String) -> Unit,
    onTemplateItemClick: (TemplateItem) -> Unit,
    isVip: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(
                start = PagePadding,
                top = 20.dp,
            ),
            text = stringResource(R.string.fashion_design_home_template_section_title),
            color = Color(0xFF333333),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        // weight(1f) gives the panel the height left under the title, so the pager and grid inside
        // get a bounded height to fill.
        FashionDesignTemplatePanel(
            state = state,
            isVip = isVip,
            onTabSelected = onTemplateTabSelected,
            onTemplateClick = onTemplateItemClick,
            modifier = Modifier
                .padding(top = PagePadding)
                .background(Color.White)
                .weight(1f)
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun FashionDesignTemplatePanel(
    modifier: Modifier,
    state: TemplateUiState,
    onTabSelected: (String) -> Unit,
    onTemplateClick: (TemplateItem) -> Unit,
    isVip: Boolean,
) {
    val tabs = state.tabs
    // Branch order matters: loading wins over everything, and a message is shown only when there
    // are no tabs, so a message arriving with existing tabs still shows the tabs.
    when {
        state.isLoading -> {
            TemplatePanelMessage(
                modifier = modifier.fillMaxWidth(),
                message = stringResource(R.string.fashion_design_home_template_loading),
            )
        }

        state.message != null && tabs.isEmpty() -> {
            TemplatePanelMessage(
                modifier = modifier.fillMaxWidth(),
                message = state.message,
            )
        }

        tabs.isNotEmpty() -> {
            // An unknown or null selectedId falls back to the first tab. For example, with tabs
            // [a, b, c] and selectedId "x", the index is 0; once page 0 settles, the collector
            // below reports "a" because it differs from "x".
            val selectedIndex = tabs.indexOfFirst { it.id == state.selectedId }.takeIf { it >= 0 } ?: 0
            // initialPage is used only when the state is first created; later selection changes
            // reach the pager through the effect below. The page count lambda reads the current
            // tabs size.
            val pagerState = rememberPagerState(initialPage = selectedIndex) { tabs.size }

            // 标记是否正在执行程序化 animateScrollToPage，用来屏蔽 snapshotFlow 里的回调
            val programmatic = remember { mutableStateOf(false) }
            // These wrappers let the long-running collector read the latest selectedId and
            // callback without restarting its effect whenever they change.
            val selectedIdState = rememberUpdatedState(state.selectedId)
            val onTabSelectedState = rememberUpdatedState(onTabSelected)

            // 外部 selectedId 变化时，驱动 pager 跟随
            LaunchedEffect(pagerState, selectedIndex) {
                // Nothing to animate when the pager already shows the selected page, as on first
                // composition where initialPage already equals selectedIndex.
                if (pagerState.currentPage == selectedIndex) {
                    return@LaunchedEffect
                }
                programmatic.value = true
                // The effect restarts whenever selectedIndex changes, cancelling any animation
                // still running; finally clears the flag on cancellation too, so it cannot stay
                // true and swallow every later swipe.
                try {
                    pagerState.animateScrollToPage(selectedIndex)
                } finally {
                    programmatic.value = false
                }
            }

            // 用户滑动 pager 后再通知外部 selectedId 变化
            LaunchedEffect(pagerState, tabs) {
                // settledPage changes only once scrolling stops, so pages passed mid-swipe are
                // never reported. The effect is keyed on tabs, so each new tab list restarts the
                // collector with that list captured.
                snapshotFlow { pagerState.settledPage }
                    .distinctUntilChanged()
                    .collect { page ->
                        if (programmatic.value) return@collect
                        // getOrNull skips a page index that no longer maps to a tab.
                        val tabId = tabs.getOrNull(page)?.id ?: return@collect
                        // A swipe that ends on the already-selected tab reports nothing, which
                        // avoids a redundant selection callback.
                        if (tabId != selectedIdState.value) {
                            onTabSelectedState.value(tabId)
                        }
                    }
            }

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The built-in indicator is transparent and the divider empty because each
                // FashionDesignTemplateTab draws its own underline.
                SecondaryScrollableTabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.Transparent,
                    edgePadding = PagePadding,
                    indicator = {
                        TabRowDefaults.SecondaryIndicator(
                            color = Color.Transparent,
                        )
                    },
                    divider = {},
                ) {
                    // A tab click only reports the id; the pager moves after the caller updates
                    // selectedId, which changes selectedIndex and restarts the animation effect.
                    tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = index == selectedIndex,
                            onClick = { if (tab.id != state.selectedId) onTabSelected(tab.id) },
                            text = {
                                FashionDesignTemplateTab(
                                    label = tab.label,
                                    selected = index == selectedIndex,
                                )
                            },
                        )
                    }
                }

                // Swiping is disabled with a single tab. The page index always stays below the
                // page count, so tabs[page] is in range.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .padding(top = PagePadding)
                        .fillMaxWidth()
                        .weight(1f),
                    userScrollEnabled = tabs.size > 1,
                ) { page ->
                    TemplateGridPage(
                        list = tabs[page].items,
                        isVip = isVip,
                        onItemClick = onTemplateClick,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        else -> {
            TemplatePanelMessage(
                modifier = modifier.fillMaxWidth(),
                message = stringResource(R.string.fashion_design_home_template_empty),
            )
        }
    }
}

/**
 * Draws a label over a 24 by 2 dp bar that is red only when selected. The transparent bar on
 * unselected tabs keeps every tab the same height.
 */
@Composable
private fun FashionDesignTemplateTab(
    label: String,
    selected: Boolean,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = if (selected) Color(0xFF333333) else Color(0xFF666666),
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
        Spacer(
            modifier = Modifier
                .size(width = 24.dp, height = 2.dp)
                .background(
                    color = if (selected) Color(0xFFD72623) else Color.Transparent,
                    shape = CircleShape,
                ),
        )
    }
}

/**
 * 单个模板分页网格。
 */
@Composable
private fun TemplateGridPage(
    modifier: Modifier,
    list: List<TemplateItem>,
    onItemClick: (TemplateItem) -> Unit,
    isVip: Boolean,
) {
    // An empty page shows the shared empty message instead of an empty grid.
    if (list.isEmpty()) {
        TemplatePanelMessage(
            modifier = modifier.fillMaxWidth(),
            message = stringResource(R.string.fashion_design_home_template_empty),
        )
        return
    }

    BoxWithConstraints(
        modifier = modifier
            .padding(horizontal = PagePadding)
            .fillMaxWidth(),
    ) {
        val gap = SpacingSmall
        // Width is split into three columns less two gaps, then capped. For example, a 360 dp
        // screen leaves 328 dp after padding, giving (328 - 20) / 3 ≈ 102.7 dp per cell, below the
        // 108 dp cap. At 420 dp the cell is ≈ 122.7 dp, so the card is capped at 108 dp and
        // centered in its cell.
        val cellWidth = (maxWidth - gap * 2) / 3
        val itemWidth = minOf(MaxGridItemWidth, cellWidth)
        // Dividing by 3/4 makes the height 4/3 of the width: 108 dp wide gives 144 dp tall.
        val itemHeight = itemWidth / ItemRatio

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = PagePadding),
            verticalArrangement = Arrangement.spacedBy(gap),
            horizontalArrangement = Arrangement.spacedBy(gap),
        ) {
            // Item keys keep item state attached to the same template when the list changes; keys
            // must be unique within one page or the lazy grid throws.
            items(
                count = list.size,
                key = { list[it].key },
            ) { index ->
                val item = list[index]
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The badge appears only for a VIP template when the current user is not VIP.
                    TemplateCard(
                        imageModel = ImageUrlResolver.resolve(item.imagePath),
                        modifier = Modifier.size(
                            width = itemWidth,
                            height = itemHeight,
                        ),
                        showVipBadge = item.isVip && !isVip,
                        onClick = { onItemClick(item) },
                    )
                }
            }
        }
    }
}

@Composable
private fun TemplatePanelMessage(
    modifier: Modifier,
    message: String,
) {
    // fillMaxSize centers the message in all the space the panel was given.
    Box(
        modifier = modifier
            .padding(horizontal = PagePadding)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            color = Color(0xFF999999),
            fontSize = 14.sp,
        )
    }
}

@Composable
private fun TemplateCard(
    modifier: Modifier,
    imageModel: Any?,
    showVipBadge: Boolean,
    onClick: () -> Unit,
) {
    // The shadow is drawn before the clip so it falls outside the rounded shape, while the clip
    // keeps the background and image inside the 6 dp corners.
    Box(
        modifier = modifier
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(6.dp),
            )
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fit with 3 dp padding shows the whole image, with the white card showing around it when
        // the aspect ratios differ.
        AsyncImage(
            model = imageModel,
            contentDescription = stringResource(R.string.fashion_design_home_template_image_content_description),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(3.dp)
                .fillMaxSize(),
        )

        if (showVipBadge) {
            // The badge is pinned to the card's top-end corner; its outer corner is still cut by
            // the card's own 6 dp clip.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color(0xFFF37830), Color(0xFFFC2826)),
                        ),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 12.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 10.dp,
                        ),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = "VIP",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                )
            }
        }
    }
}

/**
 * Shared spacing used for the title, tab row edges, pager offset, grid side padding and grid
 * bottom padding.
 */
private val PagePadding = 16.dp
private val SpacingSmall = 10.dp
private val MaxGridItemWidth = 108.dp
/**
 * Width divided by height, so cards are portrait.
 */
private const val ItemRatio = 3f / 4f
