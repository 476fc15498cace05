package launch

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Sets up the main activity's window before its root screen loads: the Compose screens draw behind
 * the system bars and pad themselves (statusBarsPadding / navigationBarsPadding).
 */
object StartupHelper {
    @JvmStatic
    fun init(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
