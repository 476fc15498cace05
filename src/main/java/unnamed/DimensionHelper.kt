package unnamed

import kotlin.math.roundToInt

/** Rounds a dp value for spans that take whole dips (AbsoluteSizeSpan with dip = true). */
object DimensionHelper {
    @JvmStatic
    fun roundDp(dp: Float): Int = dp.roundToInt()
}
