/*
 * Renders a horizontally scrolling strip of mask choices for the fashion editor, starting with a
 * fixed entry for no mask. FashionEditorMaskSelectorBar builds one MaskSelectorItem per entry and
 * gives each a MaskPreview as its thumbnail. It passes selection state and click callbacks down
 * from the caller. Preview bitmaps are loaded through a repository kept for the current context
 * and cached per item. The caller owns the selection: this code only reports clicks and highlights
 * whatever selectedIndex names.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import unnamed.MaskItem
import unnamed.StickerImageEngine as MaskRepository
import unnamed.appClickable as clickableItem

@Composable
fun FashionEditorMaskSelectorBar(
    masks: List<MaskItem>,
    selectedIndex: Int,
    onNoneSelected: () -> Unit,
    onMaskSelected: (MaskItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The repository is rebuilt only when the context changes, so recompositions reuse one
    // instance.
    val maskRepository = remember(context) {
        MaskRepository.from(context)
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Leading entry that clears the current mask
        item(key = "clear") {
            // This entry is highlighted only when selectedIndex is -1. Its preview gets a null
            // bitmap, so it shows the same placeholder text as a mask whose preview bitmap is
            // null.
            MaskSelectorItem(
                title = stringResource(R.string.fashion_editor_mask_none_title),
                selected = selectedIndex == -1,
                onClick = onNoneSelected,
                preview = { MaskPreview(bitmap = null) }
            )
        }
        // Item keys come from mask ids, so ids must be unique within the list, because Compose
        // rejects duplicate keys in a lazy list.
        items(masks, key = { it.id }) { mask ->
            val bitmap = remember(
                maskRepository,
                mask.previewImage
            ) { maskRepository.loadBitmap(mask.previewImage) }
            // The bitmap above is loaded during composition and is reloaded only when the
            // repository or previewImage changes. An entry is highlighted when its id equals
            // selectedIndex; for example, a mask with id 3 is selected when selectedIndex is 3.
            MaskSelectorItem(
                title = mask.label,
                selected = mask.id == selectedIndex,
                onClick = { onMaskSelected(mask) },
                preview = { MaskPreview(bitmap = bitmap) }
            )
        }
    }
}

@Composable
private fun MaskPreview(
    bitmap: android.graphics.Bitmap?,
    modifier: Modifier = Modifier
) {
    // A null bitmap fills the slot with a light grey box and centred small text instead of an
    // image.
    if (bitmap == null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color(0xFFF3F3F3)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.fashion_editor_mask_preview_load_failure),
                color = Color(0xFF9A9A9A),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    } else {
        // ContentScale.Fit keeps the aspect ratio and shows the whole image inside the padded box.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun MaskSelectorItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    preview: @Composable () -> Unit
) {
    // Selection changes the border colour and width (2dp against 1dp) as well as the title's
    // colour and weight.
    val borderColor = if (selected) Color(0xFF111111) else Color(0xFFE2E2E2)
    val background = Color(0xFFF6F6F6)
    Column(
        modifier = Modifier
            .clickableItem(onClick = { onClick() })
            .width(78.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before background so the fill follows the 18dp rounded shape. Padding comes
        // last, so it insets the preview 10dp inside the border, leaving 52dp of the 72dp box for
        // content.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(background)
                .border(width = if (selected) 2.dp else 1.dp, color = borderColor, shape = RoundedCornerShape(18.dp))
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            preview()
        }
        // The title is limited to one line so every item keeps the same height in the row.
        Text(
            text = title,
            color = if (selected) Color(0xFF111111) else Color(0xFF666666),
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
