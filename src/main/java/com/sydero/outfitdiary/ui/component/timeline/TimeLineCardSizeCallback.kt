/*
 * Layout-size callback that records only the card's height.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class TimeLineCardSizeCallback(
    private val state: MutableIntState,
) : (IntSize) -> Unit {
    /**
     * The width of size is ignored; only the height in pixels goes to setCardHeight.
     */
    override fun invoke(size: IntSize) = setCardHeight(state, size.height)
}
