package unnamed

import com.blankj.utilcode.util.ToastUtils

/** A short toast from anywhere (AnalyticsTracker's setup hints). */
object ToastHelper {
    @JvmStatic
    fun show(text: String) {
        ToastUtils.showShort(text)
    }
}
