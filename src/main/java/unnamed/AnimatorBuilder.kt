/*
 * Collects property holders through chained calls and turns them into one ObjectAnimator on the
 * sprite in build(). Each alpha call adds a keyframed alpha holder. The duration defaults to 1000
 * ms, and the animation repeats without end.
 */
package unnamed

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/** Builds a sprite's repeating keyframe animation, e.g. its alpha over fractions of one cycle. */
class AnimatorBuilder(private val sprite: Sprite) {
    private val holders = mutableListOf<PropertyValuesHolder>()
    private var duration = 1000L
    private var interpolator: TimeInterpolator? = null

    /**
     * Fractions and alphas are paired by index, so alpha needs at least as many values as
     * fractions. For example, fractions 0, 0.5 and 1 with alphas 255, 0 and 255 fade the sprite
     * out and back within one cycle.
     */
    fun alpha(fractions: FloatArray, vararg alpha: Int): AnimatorBuilder {
        val frames = fractions.indices.map { Keyframe.ofInt(fractions[it], alpha[it]) }
        holders += PropertyValuesHolder.ofKeyframe("alpha", *frames.toTypedArray())
        return this
    }

    fun duration(duration: Long): AnimatorBuilder {
        this.duration = duration
        return this
    }

    /** Eases in and out between the given fractions. */
    fun interpolate(fractions: FloatArray): AnimatorBuilder {
        // Only emptiness is checked. Any non-empty array selects accelerate-decelerate easing, and
        // an empty one leaves the animator's default.
        interpolator = if (fractions.isEmpty()) null else AccelerateDecelerateInterpolator()
        return this
    }

    /**
     * ObjectAnimator sets alpha on the sprite by reflection, so the sprite needs a matching int
     * alpha setter.
     */
    fun build(): ValueAnimator =
        ObjectAnimator.ofPropertyValuesHolder(sprite, *holders.toTypedArray()).also { anim ->
            anim.duration = duration
            anim.repeatCount = ValueAnimator.INFINITE
            interpolator?.let { anim.interpolator = it }
        }
}
