/*
 * Places an element below a reference and stretches it across the full parent width.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TimeLineCardFillConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The element starts 14dp below the reference's bottom edge.
        scope.top.linkTo(reference.bottom, 14.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width equal the span between the start and end links, here
        // the whole parent width.
        scope.width = Dimension.fillToConstraints
    }
}
