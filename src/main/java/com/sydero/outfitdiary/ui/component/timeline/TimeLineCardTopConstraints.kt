/*
 * Positions an element near the parent's top, in the horizontal space left of a reference element.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TimeLineCardTopConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 13.dp)
        scope.start.linkTo(scope.parent.start)
        // The start and end links span from the parent's start to the reference's start, which
        // bounds the element to that gap.
        scope.end.linkTo(reference.start)
    }
}
