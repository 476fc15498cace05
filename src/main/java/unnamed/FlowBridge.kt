package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Read-only view of a [MutableSharedFlow]. */
fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> =
    ReadonlySharedFlow(this, null)

/** Read-only view of a [MutableStateFlow]. */
fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> =
    ReadonlyStateFlow(this, null)

/**
 * Picks the upstream, extra buffer capacity, overflow policy and context used for sharing.
 * A ChannelFlow upstream contributes its own buffer settings; otherwise the default channel capacity is used.
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> Flow<T>.produceConfig(replay: Int): ProducerConfig<T> {
    // replay plus extra buffer together reach at least the default channel capacity, so a replay
    // already that large adds no extra slots.
    val defaultExtraCapacity = replay.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - replay
    if (this is ChannelFlow<T>) {
        val upstream = dropChannelOperators()
        if (upstream != null) {
            val extraCapacity = when {
                // An explicit buffer size on the upstream is kept as the extra capacity.
                capacity != Channel.OPTIONAL_CHANNEL &&
                    capacity != Channel.BUFFERED &&
                    capacity != Channel.RENDEZVOUS -> capacity
                // With suspending overflow, a rendezvous upstream adds no slots, while a buffered
                // or optional one gets the default extra capacity.
                onBufferOverflow == BufferOverflow.SUSPEND -> if (capacity == Channel.RENDEZVOUS) 0 else defaultExtraCapacity
                // A dropping overflow with no replay still needs one slot, or there is nothing for
                // the drop policy to keep.
                replay == 0 -> 1
                else -> 0
            }
            return ProducerConfig(upstream, extraCapacity, onBufferOverflow, context)
        }
    }
    return ProducerConfig(this, defaultExtraCapacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
}

/**
 * Starts collecting [upstream] into [target]: Eagerly at once, Lazily on the first subscriber,
 * any other strategy following the commands it derives from the subscription count.
 */
fun <T> CoroutineScope.launchProducer(
    context: CoroutineContext,
    upstream: Flow<T>,
    target: MutableSharedFlow<T>,
    strategy: SharingStarted,
    initialValue: T,
): Job {
    // Non-eager strategies start undispatched so they watch the subscription count before this
    // function returns.
    val start = if (strategy == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    return launch(context, start) {
        when {
            strategy === SharingStarted.Eagerly -> upstream.collect(target)
            strategy === SharingStarted.Lazily -> {
                // Suspends until the first subscriber arrives; after that it is never stopped by
                // subscribers leaving.
                target.subscriptionCount.first { it > 0 }
                upstream.collect(target)
            }
            else -> strategy.command(target.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command ->
                    when (command) {
                        // Because of collectLatest, a later command cancels this collection.
                        SharingCommand.START -> upstream.collect(target)
                        SharingCommand.STOP -> Unit
                        // Without an initial value the replay cache is cleared; otherwise the
                        // initial value is emitted back.
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                            if (initialValue === NO_VALUE) {
                                target.resetReplayCache()
                            } else {
                                target.tryEmit(initialValue)
                            }
                    }
                }
        }
    }
}

/** Shared flow that runs [block] on each new subscriber before it receives values. */
fun <T> SharedFlow<T>.transformShared(block: suspend FlowCollector<T>.() -> Unit): SharedFlow<T> =
    SubscribedSharedFlow(this, block)

/** Shares this flow in [scope] as a read-only [SharedFlow] with the given [replay]. */
fun <T> Flow<T>.shareIn(scope: CoroutineScope, strategy: SharingStarted, replay: Int): SharedFlow<T> {
    val cfg = produceConfig(replay)
    val shared = MutableSharedFlow<T>(replay, cfg.extraBufferCapacity, cfg.overflow)
    @Suppress("UNCHECKED_CAST")
    val job = scope.launchProducer(cfg.context, cfg.upstream, shared, strategy, NO_VALUE as T)
    return ReadonlySharedFlow(shared, job)
}

/** Shares this flow in [scope] as a read-only [StateFlow] starting at [initialValue]. */
fun <T> Flow<T>.stateIn(scope: CoroutineScope, strategy: SharingStarted, initialValue: T): StateFlow<T> {
    // A StateFlow always holds one current value, so the config is computed for a replay of 1.
    val cfg = produceConfig(1)
    val shared = MutableStateFlow(initialValue)
    val job = scope.launchProducer(cfg.context, cfg.upstream, shared, strategy, initialValue)
    return ReadonlyStateFlow(shared, job)
}
