package com.ralbenex.commonbase.base.act

import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.ralbenex.commonbase.base.interfaces.ILoadDialog
import com.ralbenex.commonbase.base.interfaces.OnLoadDialogToastOwner

/**
 * Activity base of the account module: content from getLayoutResId (or a subclass's bindContent),
 * status bar, one shared LoadDialog, toasts and fragment switching. initUi runs once in onCreate;
 * isFirstEnter stays true until the first onResume has finished.
 */
abstract class BaseActivity : AppCompatActivity(), OnLoadDialogToastOwner {

    val TAG: String = javaClass.simpleName

    var isFirstEnter = true
        private set

    private val loadDialog: LoadDialog by lazy { LoadDialog(this).apply { setOwnerActivity(this@BaseActivity) } }

    @LayoutRes
    open fun getLayoutResId(): Int = 0

    open fun bindContent() {
        if (getLayoutResId() != 0) setContentView(getLayoutResId())
    }

    abstract fun initUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContent()
        initImmersionBar()
        initUi()
    }

    override fun onPostResume() {
        super.onPostResume()
        isFirstEnter = false
    }

    @ColorRes
    open fun getStatusBarColor(): Int = android.R.color.white

    /** Returns true when it configured the bar itself, so the defaults are skipped. */
    open fun customImmersionBar(immersionBar: ImmersionBar): Boolean = false

    fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        if (!customImmersionBar(bar)) {
            bar.statusBarColor(getStatusBarColor()).statusBarDarkFont(true).fitsSystemWindows(true)
        }
        bar.init()
    }

    /** Replaces the fragment in the container, on the back stack unless addToBackStack is false. */
    fun start(@IdRes containerViewId: Int, fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null) {
        supportFragmentManager.beginTransaction().apply {
            replace(containerViewId, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    override fun toast(str: String) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
    }

    override fun toast(@StringRes stringRes: Int) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()
    }

    fun showLoadBoolean(isShowMask: Boolean = true) = showLoad(isShowMask)

    override fun showLoad(isShowMask: Boolean, delayTime: Long) =
        LoadDialogHelper.showLoad(this, loadDialog, isShowMask, delayTime)

    override fun showLoad(tag: String, isShowMask: Boolean, delayTime: Long) =
        LoadDialogHelper.showLoad(this, loadDialog, tag, isShowMask, delayTime)

    override fun showLoad(@StringRes tagId: Int, isShowMask: Boolean, delayTime: Long) =
        LoadDialogHelper.showLoad(this, loadDialog, tagId, isShowMask, delayTime)

    override fun getLoadDialog(): ILoadDialog = loadDialog

    override fun hideLoad() = LoadDialogHelper.hideLoad(this, loadDialog)

    override fun setLoadDialogCancelable(isCancelable: Boolean) =
        LoadDialogHelper.setLoadDialogCancelable(this, loadDialog, isCancelable)

    override fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean) =
        LoadDialogHelper.setLoadDialogCanceledOnTouchOutside(this, loadDialog, isCancelable)

    companion object {
        private const val FAST_CLICK_MS = 500L
        private var lastClickTime = 0L

        /** True when called again within 500 ms after the last accepted click. */
        @JvmStatic
        fun isFastClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime in 0 until FAST_CLICK_MS) return true
            lastClickTime = now
            return false
        }
    }
}
