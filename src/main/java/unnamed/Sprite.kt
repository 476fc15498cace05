/*
 * Builds the loading spinner's drawables. A Sprite creates one ValueAnimator on start that
 * invalidates it each frame. ShapeSprite fills a shape with the sprite's colour and alpha.
 * SpriteContainer draws its children, each turned one step further around the centre, and passes
 * start and stop on to them. A child's invalidation reaches the container through
 * Drawable.Callback.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * One animated part of the loading spinner (LoadDialog's FadingCircle): a Drawable with its own
 * alpha, draw bounds and an animation that starts after animationDelay ms.
 */
abstract class Sprite : Drawable(), Animatable {
    /**
     * Read by ShapeSprite when painting; it is kept apart from color.
     */
    private var spriteAlpha = 255
    var animationDelay = 0
    var color = 0xFFFFFFFF.toInt()
    var drawBounds = RectF()
    private var animator: ValueAnimator? = null

    /**
     * Null means the sprite does not animate, and start then leaves animator null.
     */
    abstract fun onCreateAnimation(): ValueAnimator?

    abstract fun drawSelf(canvas: Canvas)

    fun setDrawBounds(left: Int, top: Int, right: Int, bottom: Int) {
        drawBounds = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    override fun draw(canvas: Canvas) = drawSelf(canvas)

    override fun setAlpha(alpha: Int) {
        spriteAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = spriteAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // A started animator, even one still in its delay, is kept. Otherwise a fresh one is
        // built, so start after stop begins again.
        if (animator?.isStarted == true) return
        animator = onCreateAnimation()?.apply {
            startDelay = animationDelay.toLong()
            addUpdateListener { invalidateSelf() }
            start()
        }
    }

    override fun stop() {
        animator?.cancel()
        animator = null
    }

    /**
     * False during startDelay, because ValueAnimator.isRunning turns true only after the delay.
     */
    override fun isRunning(): Boolean = animator?.isRunning == true
}

/** A Sprite drawn as one filled shape in its colour and alpha. */
abstract class ShapeSprite : Sprite() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    abstract fun drawShape(canvas: Canvas, paint: Paint)

    override fun drawSelf(canvas: Canvas) {
        // Color goes first, then alpha: setting color also sets the paint's alpha from its top
        // byte, so the reverse order would lose spriteAlpha. White at alpha 128 draws
        // half-transparent white.
        paint.color = color
        paint.alpha = alpha
        drawShape(canvas, paint)
    }
}

/** A Sprite made of child sprites that share its bounds and its start and stop. */
abstract class SpriteContainer : Sprite(), Drawable.Callback {
    /**
     * Created on first use. Each child's callback is this container, so a child's invalidateSelf
     * arrives at invalidateDrawable.
     */
    private val children: Array<out Sprite> by lazy { onCreateChild().onEach { it.callback = this } }

    abstract fun onCreateChild(): Array<Sprite>

    val childCount: Int get() = children.size

    fun getChildAt(index: Int): Sprite = children[index]

    override fun onCreateAnimation(): ValueAnimator? = null

    override fun drawSelf(canvas: Canvas) {
        // Each child is one step around the circle.
        val step = 360f / childCount.coerceAtLeast(1)
        // With 12 children the step is 30°, so child 3 turns 90° about the bounds' centre.
        // save/restore keeps one child's turn from adding to the next.
        children.forEachIndexed { i, child ->
            canvas.save()
            canvas.rotate(i * step, bounds.exactCenterX(), bounds.exactCenterY())
            child.draw(canvas)
            canvas.restore()
        }
    }

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = scheduleSelf(what, `when`)

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)

    /**
     * The container has no animator of its own, so it counts as running whenever any child is
     * running.
     */
    override fun start() = children.forEach { it.start() }

    override fun stop() = children.forEach { it.stop() }

    override fun isRunning(): Boolean = children.any { it.isRunning }
}
