package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/** An image from a drawable resource. */
@Composable
fun ResourceImage(resId: Int, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) =
    Image(painterResource(resId), contentDescription, modifier, colorFilter = colorFilter)
