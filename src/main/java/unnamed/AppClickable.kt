package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The app's click modifier: a click within 500 ms of the one before on the same element is
 * dropped, so a double tap does not run an action twice.
 */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val last = remember { longArrayOf(0L) }
    clickable(enabled = enabled) {
        val now = System.currentTimeMillis()
        if (now - last[0] >= 500L) {
            last[0] = now
            onClick()
        }
    }
}
