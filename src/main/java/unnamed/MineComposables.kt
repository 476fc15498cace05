/*
 * Supplies Compose content to the mine tab's View-based layout through one shared instance, since
 * the constructor is private. headerContent returns a composable lambda instead of drawing, so the
 * caller decides where and when it is composed. Its title pads itself below the status bar.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.shirtdesign.R

/** Compose parts of the mine tab's View layout. */
class MineComposables private constructor() {
    /** The tab's title bar. */
    fun headerContent(): @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.mine),
            modifier = Modifier.fillMaxWidth().background(Color.White).statusBarsPadding().padding(vertical = 12.dp),
            color = Color(0xFF333333),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    companion object {
        /**
         * Created on first access to the companion; the private constructor makes this the only
         * instance.
         */
        val instance = MineComposables()
    }
}
