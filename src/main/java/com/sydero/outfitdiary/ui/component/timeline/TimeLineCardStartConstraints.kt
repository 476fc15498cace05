/*
 * Anchors an element at the reference's bottom-start corner with fixed insets.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TimeLineCardStartConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The element's bottom is held 17dp above the reference's bottom, and its start is 8dp in
        // from the reference's start.
        scope.bottom.linkTo(reference.bottom, 17.dp)
        scope.start.linkTo(reference.start, 8.dp)
    }
}
