/*
 * Shows a placeholder for when no mask is chosen: a full-size light grey box with grey,
 * medium-weight text from a string resource centred in it. The same content is also kept as a
 * ready-made composable lambda, so callers can pass it wherever a composable slot is expected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydero.fashionDesign.R

object MaskSelectorBarSingletons {
    @Composable
    fun noneMaskPreview() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF3F3F3)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.fashion_editor_mask_none_preview),
                color = Color(0xFF666666),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    @JvmField
    val maskSelectorBarLambda: @Composable () -> Unit = { noneMaskPreview() }
}
