/*
 * Builder for loading-dialog messages posted over ToastLoadDLiveDataBus. Instances come from
 * create, and each chained setter changes and returns the same object; the properties are
 * read-only from outside. msg, resId, noMask, delay and show all set isShow to true, so hide must
 * come last in a chain to post a hide request.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner

/**
 * 配置加载框消息的数据
 * @property own LifecycleOwner?
 * @property msg String?
 * @property isShow Boolean
 * @property noMask Boolean
 * @property resId Int?
 * @property delay Long
 * @property cancelable Boolean
 * @property canceledOnTouchOutside Boolean
 */
class LoadingDialogPostData private constructor() {
    var own: LifecycleOwner? = null
        private set
    var msg: String? = null
        private set
    /**
     * Keeps the Java getter named getIsShow instead of the isShow name Kotlin would generate for
     * an is-prefixed property.
     */
    @get:JvmName("getIsShow")
    var isShow = true
        private set
    var noMask = false
        private set
    var resId: Int? = null
        private set
    /**
     * postDelayLoadDialog takes its delay as a separate argument and does not read this field.
     */
    var delay: Long = 0
        private set

    var cancelable = true
        private set
    var canceledOnTouchOutside = false
        private set

    companion object {
        @JvmStatic
        fun create(): LoadingDialogPostData {
            return LoadingDialogPostData()
        }

        @JvmStatic
        fun create(own: LifecycleOwner): LoadingDialogPostData {
            return LoadingDialogPostData().own(own)
        }
    }

    fun own(own: LifecycleOwner): LoadingDialogPostData {
        this.own = own
        return this
    }

    fun msg(msg: String): LoadingDialogPostData {
        this.msg = msg
        isShow = true
        return this
    }

    fun show(): LoadingDialogPostData {
        isShow = true
        return this
    }

    fun resId(resId: Int): LoadingDialogPostData {
        this.resId = resId
        isShow = true
        return this
    }

    /**
     * Only hide clears isShow. cancelable and canceledOnTouchOutside leave isShow unchanged.
     */
    fun hide(): LoadingDialogPostData {
        isShow = false
        return this
    }

    fun noMask(): LoadingDialogPostData {
        noMask = true
        isShow = true
        return this
    }

    fun delay(delay: Long): LoadingDialogPostData {
        this.delay = delay
        isShow = true
        return this
    }

    fun cancelable(cancelable: Boolean): LoadingDialogPostData {
        this.cancelable = cancelable
        return this
    }

    fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): LoadingDialogPostData {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }
}
