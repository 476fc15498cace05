/*
 * Toast message holding a literal string or a string resource, plus an optional lifecycle owner
 * that postDelayToast passes along. Instances come only from the create overloads, and the msg
 * methods overwrite fields afterwards.
 */
package com.ralbenex.commonbase.utils

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

class ToastPostData private constructor() {

    var own: LifecycleOwner? = null
        private set
    var str: String? = null
        private set
    var resId: Int? = null
        private set

    companion object {
        @JvmStatic
        fun create(@StringRes resId: Int): ToastPostData {
            return ToastPostData(resId)
        }

        @JvmStatic
        fun create(own: LifecycleOwner, msg: String): ToastPostData {
            return ToastPostData(own, msg)
        }

        @JvmStatic
        fun create(own: LifecycleOwner, @StringRes resId: Int): ToastPostData {
            return ToastPostData(own, resId)
        }

        @JvmStatic
        fun create(msg: String): ToastPostData {
            return ToastPostData(msg)
        }
    }

    private constructor(resId: Int) : this() {
        this.resId = resId
    }

    private constructor(own: LifecycleOwner, msg: String) : this() {
        this.own = own
        this.str = msg
    }

    private constructor(own: LifecycleOwner, resId: Int?) : this() {
        this.own = own
        this.resId = resId
    }

    private constructor(msg: String) : this() {
        this.str = msg
    }

    fun msg(own: LifecycleOwner, msg: String) {
        this.own = own
        this.str = msg
    }

    fun msg(own: LifecycleOwner, resId: Int): ToastPostData {
        this.own = own
        this.resId = resId
        return this
    }

    /**
     * Setting resId does not clear str, and msg(String) does not clear resId, so both can be set
     * at once; the consumer decides which one to show.
     */
    fun msg(resId: Int): ToastPostData {
        this.resId = resId
        return this
    }

    fun msg(msg: String): ToastPostData {
        this.str = msg
        return this
    }
}
