/*
 * Global event channels for toasts and loading dialogs, built on LiveEventBus with string keys.
 * Senders post ToastPostData or LoadingDialogPostData either at once or after a delay. Observers
 * bound to a LifecycleOwner receive them through LiveEventBus's lifecycle-aware observe. Delayed
 * posts pass the data's own lifecycle owner to postDelay.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object ToastLoadDLiveDataBus {

    @JvmStatic
    private val Toast: Observable<ToastPostData> = LiveEventBus.get("toast", ToastPostData::class.java)

    @JvmStatic
    fun observeToast(owner: LifecycleOwner, observer: (ToastPostData) -> Unit) {
        return Toast.observe(owner, Observer(observer))
    }

    @JvmStatic
    fun postDelayToast(data: ToastPostData, delay: Long) {
        Toast.postDelay(data.own, data, delay)
    }

    @JvmStatic
    fun postToast(data: ToastPostData) {
        Toast.post(data)
    }

    @JvmStatic
    private val LOAD_DIALOG: Observable<LoadingDialogPostData> = LiveEventBus.get("load_dialog")

    fun observeLoadDialog(owner: LifecycleOwner, observer: (LoadingDialogPostData) -> Unit) {
        return LOAD_DIALOG.observe(owner, Observer(observer))
    }

    @JvmStatic
    var logSwitch: Boolean = false

    fun postDelayLoadDialog(data: LoadingDialogPostData, delay: Long) {
        if (logSwitch) {
            // Raises the log stack depth to 10 for this one debug line so the caller chain is
            // printed, then sets it back to 1.
            LogUtils.getConfig().setStackDeep(10)
            LogUtils.d("postDelayLoadDialog")
            LogUtils.getConfig().setStackDeep(1)
        }
        LOAD_DIALOG.postDelay(data.own, data, delay)
    }

    fun postLoadDialog(data: LoadingDialogPostData) {
        LOAD_DIALOG.post(data)
    }

    @JvmStatic
    private val SHOW_LOAD_DIALOG_NO_MASK: Observable<Any> = LiveEventBus.get("show_load_dialog_no_mask")

    @JvmStatic
    private val SHOW_LOAD_DIALOG_TITLE_RES: Observable<Int> =
        LiveEventBus.get("show_load_dialog_title_res", Int::class.java)

    @JvmStatic
    private val SHOW_LOAD_DIALOG_TITLE_STR: Observable<String> =
        LiveEventBus.get("SHOW_LOAD_DIALOG_TITLE_STR", String::class.java)

    @JvmStatic
    private val HIDE_LOAD_DIALOG: Observable<Any> = LiveEventBus.get("hide_load_dialog")
}
