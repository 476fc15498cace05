/*
 * Draws a horizontal, lazily composed row of circular color swatches and reports taps to the
 * caller. The bar keeps no selection state: the caller passes selectedKey, each swatch compares
 * its option's key with it, and a tap hands the whole option to onItemClick. The highlight moves
 * only when the caller supplies a new key.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import unnamed.GarmentColor as ColorOption
import unnamed.appClickable as debouncedClickable

@Composable
fun FashionEditorColorSelectorBar(
    list: List<ColorOption>,
    selectedKey: String,
    onItemClick: (ColorOption) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 14.dp),
        modifier = modifier.fillMaxWidth(),
    ) {
        items(
            items = list,
            key = { it.key },
        ) {
            ColorSelectorItem(
                color = it.color,
                selected = it.key == selectedKey,
                onClick = { onItemClick(it) },
            )
        }
    }
}

@Composable
private fun ColorSelectorItem(
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    val borderColor = if (selected) SelectedBorderColor else UnselectedBorderColor
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .debouncedClickable { onClick() }
            .size(44.dp)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = borderColor,
                shape = CircleShape,
            )
            .background(
                color = Color.White,
                shape = CircleShape,
            )
    ) {
        // The 32dp disc leaves a 6dp white margin on each side inside the 44dp ring.
        Box(
            modifier = Modifier
                .size(32.dp)
                .border(
                    width = 1.dp,
                    color = UnselectedBorderColor,
                    shape = CircleShape,
                )
                .background(
                    color = color,
                    shape = CircleShape,
                )
        )
    }
}

val UnselectedBorderColor = Color(0xFFE2E2E2)

val SelectedBorderColor = Color(0xFF111111)
