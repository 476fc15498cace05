/*
 * Holds an item's position and an animated offset for a PositionSource. moveTo sets the position,
 * jumps the offset to the target and springs it back to zero, then clears the position. Readers
 * see the position only while that animation is running.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class PositionTracker(
    private val stiffness: Float = Spring.StiffnessMediumLow
) : PositionSource {
    private val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter)
    /**
     * Backing the position with Compose state lets composables that read it recompose when it is
     * set or cleared.
     */
    private val positionState = mutableStateOf<ItemPosition?>(null)
    override val offset: Offset
        get() = offsetAnimatable.value
    override val position: ItemPosition?
        get() = positionState.value
    override suspend fun moveTo(position: ItemPosition, target: Offset) {
        setPosition(position)
        // Snapping first means the spring always starts from the target and settles at
        // Offset.Zero.
        offsetAnimatable.snapTo(target)
        offsetAnimatable.animateTo(
            targetValue = Offset.Zero,
            animationSpec = spring(
                stiffness = stiffness,
                visibilityThreshold = Offset.VisibilityThreshold
            )
        )
        setPosition(null)
    }
    fun setPosition(position: ItemPosition?) {
        positionState.value = position
    }
}
