/*
 * Builds the outfit diary screen shown when there is no diary: a title bar above a content area
 * that takes the remaining height and shows an illustration, a no-diary message and a gradient
 * pill-shaped upload button. Both click handlers default to no-ops and are passed straight
 * through, onOutfitClick to the title bar and onUploadClick to the button.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydero.outfitdiary.R

@Composable
fun DefaultOutfitDiaryPage(
    onOutfitClick: () -> Unit = {},
    onUploadClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        OutfitDiaryTitleBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            onClick = onOutfitClick)
        // weight(1f) gives the content all the height left after the title bar, so its centred
        // arrangement centres within that space rather than the whole screen.
        DefaultPageContent(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            onUploadClick = onUploadClick
        )
    }
}

@Composable
fun DefaultPageContent(
    modifier: Modifier,
    onUploadClick: () -> Unit = {}) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.ic_planet),
            contentDescription = "",
            modifier = Modifier.size(200.dp)
        )
        // Grey message with 19dp above and 26dp below, separating it from the image and the
        // button.
        Text(stringResource(R.string.no_diary),
        modifier = Modifier.padding(top = 19.dp, bottom = 26.dp),
            color = Color(0xFF717171),
            fontSize = 20.sp)
        // Modifier order matters here: appClickable is applied before background and padding, so
        // it wraps the whole padded pill. The background is drawn before the 10dp/72dp padding, so
        // the gradient fills the padded area. CircleShape rounds the short sides fully, giving a
        // pill because the button is wider than tall.
        Text(
            text = stringResource(R.string.upload_outfit),
            modifier = Modifier
                .appClickable(onClick = onUploadClick)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFF37830),
                            Color(0xFFFC2626)
                        )
                    ),
                    shape = CircleShape
                )
                .padding(vertical = 10.dp, horizontal = 72.dp)
                .wrapContentSize(Alignment.Center),
            color = Color.White,
            fontSize = 14.sp
        )
    }

}
