/*
 * Composables for a puzzle editing page: an asset image layer, a wrapper around the editor canvas,
 * a framed splicing preview and a title bar with back and save actions. The splicing frame stacks
 * its layers in call order inside one Box. The optional background asset sits under the caller's
 * content, and the optional foreground asset sits over it. A translucent loading scrim covers all
 * of them. All state arrives through parameters, and nothing is shared between these functions.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydero.fashionDesign.R
import com.xiaopo.flying.puzzle.PuzzleView

/**
 * The null content description marks the image as decorative for accessibility services, and the
 * path goes through AssetPainters.model before ModelImage draws it.
 */
@Composable
internal fun PuzzleAssetLayer(
    path: String,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
) {
    ModelImage(
        model = AssetPainters.model(path),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

@Composable
internal fun PuzzlePageEditorCanvas(
    modifier: Modifier = Modifier,
    state: PuzzleUiState,
    piece: PuzzleView,
    onPieceSelected: (Int) -> Unit,
) {
    // Arguments are positional, so their order must match PuzzleEditorCanvas's parameter list; the
    // literal null and false fill the two slots between the modifier and the selection callback.
    PuzzleEditorCanvas(
        state,
        piece,
        modifier,
        null,
        false,
        onPieceSelected,
    )
}

@Composable
internal fun PuzzlePageSplicingContent(
    modifier: Modifier,
    item: PuzzleSplicingItem,
    content: @Composable (Modifier) -> Unit,
) {
    Column(
        modifier = modifier
            .background(PuzzleColors.background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth gives the text the whole row, so TextAlign.Center centres the title even
        // though the column aligns children to the start.
        Text(
            text = item.title,
            color = PuzzleColors.title,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 12.dp),
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Modifier order matters here. The width is capped at 460dp before aspectRatio derives
            // the height, so a 360dp screen minus 32dp of padding gives a 328 by about 437dp card.
            // clip comes before background so the white fill gets rounded corners, and the 12dp
            // padding comes last so it insets the layers inside the card.
            Box(
                modifier = Modifier
                    .widthIn(max = 460.dp)
                    .fillMaxWidth()
                    .aspectRatio(0.75f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Box draws children in declaration order, so this layer must stay first to remain
                // under the content; a null background skips it.
                item.background?.let {
                    PuzzleAssetLayer(
                        path = it,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // The caller's drawing lands between the two asset layers, and the caller decides
                // how to apply the fill-size modifier.
                content(Modifier.fillMaxSize())
                // FillBounds stretches the asset without keeping its proportions, as the
                // background layer does, so both overlays cover the same inner area.
                item.foreground?.let {
                    PuzzleAssetLayer(
                        path = it,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // Declared last, so while item.loading is true the 55% white scrim and spinner
                // cover every other layer.
                if (item.loading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White.copy(alpha = 0.55f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

@Composable
internal fun PuzzlePageTitleBar(
    loading: Boolean,
    saveEnabled: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
) {
    // statusBarsPadding follows background, so the white fill reaches under the status bar while
    // the icons and title sit below it.
    Box(
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding()
            .fillMaxWidth(),
    ) {
        // The padding precedes size and the click modifier, so only the 20dp icon is tappable, not
        // the 16dp inset.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left_black),
            contentDescription = stringResource(R.string.puzzle_page_title_bar_back_content_description),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(20.dp)
                .appClickable(onClick = onBack),
        )
        Text(
            text = stringResource(R.string.puzzle_page_title_bar_title),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 12.dp),
        )
        // While loading, the spinner replaces the save icon, so no save tap is possible until
        // loading turns false.
        if (loading) {
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .size(18.dp),
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_gou_confirm),
                contentDescription = stringResource(R.string.puzzle_page_title_bar_save_content_description),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .size(20.dp)
                    .alpha(if (saveEnabled) 1f else 0.35f)
                    // Saving only fires while enabled; the icon stays clickable but dimmed otherwise
                    .appClickable(onClick = { if (saveEnabled) onSave() }),
            )
        }
    }
}
