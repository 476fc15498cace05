/*
 * Draws a horizontally scrolling strip of round colour swatches on a translucent black background
 * and reports taps back to the caller. FashionEditorTextColorBar passes its arguments unchanged to
 * FashionEditorColorPaletteBar. That function lays out the row and fills it through
 * colorPaletteItems, which turns each colour into a TextColorItem. No selection state is kept
 * here: the caller supplies selectedColor and must pass the tapped colour back in for the red ring
 * to move.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function.textBar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sydero.fashionDesign.R

import unnamed.appClickable as clickableWithIndication

/**
 * Ring colour for the swatch whose colour equals selectedColor; all other swatches use the faint
 * ring below.
 */
private val selectedBorderColor = Color(0xFFD72623)

private val unselectedBorderColor = Color(0x55FFFFFF)

@Composable
fun FashionEditorTextColorBar(
    colors: List<Color>,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier = Modifier
) {
    // A plain pass-through with the same parameters, so both entry points render identically.
    FashionEditorColorPaletteBar(
        colors = colors,
        selectedColor = selectedColor,
        onColorSelected = onColorSelected,
        modifier = modifier
    )
}

@Composable
fun FashionEditorColorPaletteBar(
    colors: List<Color>,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so fillMaxWidth and the 30% black background always
    // follow it.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.3f)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        colorPaletteItems(colors, selectedColor, onColorSelected)
    }
}

private fun LazyListScope.colorPaletteItems(
    colors: List<Color>,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit,
) {
    // The index makes each key unique even when a colour appears twice in the list; reordering the
    // list changes keys, so moved items are recreated rather than reused.
    itemsIndexed(
        colors,
        key = { index, color ->
            "${index}_${color.hashCode()}"
        },
    ) { _, color ->
        TextColorItem(
            color = color,
            isSelected = color == selectedColor,
            onClick = { onColorSelected(color) },
        )
    }
}

@Composable
private fun TextColorItem(
    color: Color,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(38.dp)
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) selectedBorderColor else unselectedBorderColor,
                shape = CircleShape
            )
            .background(Color.White.copy(alpha = 0.06f), CircleShape)
            .clickableWithIndication(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Color.Transparent serves as the "no colour" entry and shows a localized label instead of
        // a swatch.
        if (color == Color.Transparent) {
            Text(
                text = stringResource(R.string.fashion_editor_text_color_none),
                color = Color.White
            )
        } else {
            // The 26dp swatch leaves a 6dp gap on each side inside the 38dp outer ring.
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .background(color, CircleShape)
                    .border(
                        width = 1.dp,
                        // Very light swatches get a grey outline so they stay visible
                        color = if (
                            color.luminance() > 0.92f
                        ) Color(0xFFDDDDDD) else Color.Transparent,
                        shape = CircleShape
                    )
            )
        }
    }
}
