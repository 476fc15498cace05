package unnamed

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey

// Fallback for keys that no registered entry handles
internal object DefaultRouteHandler : (NavKey) -> NavEntry<NavKey> {

    /**
     * An unregistered key fails loudly with its name instead of showing an empty screen.
     */
    override fun invoke(key: NavKey): Nothing {
        error("Unknown screen $key")
    }
}
