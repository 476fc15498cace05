/*
 * Base for dialogs that adapt their content when the screen width changes through rotation or
 * folding. onCreate binds the content, marks the dialog initialized, runs a first width check with
 * isInitState true and then calls initUI. show() sizes the window from widthRatio and registers
 * componentCallBack, which passes configuration changes to refreshAdaptUI. dismiss() unregisters
 * it.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.commonbase.R

/**
 * @description 二级界面的基类 自适应设备旋转以及折叠
 */
abstract class BaseDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Starts true, so a dialog first created on a small screen fires no hook. Hooks fire only when
     * the width class changes.
     */
    var isSmallScreen = true
    var isInitialize = false
        private set
    /**
     * Set to false only when the first width check already finds a large screen, and never set
     * back to true here.
     */
    var initSmallScreen = true
    /**
     * Fraction of the display width in pixels that show() uses. For example, 0.8 of 1080 px gives
     * an 864 px wide window.
     */
    var widthRatio = 0.8f
    val componentCallBack: ComponentCallbacks by lazy {
        object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                this@BaseDialog.onConfigurationChanged(newConfig)
            }

            override fun onLowMemory() {}

        }
    }

    abstract fun getLayoutId(): Int
    open fun bindContent() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
    }

    abstract fun initUI()

    override fun dismiss() {
        super.dismiss()
        context.unregisterComponentCallbacks(componentCallBack)
    }

    /**
     * Exceptions from a subclass's adaptation are printed and swallowed, so a configuration change
     * does not propagate them.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        try {
            refreshAdaptUI(newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.color.transparent)
        bindContent()
        isInitialize = true
        refreshAdaptUI(context.resources.configuration, true)
        initUI()
    }

    open fun refreshAdaptUI(configuration: Configuration, isInitState: Boolean = false) {
        // Exactly 600 dp counts as small. For example, 720 dp while isSmallScreen is true flips it
        // to false, then calls screenChange and then screenSmallToLarge.
        val isLargeScreen = configuration.screenWidthDp > 600
        if (isLargeScreen && isSmallScreen) {
            isSmallScreen = false
            if (isInitState) {
                initSmallScreen = false
            }
            screenChange(isInitState)
            screenSmallToLarge(isInitState)
        } else if (!isLargeScreen && !isSmallScreen) {
            isSmallScreen = true
            screenChange(isInitState)
            screenLargeToSmall(isInitState)
        }
    }

    open fun screenSmallToLarge(isInitState: Boolean = false) {
    }

    open fun screenChange(isInitState: Boolean = false) {
    }

    open fun screenLargeToSmall(isInitState: Boolean = false) {
    }

    override fun show() {
        super.show()

        window?.let { window ->
            window.setLayout(
                (window.context.resources.displayMetrics.widthPixels * widthRatio).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        context.registerComponentCallbacks(componentCallBack)
    }


}
