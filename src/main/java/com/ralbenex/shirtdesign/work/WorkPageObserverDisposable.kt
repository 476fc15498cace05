/*
 * Undo handle for a Compose DisposableEffect: disposing it removes the given observer from the
 * owner's lifecycle, so the observer gets no more events.
 */
package com.ralbenex.shirtdesign.work

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class WorkPageObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
