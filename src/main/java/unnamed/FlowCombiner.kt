/*
 * Merges several flows into one collector and calls transform with the latest value of every flow
 * once each has emitted at least once. Each flow runs in its own child coroutine of coroutineScope
 * and sends index-tagged values through IndexedChannelEmitter into one shared channel. The receive
 * loop stores these values in a shared array and calls transform at most once for each batch of
 * buffered values. The last collector to finish closes the channel, which ends the loop and lets
 * the function return.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.experimental.ExperimentalTypeInference

abstract class FlowCombiner {

    companion object {
        // Calls transform with the latest values once every flow has emitted at least once.
        @JvmStatic
        @OptIn(ExperimentalTypeInference::class)
        suspend fun <T, R> combineFlows(
            kv: FlowCollector<R>,
            flows: Array<out Flow<T>>,
            arrayFactory: () -> Array<T>?,
            @BuilderInference transform: suspend FlowCollector<R>.(Array<T>) -> Unit
        ) {
            val size = flows.size
            if (size == 0) return
            val latestValues = arrayOfNulls<Any?>(size)
            for (i in 0 until size) {
                // Placeholder for flows that have not emitted yet
                latestValues[i] = UNINITIALIZED
            }
            // A slot keeps the sentinel until its flow emits, so obtainedValues counts the
            // distinct flows that have produced a value.
            val values: Array<T?> = latestValues as Array<T?>
            val channel = Channel<IndexedValue<T>>(size)
            val remainingEmitters = AtomicInteger(size)
            coroutineScope {
                for ((i, flow) in flows.withIndex()) {
                    launch {
                        try {
                            flow.collect(IndexedChannelEmitter(channel, i))
                        } finally {
                            // Expected to be invoked for the last remaining coroutine, be it
                            // a cancellation or a successful completion.
                            if (remainingEmitters.decrementAndGet() == 0) {
                                channel.close()
                            }
                        }
                    }
                }
                // A flow's slot holds the current iteration's tag once that flow has been updated
                // during the iteration.
                val emitCounter = ByteArray(flows.size)
                var obtainedValues = 0
                var emitIterationIndex = 1.toByte()
                @Suppress("LoopToCallChain")
                while (true) {
                    // Receive one value, then drain what is already buffered until a flow repeats within this iteration
                    val iteration = channel.receiveCatching().getOrNull() ?: break
                    var index = iteration.index
                    if (values[index] === UNINITIALIZED) obtainedValues++
                    values[index] = iteration.value
                    // For flows A and B with A1, B1 and A2 buffered, A1 and B1 are stored first.
                    // A2 then overwrites A1, and the repeat of A stops the drain, so transform
                    // runs once and sees A2 and B1.
                    analyze@while (true) {
                        if (emitCounter[index] == emitIterationIndex) break@analyze
                        emitCounter[index] = emitIterationIndex
                        val element = channel.tryReceive().getOrNull() ?: break@analyze
                        index = element.index
                        if (values[index] === UNINITIALIZED) obtainedValues++
                        values[index] = element.value
                    }
                    if (obtainedValues == size) {
                        val resultArray = arrayFactory()
                        // With no factory, the live values array is passed, so transform sees it
                        // change on later iterations; otherwise the values are copied into a new
                        // array for each call.
                        if (resultArray == null) {
                            kv.transform(values as Array<T>)
                        } else {
                            values.copyInto(resultArray as Array<T?>)
                            kv.transform(resultArray)
                        }
                    }
                    emitIterationIndex++
                }
            }
        }
    }
}
