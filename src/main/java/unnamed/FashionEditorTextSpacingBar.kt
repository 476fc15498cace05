/*
 * Draws a translucent black panel holding two labelled sliders, one for horizontal text spacing
 * and one for width spacing. The composables keep no state of their own: the caller passes in the
 * current values and gets each slider change back as a Float through the matching callback. The
 * caller must then pass the updated value back in for the slider to move. SliderRow places a label
 * and an EditorSlider side by side and is reused for both rows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydero.fashionDesign.R

@Composable
fun FashionEditorTextSpacingBar(
    horizontalSpacing: Float,
    widthSpacing: Float,
    onHorizontalChange: (Float) -> Unit,
    onWidthChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.3f))
            .padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The horizontal range starts below zero, so onHorizontalChange can receive negative
        // values down to -0.1.
        SliderRow(
            label = stringResource(R.string.fashion_editor_text_spacing_horizontal_label),
            value = horizontalSpacing,
            range = -0.1f..0.8f,
            onValueChange = onHorizontalChange,
        )
        SliderRow(
            label = stringResource(R.string.fashion_editor_text_spacing_width_label),
            value = widthSpacing,
            range = 0.12f..0.9f,
            onValueChange = onWidthChange,
        )
    }
}

@Composable
fun SliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weights 0.25 and 0.75, the label gets a quarter of the width left after the 12 dp
        // gap and the slider gets the other three quarters.
        Text(
            text = label,
            modifier = Modifier.weight(0.25f),
            color = Color.White,
        )
        // The active track uses the shared LabelColor, and the inactive track is white at 35%
        // alpha.
        EditorSlider(
            value = value,
            onValueChange = onValueChange,
            valueRange = range,
            colors = EditorSliderColors(
                thumbColor = Color.White,
                activeTrackColor = LabelColor,
                inactiveTrackColor = Color.White.copy(alpha = 0.35f),
            ),
            dimensions = EditorSliderDimensions(8.dp, 4.dp),
            modifier = Modifier.weight(0.75f),
        )
    }
}

/**
 * Opaque red, since the alpha byte is FF; as a public top-level value it can be used anywhere in
 * the package.
 */
val LabelColor = Color(0xFFD72623)
