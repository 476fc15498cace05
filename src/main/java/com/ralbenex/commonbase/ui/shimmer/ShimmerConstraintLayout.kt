package com.ralbenex.commonbase.ui.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A card that shows a plain grey placeholder (content hidden) while its data loads. */
class ShimmerConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    fun showShimmer(placeholder: Boolean) {
        setBackgroundColor(if (placeholder) PLACEHOLDER else Color.TRANSPARENT)
        for (i in 0 until childCount) getChildAt(i).alpha = if (placeholder) 0f else 1f
    }

    fun hideShimmer() = showShimmer(false)

    private companion object {
        const val PLACEHOLDER = 0xFFE0E0E0.toInt()
    }
}
