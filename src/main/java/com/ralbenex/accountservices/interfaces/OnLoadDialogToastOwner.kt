/*
 * Contract for a host that exposes a loading dialog and toasts. The showLoad overloads default to
 * cancelable with no delay, and each delayShowLoad forwards its arguments unchanged to the
 * matching showLoad.
 */
package com.ralbenex.accountservices.interfaces

import androidx.annotation.StringRes

interface OnLoadDialogToastOwner {
    fun getLoadDialog(): ILoadDialog
    fun toast(text: String)
    fun toast(@StringRes id: Int)

    fun showLoad(cancelable: Boolean = true, time: Long = 0L)

    fun setLoadDialogCancelable(cancelable: Boolean)

    fun setLoadDialogCanceledOnTouchOutside(cancelable: Boolean)

    fun showLoad(string: String, cancelable: Boolean = true, time: Long = 0L)

    fun showLoad(resId: Int, cancelable: Boolean = true, time: Long = 0L)

    fun hideLoad()

    /**
     * Adds no delay logic of its own, so any timing comes from the implementer's showLoad.
     */
    fun delayShowLoad(cancelable: Boolean, time: Long) {
        showLoad(cancelable, time)
    }

    fun delayShowLoad(string: String, cancelable: Boolean, time: Long) {
        showLoad(string, cancelable, time)
    }

    fun delayShowLoad(resId: Int, cancelable: Boolean, time: Long) {
        showLoad(resId, cancelable, time)
    }
}
