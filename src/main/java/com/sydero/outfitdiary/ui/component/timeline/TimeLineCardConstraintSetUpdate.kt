/*
 * Snapshots the current ConstraintLayout container into a RawConstraintSet and either installs it
 * as the first set or queues it on a channel. Two shared states and the channel decide the path.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class TimeLineCardConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val constraintSet: MutableState<RawConstraintSet?>,
    private val appliedSet: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Cloning freezes the container as it is now, so later edits to the layout scope do not
        // change this snapshot.
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot is stored directly; later ones are sent through the channel.
        if (constraintSet.value == null || appliedSet.value == null) {
            constraintSet.value = newConstraintSet
            // Both states now share one instance and are non-null, so every later call takes the
            // channel branch.
            appliedSet.value = constraintSet.value
        } else {
            // trySend never suspends, so this works from a plain callback; its result is ignored.
            channel.trySend(newConstraintSet)
        }
    }
}
