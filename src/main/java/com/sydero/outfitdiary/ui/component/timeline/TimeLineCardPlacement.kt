/*
 * Placement step for a custom layout that hands positioning to a Measurer2.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class TimeLineCardPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is called inside the measurer's receiver scope on the placement scope. The
        // placeables map must already hold a result for each measurable in the list.
        with(measurer) {
            scope.performLayout(measurables, placeables)
        }
    }
}
