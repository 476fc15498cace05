/*
 * Stateless constraint block that pins an element to the parent's top-end corner with no margin.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.constraintlayout.compose.ConstrainScope

object TimeLineCardEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
