package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

object NetworkUtils {
    /** Whether the coroutine that made the call still wants its outcome. */
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
