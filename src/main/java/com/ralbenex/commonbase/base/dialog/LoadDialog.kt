/*
 * Loading dialog that shows a FadingCircle spinner, an optional label and an optional cancel
 * button. Every show overload leads into the show that takes resId, str, isShowMask and delayTime.
 * Before onCreate it stores the text for initUI. Afterwards it updates the label, cancel button
 * and dim in place, and it calls the base show only while not showing. A positive delayTime keeps
 * the content transparent and undimmed until a coroutine waits it out, and dismissal cancels that
 * wait.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.R
import com.ralbenex.commonbase.base.interfaces.ILoadDialog
import com.ralbenex.commonbase.databinding.BgasDialogLoadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 *@description 加载对话框
 */
class LoadDialog(val activity: Context) : BaseDBDialog<BgasDialogLoadBinding>(activity), ILoadDialog {
    /**
     * Holds text requested before onCreate. initUI applies it, and the resource id takes priority
     * over the string.
     */
    private var taskStringRes: Int? = null
    private var taskString: String? = null
    var delayTime: Long = 0
    var delayJob: Job? = null
    var dismissListener: ((DialogInterface) -> Unit)? = null
    /**
     * Area in raw screen coordinates that cancels the dialog when touched. A non-null value also
     * makes the loadCancel button visible, and dismiss clears it.
     */
    private var cancelRectF: RectF? = null
    private var dimAmount: Float = 0.4f
    var isShowMask = true

    /**
     * A touch inside cancelRectF clears the area first, so the cancel fires only once, and then
     * consumes the event. Other touches go to the base handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancelRectF?.let {
            if (it.contains(event.rawX, event.rawY)) {
                cancelRectF = null
                cancel()
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    //最终展示的是FadingCircle
    override fun initUI() {

        setCanceledOnTouchOutside(false)
        val taskStringRes = taskStringRes
        if (taskStringRes != null) {
            setText(taskStringRes)
        } else {
            setText(taskString)
        }
        //动画加载
        binding.spinKit.indeterminateDrawable = FadingCircle()
        binding.loadCancel.visibility = if (cancelRectF != null) View.VISIBLE else View.GONE
        binding.loadCancel.setOnClickListener { cancel() }
        // On any dismissal, the pending delay is dropped and the alpha restored before the
        // caller's listener runs, so the next show starts from a clean state.
        setOnDismissListener {
            dismissDialog()
            dismissListener?.invoke(it)
        }

        if (delayTime > 0L) {
            delayVisible()
        } else {
            initMask()
        }
    }

    /**
     * Reading this property makes the label visible, so both setText overloads reveal it, while a
     * null string hides it instead.
     */
    private val showTagTextView: TextView
        get() {
            if (binding.loadTag.visibility != View.VISIBLE) {
                binding.loadTag.visibility = View.VISIBLE
            }
            return binding.loadTag
        }

    private fun setText(@StringRes resId: Int) {
        showTagTextView.setText(resId)
    }

    private fun setText(str: String?) {
        if (str == null) {
            hideTagTextView()
        } else {
            showTagTextView.text = str
        }
    }

    private fun hideTagTextView() {
        if (binding.loadTag.visibility == View.VISIBLE) {
            binding.loadTag.visibility = View.GONE
        }
    }

    private fun dismissDialog() {
        delayTime = 0
        delayJob?.cancel()
        binding.root.alpha = 1f
    }

    /**
     * Cancels any earlier wait so only one is pending. The window stays undimmed and the content
     * transparent during the wait. The ensureActive calls keep initMask from running after
     * dismissal has cancelled the job; the thrown cancellation ends in the catch block.
     */
    fun delayVisible() {
        delayJob?.cancel()
        delayJob = run {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    window?.setDimAmount(0f)
                    window?.clearFlags(LayoutParams.FLAG_DIM_BEHIND)
                    binding.root.alpha = 0f
                    ensureActive()
                    delay(delayTime)
                    ensureActive()
                    initMask()
                    binding.root.animate().alpha(1f)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun initMask() {
        // Touches the window only when the dim value changes. For example, after delayVisible has
        // set the dim to 0, isShowMask true gives 0.4 against 0, so FLAG_DIM_BEHIND is added and
        // the dim is set to 0.4.
        val dimVal = if (isShowMask) dimAmount else 0f
        val oldDimVal = window?.attributes?.dimAmount
        if (oldDimVal != dimVal) {
            if (dimVal > 0) {
                window?.addFlags(LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window?.clearFlags(LayoutParams.FLAG_DIM_BEHIND)
            }
            window?.setDimAmount(dimVal)
        }
    }

    override fun show(@StringRes resId: Int?, str: String?, isShowMask: Boolean, delayTime: Long) {
        this.delayTime = delayTime
        this.isShowMask = isShowMask
        // The dialog is already created, so the text, cancel button and mask are applied now,
        // because initUI does not run again.
        if (isInitialize) {
            if (resId != null) {
                setText(resId)
            } else {
                setText(str)
            }
            binding.loadCancel.visibility = if (cancelRectF != null) View.VISIBLE else View.GONE

            if (delayTime > 0L) {
                delayVisible()
            } else {
                binding.root.alpha = 1f
                initMask()
            }
        } else {
            taskStringRes = resId
            taskString = str
        }
        // Nothing is shown over an owner activity that is finishing or destroyed.
        ownerActivity?.let {
            if (it.isFinishing || it.isDestroyed) return
        }
        // Repeated calls while visible only refresh the content. super.show is BaseDialog.show,
        // which sizes the window and registers the configuration callback.
        if (!isShowing) {
            super.show()
        }
    }

    override fun show(cancelRectF: RectF?, isShowMask: Boolean, delayTime: Long) {
        this.cancelRectF = cancelRectF
        show(isShowMask, delayTime)
    }

    override fun show() {
        show(str = null)
    }

    override fun show(@StringRes resId: Int, delayTime: Long) {
        show(resId = resId, str = null, isShowMask = isShowMask, delayTime = delayTime)
    }

    override fun show(@StringRes resId: Int, isShowMask: Boolean, delayTime: Long) {
        show(resId = resId, str = null, isShowMask = isShowMask, delayTime = delayTime)
    }

    override fun show(delayTime: Long) {
        show(str = null, isShowMask = isShowMask, delayTime = delayTime)
    }

    override fun show(str: String?, delayTime: Long) {
        show(resId = null, str = str, isShowMask = isShowMask, delayTime = delayTime)
    }

    override fun show(isShowMask: Boolean, delayTime: Long) {
        show(str = null, isShowMask = isShowMask, delayTime = delayTime)
    }

    override fun show(str: String?, isShowMask: Boolean, delayTime: Long) {
        show(resId = null, str = str, isShowMask = isShowMask, delayTime = delayTime)
    }

    /**
     * Hiding dismisses the dialog, which also clears cancelRectF and triggers the dismiss
     * listener.
     */
    override fun hide() {
        dismiss()
    }

    override fun setLoadCanceledOnTouchOutside(isCancelable: Boolean) {
        setCanceledOnTouchOutside(isCancelable)
    }

    override fun setLoadCancelable(isCancelable: Boolean) {
        setCancelable(isCancelable)
    }

    override fun dismiss() {
        super.dismiss()
        cancelRectF = null
    }

    override fun getLayoutId(): Int {
        return R.layout.bgas_dialog_load
    }
}
