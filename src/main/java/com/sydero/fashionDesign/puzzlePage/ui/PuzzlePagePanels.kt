/*
 * Builds the bottom-of-screen Compose UI for a puzzle page: three horizontally scrolling selection
 * windows and a tool bar. Each public window puts a LazyRow inside the shared titled panel and
 * draws one card per list item. Selection is not stored here. The caller passes in an id, and a
 * card is highlighted when its item id equals that id. A tap reports the item id back, so the
 * caller updates the id and this UI recomposes. The tool bar works the same way: it marks the
 * ToolEntry whose tool equals the given mode and reports clicks as that mode.
 */
package com.sydero.fashionDesign.puzzlePage.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydero.fashionDesign.R

import unnamed.AssetImage
import unnamed.AssetPainters
import unnamed.PageTemplate
import unnamed.PieceTemplate
import unnamed.PuzzleColors
import unnamed.PuzzleUiToolMode
import unnamed.ToolEntry
import unnamed.appClickable

/**
 * One tool in the bottom bar, with its icon above its label. The caller's modifier goes only on
 * the outer column, so the caller supplies weight, padding and click handling.
 */
@Composable
private fun FunctionItem(
    @DrawableRes iconRes: Int,
    label: String,
    selected: Boolean,
    modifier: Modifier
) {
    // One colour drives both the icon's colour filter and the label text, so the selected state
    // changes both together.
    val tint = if (selected) PuzzleColors.selectedText() else PuzzleColors.unselectedText()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            colorFilter = ColorFilter.tint(tint)
        )
        Text(
            text = label,
            color = tint,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
        )
    }
}

/**
 * Titled container with rounded top corners for a row of cards. The content area is fixed at 118dp
 * tall, so a long or empty list never changes the panel's height.
 */
@Composable
private fun PuzzleSelectionPanel(title: String, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PuzzleColors.panelBackground(),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .padding(top = 12.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = PuzzleColors.textPrimary(),
            fontSize = 13.sp,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
        // height(118.dp) comes before padding(top = 8.dp), so the padding is taken from inside the
        // 118dp. That leaves 110dp for content, enough for a 72dp image, 6dp of spacing and a 12sp
        // name line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(118.dp)
                .padding(top = 8.dp)
        ) {
            content()
        }
    }
}

/**
 * A 94dp-wide card for a PageTemplate: its template style image sits above its name. A selected
 * card gets a 2dp border in the selected colour instead of a 1dp normal border, and its name uses
 * the selected text colour.
 */
@Composable
private fun PuzzleTemplateCard(
    page: PageTemplate,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(94.dp)
            .appClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before border and background, so the white fill and the image are both cut to
        // the 16dp rounded shape. The border is drawn with that same shape, so it follows the
        // clipped edge.
        Box(
            modifier = Modifier
                .size(width = 94.dp, height = 72.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected)
                        PuzzleColors.borderSelected()
                    else
                        PuzzleColors.borderNormal(),
                    shape = RoundedCornerShape(16.dp)
                )
                .background(Color.White)
        ) {
            // Crop fills the whole 94x72 box and trims any part of the image whose aspect ratio
            // differs.
            AssetImage(
                path = AssetPainters.path(page.templateStylePath),
                name = page.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // maxLines = 1 keeps a long name to a single line inside the 94dp width, so every card
        // keeps the same height.
        Text(
            text = page.name,
            color = if (selected) PuzzleColors.selectedText() else PuzzleColors.textPrimary(),
            fontSize = 12.sp,
            maxLines = 1,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}

/**
 * Same layout and selection styling as PuzzleTemplateCard, but for a PieceTemplate and its model
 * image, drawn on a fixed background colour.
 */
@Composable
private fun PuzzleAssetCard(
    photo: PieceTemplate,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(94.dp)
            .appClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(width = 94.dp, height = 72.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected)
                        PuzzleColors.borderSelected()
                    else
                        PuzzleColors.borderNormal(),
                    shape = RoundedCornerShape(16.dp)
                )
                .background(Color(0xFFF8F9FB))
        ) {
            // Fit, together with the 6dp inner padding, scales the whole image into about 82x60dp.
            // Extra space is left empty and nothing is cropped.
            AssetImage(
                path = AssetPainters.path(photo.modelImagePath),
                name = photo.name,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = photo.name,
            color = if (selected) PuzzleColors.selectedText() else PuzzleColors.textPrimary(),
            fontSize = 12.sp,
            maxLines = 1,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}

/**
 * Shows PieceTemplate items as asset cards. If selectedId matches no item, no card is highlighted.
 * An empty list leaves only the title above an empty 118dp area.
 */
@Composable
fun PhotoFramesWindow(list: List<PieceTemplate>, selectedId: String, onSelect: (String) -> Unit) {
    PuzzleSelectionPanel(title = stringResource(id = R.string.puzzle_page_panel_photo_frame_title)) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keying by id keeps each item's identity when the list changes. Ids must be unique
            // within the list, because LazyRow throws on duplicate keys.
            items(
                items = list,
                key = { it.id },
                itemContent = { item ->
                    PuzzleAssetCard(
                        photo = item,
                        selected = item.id == selectedId,
                        onClick = { onSelect(item.id) }
                    )
                }
            )
        }
    }
}

/**
 * Same as PhotoFramesWindow (same item type, card and callback); only the title string resource
 * differs.
 */
@Composable
fun PuzzleFrameWindow(list: List<PieceTemplate>, selectedId: String, onSelect: (String) -> Unit) {
    PuzzleSelectionPanel(title = stringResource(id = R.string.puzzle_page_panel_border_title)) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(
                items = list,
                key = { it.id },
                itemContent = { item ->
                    PuzzleAssetCard(
                        photo = item,
                        selected = item.id == selectedId,
                        onClick = { onSelect(item.id) }
                    )
                }
            )
        }
    }
}

/**
 * Same pattern as the asset windows, but for PageTemplate items drawn with PuzzleTemplateCard. The
 * cropped template image fills each card.
 */
@Composable
fun StoryboardWindow(list: List<PageTemplate>, selectedId: String, onSelect: (String) -> Unit) {
    PuzzleSelectionPanel(title = stringResource(id = R.string.puzzle_page_panel_storyboard_title)) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(
                items = list,
                key = { it.id },
                itemContent = { item ->
                    PuzzleTemplateCard(
                        page = item,
                        selected = item.id == selectedId,
                        onClick = { onSelect(item.id) }
                    )
                }
            )
        }
    }
}

/**
 * Row of tool buttons. The caller's modifier is applied first, then the white background, then
 * navigationBarsPadding. The background therefore also fills the system navigation bar area, while
 * the buttons sit above it.
 */
@Composable
fun PuzzlePageBottomFunctionBar(
    modifier: Modifier,
    selected: PuzzleUiToolMode,
    onToolClick: (PuzzleUiToolMode) -> Unit
) {
    Row(
        modifier = modifier
            .background(Color.White)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tools appear in ToolEntry's declaration order. weight(1f) gives each tool an equal share
        // of the width; for example, with four entries each gets a quarter of the row inside the
        // 20dp side padding. Highlighting compares the mode, not the entry, so two entries mapped
        // to the same mode would both show as selected.
        ToolEntry.entries.forEach { tool ->
            FunctionItem(
                iconRes = tool.iconRes,
                label = stringResource(id = tool.labelRes),
                selected = selected == tool.tool,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp)
                    .appClickable { onToolClick(tool.tool) }
            )
        }
    }
}
