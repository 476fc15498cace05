@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Forwards emissions to [collector] and runs [block] on a safe collector when [collectSafely] is called,
 * then does the same for a nested collector of this type.
 */
class StartActionCollector<T>(
    @JvmField val collector: FlowCollector<T>,
    @JvmField val block: suspend FlowCollector<T>. () -> Unit
) : FlowCollector<T> {
    suspend fun collectSafely() {
        val safeCollector = SafeCollector<T>(collector, coroutineContext)
        try {
            safeCollector.block()
        } finally {
            // Runs even when block throws, so the intercepted continuation is always released.
            safeCollector.releaseIntercepted()
        }
        // The nested collector runs only after this block finishes normally, and an exception
        // skips it.
        if (collector is StartActionCollector<*>) {
            collector.collectSafely()
        }
    }

    override suspend fun emit(value: T) {
        collector.emit(value)
    }

}
