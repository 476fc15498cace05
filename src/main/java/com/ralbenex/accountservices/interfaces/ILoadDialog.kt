/*
 * Contract for a loading indicator. The show overloads combine a hint string or string resource,
 * an icon, an ignored rectangle, cancelability and a delay. hide dismisses it, and two setters
 * change whether a touch or any cancel closes it.
 */
package com.ralbenex.accountservices.interfaces

import android.graphics.RectF

import androidx.annotation.StringRes

interface ILoadDialog {
    /**
     * 显示，带提示文字
     *
     */
    fun show(hint: String, cancelable: Boolean, delay: Long)

    /**
     * 显示，带提示文字
     *
     */
    fun show(@StringRes stringResId: Int, cancelable: Boolean, delay: Long)

    /**
     * 显示, 带提示文字
     *
     */
    fun show(string: String, delay: Long = 0L)

    /**
     * 显示，不带提示文字
     *
     */
    fun show(cancelable: Boolean, delay: Long)

    fun show(delay: Long)

    /**
     * 显示，传入矩形区域
     * @param ignoreRect 矩形区域
     */
    fun show(ignoreRect: RectF, cancelable: Boolean, delay: Long)


    /**
     * 收起
     *
     */
    fun hide()

    /**
     * Both icon and hint are nullable, so a caller can leave out either one.
     */
    fun show(
        iconResId: Int?,
        hint: String?,
        cancelable: Boolean,
        delay: Long
    )

    fun show(hintInt: Int, delay: Long)
    /**
     * 设置触摸是否可以关闭大转圈
     * @param cancelable：true时可以取消 加载框
     */
    fun setLoadCanceledOnTouchOutside(cancelable: Boolean)

    /**
     * 设置是否可以关闭大转圈
     */
    fun setLoadCancelable(cancelable: Boolean)
}
