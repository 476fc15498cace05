/*
 * Adds a Modifier extension that chains a click handler onto the receiver with no press feedback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object ComposeUtils {
    /** Clickable without any indication (no ripple). */
    @Composable
    fun Modifier.noAnimClickable(function: () -> Unit): Modifier {
        // Rebuilt only when a different function instance arrives, so onClick stays stable across
        // recompositions.
        val onClick = remember(function) { { function.invoke() } }
        return this.then(
            Modifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick
            )
        )
    }
}
