/*
 * Shows a fixed-height, translucent black panel that lists fonts, each row previewing the given
 * text in that font and reporting taps by the font's index. Typefaces come from a FontProvider
 * looked up once per context, and each row is drawn by a classic TextView hosted through
 * AndroidView. The row whose index equals selectedIndex gets a rounded red fill. An empty list
 * shows a centred message instead of the list.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function.textBar

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sydero.fashionDesign.R
import unnamed.FontItem
import unnamed.FontProvider
import unnamed.appClickable

/**
 * Fill colour of the selected row's rounded background.
 */
val highlightColor = Color(0xFFD72623)

@Composable
fun FashionEditorTextFontBar(
    list: List<FontItem>,
    selectedIndex: Int,
    previewText: String,
    onFontSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on context, so recompositions reuse the same provider and a new context gets a fresh
    // lookup.
    val fontProvider = remember(context) { FontProvider.Companion.getInstance(context) }
    val defaultPreviewText = stringResource(id = R.string.fashion_editor_text_font_preview_default)
    val finalModifier = modifier
        .fillMaxWidth()
        .height(200.dp)
        .background(Color.Black.copy(alpha = 0.3f))

    if (list.isEmpty()) {
        Box(
            modifier = finalModifier,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.fashion_editor_text_font_empty),
                color = Color.White,
            )
        }
        // Returning early skips the LazyColumn entirely, so only the message is composed.
        return
    }

    LazyColumn(
        modifier = finalModifier
    ) {
        // Rows are keyed by the font's own index, not its list position, so they keep their
        // identity when the list changes; LazyColumn rejects duplicate keys, so indices must be
        // unique.
        items(
            items = list,
            key = itemKey@{ item -> item.index },
            contentType = { null },
        ) { item ->
            val selected = item.index == selectedIndex
            // A blank preview text falls back to the default sample text.
            val localPreviewText = if (previewText.isBlank()) defaultPreviewText else previewText
            // A null typeface is drawn with Typeface.DEFAULT in FontPreviewItem.
            val typeface = fontProvider.getTypeface(item.fontName)
            FontPreviewItem(
                text = localPreviewText,
                typeface = typeface,
                selected = selected,
            ) {
                onFontSelected(item.index)
            }
        }
    }
}

@Composable
private fun FontPreviewItem(
    text: String,
    typeface: Typeface?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The factory runs once per row view, while update reruns with new arguments, so everything
    // that depends on text, typeface or selection is set in update.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                gravity = android.view.Gravity.CENTER_VERTICAL
                textSize = 22f
                setTextColor(android.graphics.Color.WHITE)
                // These values are raw pixels, unlike the dp padding on the modifier, so spacing
                // scales differently across screen densities.
                setPadding(32, 24, 32, 24)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .appClickable(onClick = onClick),
        update = { textView ->
            textView.text = text
            textView.typeface = typeface ?: Typeface.DEFAULT
            textView.background = GradientDrawable().apply {
                cornerRadius = 20f
                // An ARGB value of 0 is fully transparent, so unselected rows show the panel's
                // background through them.
                setColor(if (selected) highlightColor.toArgb() else 0)
            }
        }
    )
}
