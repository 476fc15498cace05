package unnamed

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** Turns an sp text size into whole pixels (AbsoluteSizeSpan with dip = false). */
object TextSizeHelper {
    @JvmStatic
    fun roundSp(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics).roundToInt()
}
