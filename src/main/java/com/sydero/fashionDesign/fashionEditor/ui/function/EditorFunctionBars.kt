package com.sydero.fashionDesign.fashionEditor.ui.function

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydero.fashionDesign.R
import unnamed.AssetImage
import unnamed.BottomKey
import unnamed.FunctionBarItem
import unnamed.LayerGroup
import unnamed.Sticker
import unnamed.appClickable

data class FashionEditorGraffitiBrushItem(val index: Int, val title: String, val assetPath: String)

data class FashionEditorGraffitiBrushColorItem(val color: Color)

/** The editor's bottom bar: one item per tool. */
@Composable
fun FashionEditorBottomFunctionBar(onSelect: (BottomKey) -> Unit, modifier: Modifier = Modifier, items: List<FunctionBarItem>) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(28.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
        items(items, key = { it.key }) { item ->
            FashionEditorBottomFunctionBar(
                text = stringResource(item.key.labelRes),
                icon = item.key.iconRes,
                isSelected = item.selected,
                modifier = Modifier.appClickable { onSelect(item.key) },
            )
        }
    }
}

/** One item of a function bar: icon over label, red when selected. */
@Composable
fun FashionEditorBottomFunctionBar(text: String, icon: Int, isSelected: Boolean, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Image(painterResource(icon), null, Modifier.size(22.dp))
        Text(text, fontSize = 12.sp, color = if (isSelected) Color(0xFFD72623) else Color(0xFF333333))
    }
}

@Composable
fun FashionEditorBottomFunctionBarItem(label: String, iconRes: Int, selected: Boolean, modifier: Modifier = Modifier) =
    FashionEditorBottomFunctionBar(label, iconRes, selected, modifier)

/** The stickers of the chosen category, or of the first one. */
fun List<LayerGroup>.toStickerItems(categoryId: String = ""): List<Sticker> =
    (firstOrNull { it.id == categoryId } ?: firstOrNull())?.stickers.orEmpty()

@Composable
fun StickerSelectorBar(stickers: List<Sticker>, onStickerAll: () -> Unit, onStickerSelected: (Sticker) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(stickers, key = { it.id }) { sticker ->
                AssetImage(
                    "file:///android_asset/" + sticker.assetPath, sticker.title,
                    Modifier.size(48.dp).background(Color(0xFFF3F3F3), RoundedCornerShape(8.dp)).appClickable { onStickerSelected(sticker) }
                        .testTag("sticker_" + sticker.id),
                )
            }
        }
        Text(stringResource(R.string.fashion_editor_sticker_more), Modifier.padding(horizontal = 16.dp).appClickable(onClick = onStickerAll), color = Color(0xFF666666))
    }
}

/** The full sticker panel ("more"): the categories; picking one shows its stickers in the bar. */
@Composable
fun FashionEditorStickerPanel(
    isActive: Boolean,
    stickers: List<LayerGroup>,
    title: String,
    onClearSelect: () -> Unit,
    frameSelect: (String) -> Unit,
    onDragButtonPress: (Sticker) -> Unit,
) {
    if (!isActive) return
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp).testTag("fashion_editor_sticker_panel")) {
        Text(stringResource(R.string.fashion_editor_sticker_title) + " " + title, fontSize = 16.sp)
        if (stickers.isEmpty()) Text(stringResource(R.string.fashion_editor_sticker_empty))
        stickers.forEach { group ->
            Text(group.title, Modifier.padding(vertical = 8.dp).appClickable { frameSelect(group.id); onClearSelect() }, color = Color(0xFF333333))
        }
    }
}
