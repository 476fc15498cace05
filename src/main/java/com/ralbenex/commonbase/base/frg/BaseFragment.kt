/*
 * Base fragment lifecycle. onCreateView first sets up ImmersionBar if enabled, then lets the
 * subclass fill rootLayout through bindContent, and inflates layoutResId only if that left it
 * null; after that it calls onInitCreate. initUi runs on the first onResume of each view, because
 * onDestroyView resets isInit. initUIToVisitable runs the first time the fragment is shown again
 * after being hidden. Toast and load-dialog calls go to the hosting BaseActivity, and helpers
 * replace, pop and remove fragments through fragment transactions.
 */
package com.ralbenex.commonbase.base.frg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.ralbenex.commonbase.base.interfaces.ILoadDialog
import com.ralbenex.commonbase.base.interfaces.OnLoadDialogToastOwner
import com.gyf.immersionbar.ImmersionBar

/**
 * description：Fragment 基类，线程封装管理、Toast
 */
abstract class BaseFragment : Fragment(), OnLoadDialogToastOwner {

    /**
     * Filled by bindContent or by the fallback inflation, and cleared in onDestroyView.
     */
    var rootLayout: View? = null
    /**
     * Set in onDestroy and never reset in this class.
     */
    var isDestroy = false
    var isInit = false
    // 是否初始化 initUIToVisitable 方法
    var isInitUIToVisitable = false

    @get:LayoutRes
    abstract val layoutResId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The status bar is set up before any content is bound.
        if (enableImmersionBar()) {
            // 沉浸式状态栏初始化
            initImmersionBar()
        }

        bindContent(inflater, container)

        // The fallback for subclasses whose bindContent leaves rootLayout null.
        if (rootLayout == null) {
            rootLayout = inflater.inflate(layoutResId, container, false)
        }
        // Set again on every onCreateView call.
        retainInstance = true

        rootLayout?.let {
            onInitCreate(it)
            return it
        }

        return null
    }

    override fun onDestroy() {
        this.isDestroy = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting this makes the next onResume run initUi again for the new view.
        this.isInit = false
        rootLayout = null
    }

    /**
     * onHiddenChanged fires only on show and hide transactions, not when the fragment is first
     * added. isInitUIToVisitable is never reset, so initUIToVisitable runs at most once per
     * instance.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // 需要再次加载数据的情况 hiddenState 隐藏状态为 false
        if (!hidden && !isInitUIToVisitable) {
            initUIToVisitable()
            isInitUIToVisitable = true
        }

    }

    /**
     * OnCreate 方法调用
     * */
    open fun onInitCreate(rootLayout: View) = Unit

    override fun onResume() {
        super.onResume()
        // For example, the first resume calls initUi and later resumes skip it; after the view is
        // destroyed and rebuilt, the next resume calls it once more.
        if (!isInit) {
            isInit = true
            initUi()
        }
    }

    /**
     * 加载布局资源文件
     * */
    abstract fun bindContent(inflater: LayoutInflater, container: ViewGroup?)

    /**
     * 初始化 Ui 方法，只进行调用一次
     * */
    abstract fun initUi()

    /**
     * 单 Activity 框架下，用于 Fragment 多次可见时，刷新数据使用
     * */
    open fun initUIToVisitable() = Unit

    // 沉浸式状态栏管理

    /**
     * 子类可去覆盖此变量，以达到处理系统界面不同效果
     * <p>
     * 意义: 当前背景是纯白色的不需要设置偏移位置，否则页面底下会有一层偏移尺寸的画面
     * @return 是否适配布局位置偏移，默认为 `true`
     */
    @Suppress("DEPRECATION")
    open fun fitsSystemWindows(): Boolean = true

    /**
     * 子类可去覆盖此变量，以达到处理系统界面不同效果
     * <p>
     * 意义: 是否开启全面屏沉浸式状态栏，默认为 `false`，当界面需要全屏显示时，设置为 `true`
     * @return 是否全屏模式
     */
    open fun fullScreen(): Boolean = false

    /**
     * 子类可去覆盖此变量，以达到处理系统界面不同效果
     * <p>
     * 意义: 沉浸式状态栏的背景颜色
     * @return 状态栏颜色
     */
    @ColorRes
    open fun getStatusBarColor(): Int = android.R.color.white

    /**
     * 沉浸式状态栏初始化，可由子类进行处理
     * <p>
     * 意义: 对沉浸式状态栏的相关内容，进行初始化管理
     */
    open fun immersionBarContent(bar: ImmersionBar){
        // The base settings are applied first and plusStateBar runs last, so a subclass hook can
        // override them.
        bar.fullScreen(this.fullScreen())
        bar.statusBarColor(this.getStatusBarColor())
        bar.statusBarDarkFont(true)
        bar.fitsSystemWindows(this.fitsSystemWindows())
        plusStateBar(bar)
    }

    /**
     * 添加特殊情况设置
     * @param immersionBar 状态栏处理类
     */
    open fun plusStateBar(immersionBar: ImmersionBar){}

    /**
     * 是否启用沉浸式状态栏
     * @return 默认是 `false`，如果要开启，则设置为 `true`
     */
    open fun enableImmersionBar(): Boolean = false

    /**
     * 初始化状态栏，此处主要用于特定的处理
     * <p>
     * 将 Fragment 作为目标进行优化
     */
    fun initImmersionBar() {
        ImmersionBar.with(this).let {
            immersionBarContent(it)
            // init applies the settings made above, so it must run after immersionBarContent.
            it.init()
        }
    }

    /**
     * 获取 fragment 事务 tag
     */
    val stackTag: String
        get() = this.javaClass.simpleName + "#" + System.currentTimeMillis()

    /**
     * 启动一个 Fragment
     */
    fun start(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        newFragment: BaseFragment,
        addToBackStack: Boolean = true,
    ) {
        // commitAllowingStateLoss does not throw after the state has been saved, but the
        // transaction can be lost if that state is restored.
        fragmentManager.beginTransaction().apply {
            replace(containerViewId, newFragment, newFragment.stackTag)
            if (addToBackStack)
                addToBackStack(newFragment.stackTag)
        }.commitAllowingStateLoss()
    }

    /**
     * fragment返回到上一页
     */
    fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * 立即弹出 back stack
     */
    fun popBackStackImmediate() {
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * 返回上一个Fragment
     */
    fun pop() {
        // Removes only this fragment and leaves the back stack untouched.
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .remove(this)
            .commitAllowingStateLoss()

        // Applies the activity's own status-bar settings again after this fragment is gone.
        if (requireActivity() is BaseActivity) {
            val activity = requireActivity() as BaseActivity
            activity.initImmersionBar()
        }
    }

    /**
     * ActivityIntent跳转
     */
    fun startActivity(clazz: Class<out Activity>) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        startActivity(Intent(requireActivity(), clazz))
    }

    private fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    override fun toast(text: String) {
        getBaseActivity()?.toast(text)
    }

    override fun toast(stringRes: Int) {
        getBaseActivity()?.toast(stringRes)
    }

    override fun showLoad(tag: String, isShowMask: Boolean, delayTime: Long) {
        // When the host is a BaseActivity, its showLoad returns Unit, which is not null, so the
        // run block is skipped. The other load-dialog overrides below follow the same pattern.
        getBaseActivity()?.showLoad(tag, isShowMask, delayTime) ?: run {
            activity?.let { getLoadDialog() }?.let {
                getBaseActivity()?.let { activity -> LoadDialogHelper.showLoad(activity, it, tag, isShowMask, delayTime) }
            }
        }
    }

    override fun showLoad(isShowMask: Boolean, delayTime: Long) {
        getBaseActivity()?.showLoad(isShowMask,delayTime)?: run {
            activity?.let { getLoadDialog() }?.let {
                getBaseActivity()?.let { activity -> LoadDialogHelper.showLoad(activity, it, isShowMask, delayTime) }
            }
        }
    }

    override fun showLoad(@StringRes tagId: Int, isShowMask: Boolean, delayTime: Long) {
        getBaseActivity()?.showLoad(tagId, isShowMask, delayTime) ?: run {
            activity?.let { getLoadDialog() }?.let {
                getBaseActivity()?.let { activity -> LoadDialogHelper.showLoad(activity, it, tagId, isShowMask, delayTime) }
            }
        }
    }

    override fun hideLoad() {
        getBaseActivity()?.hideLoad() ?: run {
            activity?.let { getLoadDialog() }?.let {
                getBaseActivity()?.let { activity -> LoadDialogHelper.hideLoad(activity, it) }
            }
        }
    }

    override fun setLoadDialogCancelable(isCancelable: Boolean) {
        getBaseActivity()?.setLoadDialogCancelable(isCancelable) ?: run {
            activity?.let { getLoadDialog() }?.let {
                getBaseActivity()?.let { activity -> LoadDialogHelper.setLoadDialogCancelable(activity, it, isCancelable) }
            }
        }
    }

    override fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean) {
        getBaseActivity()?.setLoadDialogCanceledOnTouchOutside(isCancelable) ?: run {
            activity?.let { getLoadDialog() }?.let {
                getBaseActivity()?.let { activity -> LoadDialogHelper.setLoadDialogCanceledOnTouchOutside(activity, it, isCancelable) }
            }
        }
    }

    /**
     * When there is no BaseActivity host, every call builds a new LoadDialog for
     * requireActivity(), which throws if the fragment is detached.
     */
    override fun getLoadDialog(): ILoadDialog {
        return getBaseActivity()?.getLoadDialog() ?: run {
            LoadDialog(requireActivity())
        }
    }

    fun isFastClick(): Boolean {
        return BaseActivity.isFastClick()
    }

    /**
     * The block runs only when isFastClick returns false.
     */
    fun checkFastClick(block: () -> Unit) {
        if (isFastClick()) return
        block()
    }

    /**
     * 在主线程中执行一个任务
     * @param runnable 任务
     */
    fun runMainThread(runnable: Runnable) {
        // Does nothing while the fragment is detached; if the caller is already on the UI thread,
        // runOnUiThread runs the task at once.
        activity?.runOnUiThread(runnable)
    }
}
