package unnamed

import com.ralbenex.commonbase.base.act.BaseActivity

/** The account screens' double-tap guard: the same 500 ms window as BaseActivity.isFastClick. */
object ClickGuard {
    @JvmStatic
    fun isFastClick(): Boolean = BaseActivity.isFastClick()
}
