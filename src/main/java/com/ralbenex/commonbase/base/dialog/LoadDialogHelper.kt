/*
 * Runs loading-dialog actions on the UI thread. Each call checks whether the current thread's
 * looper is the main looper. If it is, the ILoadDialog is called directly; if not, the same call
 * is posted through Activity.runOnUiThread. The show and hide paths are wrapped in tryCatch, and
 * all three showLoad overloads give up at once when the activity is finishing. hideLoad always
 * sets the dialog back to cancelable after hiding it.
 */
package com.ralbenex.commonbase.base.dialog

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import com.ralbenex.commonbase.base.interfaces.ILoadDialog

object LoadDialogHelper {

    /**
     * Forwards to the dialog; the setters below use it inside runnables posted from a background
     * thread.
     */
    fun applyLoadCancelable(dialog: ILoadDialog, isCancelable: Boolean) {
        dialog.setLoadCancelable(isCancelable)
    }

    fun applyLoadCanceledOnTouchOutside(dialog: ILoadDialog, isCancelable: Boolean) {
        dialog.setLoadCanceledOnTouchOutside(isCancelable)
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so such threads count as not main
     * and their calls are posted.
     */
    private val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()

    /**
     * Prints and swallows any Exception thrown while the block runs. A runnable posted inside the
     * block runs later, outside this try.
     */
    private inline fun tryCatch(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoad(activity: Activity, loadDialog: ILoadDialog) {
        tryCatch {
            if (isMainThread) {
                loadDialog.hide()
                // Any later showLoad starts from a cancelable dialog; this call is already on the
                // UI thread, so it runs directly.
                setLoadDialogCancelable(activity, loadDialog, true)
            } else {
                activity.runOnUiThread {
                    loadDialog.hide()
                    setLoadDialogCancelable(activity, loadDialog, true)
                }
            }
        }
    }

    fun setLoadDialogCancelable(
        activity: Activity,
        loadDialog: ILoadDialog,
        isCancelable: Boolean
    ) {
        if (isMainThread) {
            loadDialog.setLoadCancelable(isCancelable)
        } else {
            activity.runOnUiThread {
                applyLoadCancelable(loadDialog, isCancelable)
            }
        }
    }

    fun setLoadDialogCanceledOnTouchOutside(
        activity: ComponentActivity,
        loadDialog: ILoadDialog,
        isCancelable: Boolean
    ) {
        if (isMainThread) {
            loadDialog.setLoadCanceledOnTouchOutside(isCancelable)
        } else {
            activity.runOnUiThread {
                applyLoadCanceledOnTouchOutside(loadDialog, isCancelable)
            }
        }
    }

    fun showLoad(
        activity: Activity,
        loadDialog: ILoadDialog,
        tag: String,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        // Checked on the calling thread before any posting, so a finishing activity gets no show
        // call at all.
        if (activity.isFinishing) return
        tryCatch {
            if (isMainThread) {
                loadDialog.show(tag, isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.show(tag, isShowMask, delayTime)
                }
            }
        }
    }

    fun showLoad(activity: Activity, loadDialog: ILoadDialog, isShowMask: Boolean, delayTime: Long) {
        if (activity.isFinishing) return
        tryCatch {
            if (isMainThread) {
                loadDialog.show(isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.show(isShowMask, delayTime)
                }
            }
        }
    }

    fun showLoad(
        activity: Activity,
        loadDialog: ILoadDialog,
        @StringRes tagId: Int,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        if (activity.isFinishing) return
        tryCatch {
            if (isMainThread) {
                loadDialog.show(tagId, isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.show(tagId, isShowMask, delayTime)
                }
            }
        }
    }
}
