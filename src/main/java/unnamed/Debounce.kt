package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Returns a [Flow] that mirrors the original flow, but filters out values that are followed by
 * the newer values within the given [timeoutMillis]. The latest value is always emitted.
 */
@OptIn(ExperimentalCoroutinesApi::class)
public fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> {
    require(timeoutMillis >= 0) { "Debounce timeout should not be negative" }
    // A zero timeout returns the flow unchanged, with no channel or extra coroutine.
    if (timeoutMillis == 0L) return this

    return debounceInternal { timeoutMillis }
}


@Suppress("UNCHECKED_CAST")
private fun <T> Flow<T>.debounceInternal(timeoutMillisSelector: (T) -> Long): Flow<T> = flow {
    coroutineScope {
        // Upstream is collected in its own coroutine, so values keep arriving while select waits.
        // Nulls are wrapped, because a null lastValue means nothing is pending.
        val values = produce {
            collect { value ->
                send(value ?: Symbols.NULL)
            }
        }

        // Pending value from upstream (null when nothing is pending, Symbols.DONE once upstream finished).
        var lastValue: Any? = null

        // Example with a 100 ms timeout and values at 0, 50 and 300 ms: the second is emitted at
        // 150 ms and the third at 400 ms or on completion.
        while (lastValue !== Symbols.DONE) {
            var timeoutMillis = 0L
            if (lastValue != null) {
                timeoutMillis = timeoutMillisSelector(lastValue.unwrap() as T)
                require(timeoutMillis >= 0) { "Debounce timeout should not be negative" }

                // A zero timeout for one value emits it at once instead of waiting.
                if (timeoutMillis == 0L) {
                    emit(lastValue.unwrap() as T)
                    lastValue = null // Consume the value
                }
            }

            // Wait for either the timeout of the pending value or the next upstream event.
            select<Unit> {
                // Timeout event: only while a value is pending
                if (lastValue != null) {
                    onTimeout(timeoutMillis) {
                        emit(lastValue.unwrap() as T)
                        lastValue = null
                    }
                }

                // Receive a new value from the upstream
                values.onReceiveCatching { result ->
                    val exception = result.exceptionOrNull()
                    when {
                        // An upstream failure is rethrown, which cancels the producer and ends
                        // this flow.
                        exception != null -> throw exception
                        result.isClosed -> {
                            // Upstream completed, emit last value if any and finish
                            if (lastValue != null) {
                                emit(lastValue.unwrap() as T)
                            }
                            lastValue = Symbols.DONE
                        }
                        else -> {
                            // A new value arrived before the timeout expired, it replaces the pending one
                            lastValue = result.getOrThrow()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Markers for a null value from upstream and for upstream completion.
 */
private object Symbols {
    /** Special marker for a null value from upstream. */
    val NULL = Any()

    /** Special marker indicating upstream completion. */
    val DONE = Any()
}

/**
 * Restores the original value if it was replaced by [Symbols.NULL].
 */
private fun Any?.unwrap(): Any? = if (this === Symbols.NULL) null else this
