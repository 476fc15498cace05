/*
 * Renders a fixed-width white card of emoji choices from an EmojiSelectorState. An empty list
 * shows a centered message; otherwise a five-column lazy grid shows the emojis, and each tap is
 * reported through onConsume as EmojiChoiceSelected with that asset's id. The card's height is
 * worked out in advance by gridHeightFor, which uses the same padding, item height and spacing
 * constants the grid uses. While state.isLoading is true, a translucent overlay with a spinner
 * covers the content and every item loses its click handler, so taps are ignored until loading
 * ends.
 */
package com.sydero.outfitdiary.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydero.outfitdiary.R

import coil3.compose.AsyncImage
import kotlin.math.max

import unnamed.EmojiAsset
import unnamed.EmojiSelectorState
import unnamed.StringResources
import unnamed.appClickable

/**
 * 表情内容区域。
 *
 * 列表为空时显示提示文案，否则以 5 列网格展示表情；加载中时叠加遮罩和进度指示。
 */
@Composable
fun EmojiContent(
    modifier: Modifier = Modifier,
    state: EmojiSelectorState = EmojiSelectorState(),
    onConsume: (EmojiChoice) -> Unit = {},
) {
    // The height comes from gridHeightFor instead of wrapping the content, so the lazy grid that
    // fills this box gets a bounded height that fits its rows exactly.
    Box(
        modifier = modifier
            .width(containerWidth)
            .height(gridHeightFor(state.emojis.size))
            .border(width = 1.dp, color = containerBorderColor, shape = containerShape)
            .clip(containerShape)
            .shadow(elevation = 12.dp, shape = containerShape, clip = false)
            .background(color = Color.White, shape = containerShape)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty list still gets a one-row-tall card, because gridHeightFor never returns fewer
        // than one row.
        if (state.emojis.isEmpty()) {
            Text(
                text = noEmojisText,
                modifier = Modifier.align(Alignment.Center),
                color = emptyTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(gridVerticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(gridHorizontalSpacing),
            ) {
                emojiGridItems(state, onConsume)
            }
        }

        // Box stacks its children in declaration order, so the overlay is declared after the
        // content to draw on top of it and cover it.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(loadingOverlayColor),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = accentColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * 声明表情网格中的 item。
 */
private fun LazyGridScope.emojiGridItems(
    state: EmojiSelectorState,
    onConsume: (EmojiChoice) -> Unit,
) {
    // Items are keyed by asset id, and Compose lazy layouts require unique keys, so state.emojis
    // must not contain two assets with the same id.
    items(
        items = state.emojis,
        key = ::emojiKey,
    ) { asset ->
        EmojiItem(
            asset = asset,
            selected = asset.id == state.selectedId,
            enabled = !state.isLoading,
            onClick = { onConsume(EmojiChoice.EmojiChoiceSelected(asset.id)) },
        )
    }
}

/**
 * 单个表情选项。
 */
@Composable
private fun EmojiItem(
    asset: EmojiAsset,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Only the asset whose id equals state.selectedId gets the accent border and tinted
    // background; if no asset has that id, none is highlighted.
    val borderColor = if (selected) accentColor else Color.Transparent
    val background = if (selected) selectedBackgroundColor else Color.Transparent

    Column(
        modifier = Modifier
            .width(itemWidth)
            .height(itemHeight)
            .clip(itemShape)
            .background(color = background, shape = itemShape)
            .border(width = 1.dp, color = borderColor, shape = itemShape)
            .then(
                if (enabled) {
                    Modifier.appClickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .padding(start = 4.dp, top = 6.dp, end = 4.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = assetUrl(asset.path),
            contentDescription = asset.name ?: emojiDescription,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = asset.name ?: emojiLabel,
            color = emojiLabelColor,
            fontSize = 10.sp,
            lineHeight = 12.sp,
            maxLines = 1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * 以表情 id 作为 item 的 key。
 */
private fun emojiKey(asset: EmojiAsset): Any = asset.id

/**
 * 将相对资源路径转成 android_asset 下的本地资源地址。
 */
private fun assetUrl(path: String): String = "file:///android_asset/$path"

/**
 * 根据表情数量计算网格高度（每行 5 个，至少一行）。
 */
fun gridHeightFor(itemCount: Int): Dp {
    val columns = 5
    val rows = max(1, (itemCount + columns - 1) / columns)
    // Rows are a ceiling division by five. For example, 7 emojis give (7+4)/5 = 2 rows, so the
    // height is 16*2 + 46*2 + 12*1 = 136dp. With 0 emojis, max forces 1 row, giving 32 + 46 =
    // 78dp.
    return verticalPadding * 2 + itemHeight * rows + gridVerticalSpacing * (rows - 1)
}

/**
 * The five columns fit the inner width: 260 - 2*14 = 232dp is available, and 5*36 + 4*12 = 228dp
 * is needed.
 */
private val containerWidth = 260.dp
private val itemWidth = 36.dp
private val itemHeight = 46.dp
private val horizontalPadding = 14.dp
private val verticalPadding = 16.dp
private val gridHorizontalSpacing = 12.dp
private val gridVerticalSpacing = 12.dp
private val containerShape = RoundedCornerShape(16.dp)
private val itemShape = RoundedCornerShape(12.dp)
private val containerBorderColor = Color(0xFFEDEDED)
private val selectedBackgroundColor = Color(0xFFFFF3EC)
private val accentColor = Color(0xFFD82E26)
private val emojiLabelColor = Color(0xFF303030)
private val emptyTextColor = Color(0xFF909090)
private val loadingOverlayColor = Color(0x99FFFFFF)

/**
 * These top-level values are resolved once, when the file's properties are first initialized, and
 * are not looked up again on each composition.
 */
private val noEmojisText = StringResources.getString(R.string.no_emojis)
private val emojiLabel = StringResources.getString(R.string.emoji)
private val emojiDescription = StringResources.getString(R.string.emoji)
