/*
 * Registers the main route's screen, feeding MainScreen from the MainRouteDependencies that the
 * nav host provides above the entry. It also shares a file URI with other apps through the system
 * chooser. The missed-day prompt is a dialog with separate callbacks for closing, cancelling and
 * adding.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

/** The main screen's entry: MainScreen fed from the nav host's MainRouteDependencies. */
fun EntryProviderScope<NavKey>.registerEntries() {
    // The entry's key is the route's toString(), and the empty map gives it no metadata.
    addEntryProvider(MainRoute::class, { it.toString() }, emptyMap()) {
        // Read from a CompositionLocal, so the nav host must provide MainRouteDependencies above
        // this entry.
        val deps = LocalMainRouteDependencies.current
        val nav: NavViewModel = viewModel()
        MainScreen(
            title = deps.selectedText,
            subtitle = deps.selectedTextTwo,
            onFirstAction = deps.clearSelectedText,
            onSecondAction = deps.clearSelectedTextTwo,
            onThirdAction = deps.onAddEntry,
            onScrollOffset = deps.onOpenPhotos,
        )
    }
}

/** Shares a saved design through the system chooser, offered as [type]. */
object ShareHelper {
    fun share(context: Context, type: String, uri: Uri) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content at [uri] for as
        // long as its activity runs.
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title gives the system's default chooser title. FLAG_ACTIVITY_NEW_TASK lets this
        // start from a context that is not an Activity, such as an application context.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The prompt to add the outfit entry of a missed day. */
@Composable
fun NoEntryCard(
    onDismiss: () -> Unit,
    title: String,
    text: String,
    onDismissPendingPrompt: () -> Unit,
    onAddClick: () -> Unit,
) {
    // onDismiss runs on back press or a tap outside the dialog, while the cancel button calls
    // onDismissPendingPrompt instead, so the caller can tell the two ways of closing apart.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, fontSize = 17.sp, color = Color(0xFF333333))
            Text(text, fontSize = 14.sp, color = Color(0xFF666666))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The labels use the platform's cancel and ok strings, so they follow the device
                // language without app resources.
                TextButton(onClick = onDismissPendingPrompt) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = onAddClick) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}
