/*
 * Draws a rounded rectangle that fills drawBounds, with a corner radius of half the shorter side,
 * and creates no animation.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import unnamed.ShapeSprite

open class RoundSprite : ShapeSprite() {

    override fun drawShape(canvas: Canvas, paint: Paint) {
        if (null != drawBounds) {
            // For bounds 100 wide and 40 high the radius is 20.0, which makes both short ends full
            // semicircles.
            val radius = Math.min(drawBounds.width(), drawBounds.height()) / 2.0f
            canvas.drawRoundRect(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom, radius, radius, paint)
        }
    }

    override fun onCreateAnimation(): ValueAnimator? = null
}
