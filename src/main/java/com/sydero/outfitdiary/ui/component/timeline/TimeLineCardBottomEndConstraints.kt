/*
 * Constraint block that pins an element's bottom-end corner inside the given reference.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TimeLineCardBottomEndConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The offsets hold the element 11dp above the reference's bottom edge and 9dp in from its
        // end edge.
        scope.bottom.linkTo(reference.bottom, 11.dp)
        scope.end.linkTo(reference.end, 9.dp)
    }
}
