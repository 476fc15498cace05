/*
 * Loading indicator drawable made of eight Dot sprites whose alpha animates on an 800 ms cycle,
 * with each dot started 100 ms after the previous one.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Rect
import unnamed.AnimatorBuilder
import unnamed.Sprite
import unnamed.SpriteContainer

internal class FadingCircle : SpriteContainer() {

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // For example, a 360 px wide bounds with 8 children gives π·360/3.6/8 ≈ 39 px. Every child
        // then gets the same box, running from centerX−31 to centerX+31 and from top−19 to
        // top+117.
        val circleSize = (Math.PI * bounds.width() / 3.6f / childCount).toInt()
        val left = bounds.centerX() - circleSize * 4 / 5
        val right = bounds.centerX() + circleSize * 4 / 5
        for (i in 0 until childCount) {
            val fadingCircleChild = getChildAt(i)
            fadingCircleChild.setDrawBounds(left, bounds.top - circleSize / 2, right, bounds.top + circleSize * 3)
        }
    }

    override fun onCreateChild(): Array<Sprite> {
        return Array(8) {
            Dot().apply { animationDelay = 100 * it }
        }
    }

    internal inner class Dot : RoundSprite() {
        init {
            alpha = 0xff
        }

        override fun onCreateAnimation(): ValueAnimator {
            //透明度动画创建
            val fractions = floatArrayOf(0f, 0.39f, 0.4f, 1f)
            return AnimatorBuilder(this@Dot).alpha(fractions, 125, 125, 0xFF, 125).duration(800).interpolate(fractions.copyOf(4)).build()
        }
    }
}
