/*
 * Hosts MineFragment in a FragmentContainerView embedded in Compose, and overlays either the
 * feedback screen or an about-us dialog, chosen by the minePage flow. The view model is scoped to
 * the activity, so any code in that activity that uses it shares the same page value. Closing
 * either overlay calls closeMinePage.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.mine.MineFragment

/**
 * The mine tab: MineFragment in a container of the hosting fragment, and the pages its menu opens
 * (feedback, about us) over it.
 */
@Composable
fun LastTabPage() {
    val activity = LocalContext.current as ComponentActivity
    // findFragment throws if this view does not belong to a fragment, so this page works only
    // inside a fragment's view.
    val host = LocalView.current.findFragment<Fragment>()
    val mainViewModel: MainViewModel = viewModel(viewModelStoreOwner = activity)
    val page by mainViewModel.minePage.collectAsState()
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                FragmentContainerView(context).apply {
                    id = R.id.mine_container
                    // The transaction waits until the container is attached, so that the fragment
                    // manager can find mine_container in the host's view when commitNow runs.
                    // replace removes any fragment already in the container before adding the new
                    // one.
                    doOnAttach {
                        host.childFragmentManager.beginTransaction().replace(R.id.mine_container, MineFragment()).commitNow()
                    }
                }
            },
        )
        when (page) {
            MinePage.Feedback -> FeedbackScreen(onBackClick = mainViewModel::closeMinePage)
            MinePage.AboutUs -> AlertDialog(
                onDismissRequest = mainViewModel::closeMinePage,
                confirmButton = { TextButton(onClick = mainViewModel::closeMinePage) { Text(stringResource(android.R.string.ok)) } },
                title = { Text(stringResource(R.string.about_us)) },
                text = {
                    val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
                    Text(stringResource(R.string.app_name) + "\n" + stringResource(R.string.version_) + version)
                },
            )
            // A null page shows no overlay, so only the fragment is visible.
            null -> {}
        }
    }
}
