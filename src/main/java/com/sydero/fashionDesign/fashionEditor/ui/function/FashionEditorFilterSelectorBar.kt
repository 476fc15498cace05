/*
 * Shows a horizontal row of filter thumbnails for the currently picked sticker. The top-level
 * composable resolves one base bitmap for the sticker and a readiness flag, then hands both to
 * addFilterItems, which renders one preview per filter with FilterPreviewRenderer and wraps it in
 * FilterSelectorItem. While no base bitmap exists, every item is dimmed, none is drawn as
 * selected, and clicks do nothing. FilterPreview draws either the rendered bitmap or a grey
 * placeholder with a loading or no-sticker message.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydero.fashionDesign.R
import unnamed.FashionSticker
import unnamed.FilterItem as FilterOption
import unnamed.FilterPreviewRenderer
import unnamed.StickerImageEngine
import unnamed.appClickable as clickableNoRipple

/**
 * 滤镜底部选择条。
 *
 * 外部负责提供滤镜列表、当前选中项、已选抠图素材以及真实底色缓存加载能力；
 * 当原始底色尚未准备好时，保留占位 item，但明确禁止应用滤镜。
 */
@Composable
internal fun FashionEditorFilterSelectorBar(
    filters: List<FilterOption>,
    selectedId: Int,
    sticker: FashionSticker?,
    loadCompositeBitmap: (String) -> Bitmap?,
    onFilterSelected: (FilterOption) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Remembered on the current Context, so the engine lookup reruns only when that Context
    // changes, not on every recomposition.
    val engine = remember(context) { StickerImageEngine.getInstance(context) }
    // 优先按合成图键加载底图，其次按缓存键从引擎加载。
    val baseBitmap = remember(sticker?.id, sticker?.compositeKey, sticker?.cachedBitmapKey, engine) {
        // A non-null compositeKey wins outright: if the caller's loader returns null, the
        // cachedBitmapKey path is not tried, and the bitmap stays null.
        when {
            sticker == null -> null
            sticker.compositeKey != null -> loadCompositeBitmap(sticker.compositeKey)
            sticker.cachedBitmapKey != null -> engine.loadBitmap(sticker.cachedBitmapKey)
            else -> null
        }
    }
    // A null sticker always yields a null bitmap, so this is true exactly when a base bitmap was
    // loaded.
    val baseReady = sticker != null && baseBitmap != null
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        addFilterItems(
            filters = filters,
            context = context,
            engine = engine,
            baseBitmap = baseBitmap,
            baseReady = baseReady,
            selectedId = selectedId,
            onFilterSelected = onFilterSelected
        )
    }
}

private fun LazyListScope.addFilterItems(
    filters: List<FilterOption>,
    context: android.content.Context,
    engine: StickerImageEngine,
    baseBitmap: Bitmap?,
    baseReady: Boolean,
    selectedId: Int,
    onFilterSelected: (FilterOption) -> Unit
) {
    // Filter ids serve as lazy keys, so each item keeps its remembered preview when the list
    // reorders; Compose requires these keys to be unique within the row.
    items(
        count = filters.size,
        key = { index -> filters[index].id },
        contentType = { _ -> null }
    ) { index ->
        val filter = filters[index]
        // Cached per base bitmap and filter id, so a new base bitmap re-renders each composed
        // thumbnail; with no base bitmap the preview stays null and the placeholder shows.
        val previewBitmap = remember(context, engine, baseBitmap, filter.id) {
            baseBitmap?.let { FilterPreviewRenderer.render(context, engine, it, filter.id) }
        }
        // The click guard repeats the enabled check, so a disabled item never reports a selection
        // whatever the click modifier does with it.
        FilterSelectorItem(
            title = filter.title,
            selected = baseReady && filter.id == selectedId,
            enabled = baseReady,
            previewBitmap = previewBitmap,
            onClick = { if (baseReady) onFilterSelected(filter) }
        )
    }
}

/**
 * The thumbnail box is 72dp with 8dp padding on each side, leaving a 56dp square for the preview;
 * the 78dp item column adds 3dp on each side.
 */
private val FilterPreviewThumbnailSize = 72.dp
private val FilterPreviewContentHorizontalPadding = 8.dp
private val FilterPreviewCornerRadius = 18.dp

/**
 * 滤镜预览统一采用方形容器，再让贴身在框内等比放大缩小；
 * 这样无论素材原本是扁长图还是长方图，都会稳定落在固定范围内显示。
 */
@Composable
private fun FilterPreview(
    previewBitmap: Bitmap?,
    baseReady: Boolean,
    modifier: Modifier = Modifier
) {
    // A null preview shows the loading text when the base is ready but rendering returned null,
    // and the no-sticker text when it is not ready.
    if (previewBitmap == null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color(0xFFF1F1F1)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(
                    if (baseReady) {
                        R.string.fashion_editor_filter_preview_loading
                    } else {
                        R.string.fashion_editor_filter_preview_no_sticker
                    }
                ),
                color = Color(0xFF9A9A9A),
                fontSize = 9.sp,
                textAlign = TextAlign.Center
            )
        }
    } else {
        // Fit keeps the aspect ratio inside the 56dp area, e.g. a 200×100 bitmap is drawn at 56×28
        // and anchored by the parent's alignment.
        Image(
            bitmap = previewBitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun FilterSelectorItem(
    title: String,
    selected: Boolean,
    enabled: Boolean,
    previewBitmap: Bitmap?,
    onClick: () -> Unit
) {
    // Selection is signalled three ways: a near-black border, a 2dp instead of 1dp border width,
    // and a medium-weight title.
    val borderColor = if (selected) Color(0xFF111111) else Color(0xFFE2E2E2)
    val containerColor = Color(0xFFF6F6F6)
    val titleColor = if (selected) Color(0xFF111111) else Color(0xFF666666)
    Column(
        modifier = Modifier
            .width(78.dp)
            .alpha(if (enabled) 1f else 0.45f)
            .clickableNoRipple(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping comes before the background so the fill gets rounded corners, and the border
        // reuses the same shape; padding comes last so it insets the preview inside the border.
        Box(
            modifier = Modifier
                .size(FilterPreviewThumbnailSize)
                .clip(RoundedCornerShape(FilterPreviewCornerRadius))
                .background(containerColor)
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(FilterPreviewCornerRadius)
                )
                .padding(FilterPreviewContentHorizontalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Enabled and baseReady come from the same flag in addFilterItems, so passing enabled
            // here picks the right placeholder text.
            FilterPreview(
                previewBitmap = previewBitmap,
                baseReady = enabled
            )
        }
        // Long titles are limited to one line within the 78dp width.
        Text(
            text = title,
            color = titleColor,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
