/*
 * Draws a feedback page in Jetpack Compose: a white header bar with a back arrow and a centered
 * title, above a light gray panel holding a centered description and a label read from a string
 * resource. FeedbackScreen stacks the two parts in a column and hands its back callback down to
 * the header. No state is kept; texts and the icon are read from resources on each composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.ralbenex.shirtdesign.R

/**
 * The default back action is a no-op, so a caller that passes nothing gets an arrow that does
 * nothing when tapped.
 */
@Composable
fun FeedbackScreen(
    onBackClick: () -> Unit = { emptyScreenAction() },
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // statusBarsPadding sits after background, so the white fill also spreads under the status
        // bar while the content is pushed below it.
        FeedBackTitle(
            modifier = Modifier.background(Color.White).statusBarsPadding().fillMaxWidth(),
            onBackClick = onBackClick
        )
        // weight(1f) gives this panel all the height the header leaves, so the gray fills to the
        // bottom.
        FeedBackContentPanel(
            modifier = Modifier.fillMaxWidth().weight(1f).background(Color(0xffF6F6F6))
        )
    }
}

@Composable
fun FeedBackTitle(modifier: Modifier, onBackClick: () -> Unit = { emptyTitleAction() }) {
    // A Box lets the arrow pin to the start edge while the title centers on the full width,
    // independent of the arrow's size.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // clickable comes last in the chain, so the tap area is the 24dp icon and excludes the
        // 16dp start padding.
        Image(
            painter = painterResource(R.mipmap.ic_arrow_right_gray),
            contentDescription = "",
            // Mirror the right arrow horizontally so it points back
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .scale(-1f, 1f)
                .size(24.dp)
                .clickable(onClick = onBackClick),
            colorFilter = ColorFilter.tint(Color(0xff333333))
        )
        Text(
            text = stringResource(R.string.feed_back),
            modifier = Modifier.align(Alignment.Center).padding(vertical = 10.dp),
            color = Color(0xff333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

}


@Composable
fun FeedBackContentPanel(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is given the width left after the 32dp side padding and centered within it;
        // textAlign also centers each wrapped line.
        Text(
            text = stringResource(R.string.feed_back_des_1),
            modifier = Modifier.padding(top = 30.dp).padding(horizontal = 32.dp)
                .fillMaxWidth().wrapContentSize(Alignment.Center),
            color = Color(0xff999999),
            textAlign = TextAlign.Center
        )

        // fillMaxWidth then wrapContentWidth centers the label horizontally without stretching it.
        Text(
            text = stringResource(R.string.email_),
            modifier = Modifier.padding(top = 50.dp).fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            color = Color(0xff333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )

    }
}


fun emptyTitleAction() {}

fun emptyScreenAction() {}
