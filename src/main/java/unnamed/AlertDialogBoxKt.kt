/*
 * Shows a modal dialog with a bold title, a centred message and, below them, either a
 * cancel/confirm pair or a single acknowledgement button. AlertDialogBox wraps the panel in a
 * Compose Dialog, AlertDialogPanel lays out the texts and picks the button area, and
 * ConfirmAndCancelButton draws the two pill buttons. Callbacks pass unchanged from the outer
 * function down to the clickable texts, and no function holds state, so the dialog stays on screen
 * until the caller stops composing it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sydero.fashionDesign.R

@Composable
fun AlertDialogBox(
    onDismissRequest: () -> Unit,
    title: String = "",
    text: String = "",
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    dismissButton: (() -> Unit)? = null
) {
    // Turning off usePlatformDefaultWidth removes the platform's width cap, so the panel's own
    // 50dp side padding sets the card width; onDismissRequest fires on back press or outside tap.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Empty title or text still render as Text elements, so their top padding keeps its space.
        AlertDialogPanel(title,text,onConfirm,onDismiss,dismissButton)
    }
}

@Composable
fun AlertDialogPanel(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissButton: (() -> Unit)? = null
) {
    // Padding comes before background so the 50dp margin stays transparent; swapping them would
    // paint white into the margin.
    Column (
        modifier = Modifier
            .padding(horizontal = 50.dp)
            .background(color = Color.White , shape = RoundedCornerShape(16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333),
            modifier = Modifier.padding(top = 25.dp)
        )
        Text(
            text = text,
            fontSize = 14.sp,
            color = Color(0xFF333333),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 38.dp),
        )
        Box(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 32.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ){
            // Without a single-button callback, show the confirm/cancel pair
            if(dismissButton == null)
                // onDismiss reaches a button only on this branch; when dismissButton is given,
                // onConfirm and onDismiss are never called from the panel.
                ConfirmAndCancelButton(
                    onConfirm = onConfirm,
                    onCancel = onDismiss
                )
            else
                Text(
                    text = "我知道了",
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(horizontal = 34.dp)
                        .clickable{
                            // The clickable sits after the 34dp side padding, so taps in those
                            // margins do nothing, while the whole gradient pill, widened by
                            // fillMaxWidth with its label centred by wrapContentSize, responds.
                            dismissButton()
                        }
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFF37830), Color(0xFFFC2626))
                            ),
                            shape = CircleShape
                        )
                        .padding(vertical = 6.dp)
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center)
                )
        }
    }
}

/**
 * Lays cancel on the left and confirm on the right, 8dp apart; the modifier parameter applies only
 * to the enclosing Row.
 */
@Composable
fun ConfirmAndCancelButton(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // Clickable precedes background and padding, so the full padded pill, not just the label
        // glyphs, is the tap target.
        Text(
            text = stringResource(id = R.string.fashion_editor_dialog_cancel),
            fontSize = 14.sp,
            color = Color(0xFF333333),
            modifier = Modifier
                .clickable { onCancel() }
                .background(
                    color = Color(0xFFEEEEEE),
                    shape = CircleShape,
                )
                .padding(horizontal = 35.dp, vertical = 6.dp),
        )

        // Uses the same orange-to-red gradient as the single button so both button layouts match.
        Text(
            text = stringResource(id = R.string.fashion_editor_dialog_confirm),
            fontSize = 14.sp,
            color = Color.White,
            modifier = Modifier
                .clickable { onConfirm() }
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color(0xFFF37830), Color(0xFFFC2626))
                    ),
                    shape = CircleShape
                )
                .padding(horizontal = 35.dp, vertical = 6.dp),
        )
    }
}
