package com.sydero.fashionDesign.fashionEditor.ui.function.graffitiBar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydero.fashionDesign.R
import unnamed.AssetImage
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorGraffitiBrushItem
import unnamed.appClickable

/** The brush presets (assets/painttype); the selected one is framed. */
@Composable
fun FashionEditorGraffitiBrushBar(brushes: List<FashionEditorGraffitiBrushItem>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    if (brushes.isEmpty()) return Text(stringResource(R.string.fashion_editor_graffiti_brush_empty))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(16.dp)) {
        items(brushes, key = { it.index }) { brush ->
            AssetImage(
                "file:///android_asset/" + brush.assetPath, brush.title,
                Modifier.size(48.dp, 24.dp).border(if (brush.index == selectedIndex) 2.dp else 0.dp, Color(0xFFD72623))
                    .appClickable { onSelect(brush.index) },
            )
        }
    }
}
