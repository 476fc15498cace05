package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import unnamed.MainActivityNavHost

/** The main activity's root fragment: hosts the Compose screens; back on the root screen closes the activity. */
class MainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MainActivityNavHost(onBack = { requireActivity().finish() })
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(): MainFragment = MainFragment()
    }
}
