/*
 * Draws a title bar with a dark grey 18 sp title and a 16 dp calendar icon at the right edge that
 * runs onClick when tapped. Both children share one Box, so the title is centred across the full
 * width whatever the icon's position.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydero.outfitdiary.R

@Composable
fun OutfitDiaryTitleBar(modifier: Modifier, onClick: () -> Unit = ::noOp) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = stringResource(R.string.outfit_diary),
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .padding(vertical = 10.dp),
            color = Color(0xff333333),
            fontSize = 18.sp
        )
        // appClickable comes after padding and size in the chain, so it applies to the 16 dp icon
        // only and not to the 20 dp end inset.
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = "",
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .padding(end = 20.dp)
                .size(16.dp)
                .appClickable(onClick = onClick)
        )
    }
}

/**
 * Default for onClick, so tapping the icon does nothing unless a handler is passed.
 */
fun noOp() {}
