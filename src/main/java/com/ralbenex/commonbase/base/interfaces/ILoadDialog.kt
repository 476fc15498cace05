package com.ralbenex.commonbase.base.interfaces

import android.graphics.RectF
import androidx.annotation.StringRes

/**
 *
 * @description:加载弹窗内容定义
 */
interface ILoadDialog {

    /**
     * 加载弹窗
     *
     * @param delayTime Long 延迟显示事件
     */
    fun show(delayTime: Long = 0)

    /**
     * 加载弹窗
     * @param isShowMask Boolean 是否显示遮罩
     * @param delayTime Long 延迟显示事件
     */
    fun show(isShowMask: Boolean, delayTime: Long = 0)

    /**
     *加载弹窗
     * @param resId Int 要显示的字符串资源id
     * @param delayTime Long 延迟显示事件
     */
    fun show(@StringRes resId: Int, delayTime: Long = 0)

    /**
     *加载弹窗
     * @param resId Int 要显示的字符串资源id
     * @param isShowMask Boolean 是否显示遮罩
     * @param delayTime Long 延迟显示事件
     */
    fun show(@StringRes resId: Int, isShowMask: Boolean, delayTime: Long = 0)

    /**
     *加载弹窗
     * @param str String? 要显示的加载内容
     * @param delayTime Long 延迟显示事件
     */
    fun show(str: String?, delayTime: Long = 0)

    /**
     *加载弹窗
     * @param str String? 要显示的加载内容
     * @param isShowMask Boolean 是否显示遮罩
     * @param delayTime Long 延迟显示事件
     */
    fun show(str: String?, isShowMask: Boolean, delayTime: Long = 0)

    /**
     * 加载弹窗
     * @param resId Int? 要显示的字符串资源id
     * @param str String? 要显示的加载内容
     * @param isShowMask Boolean 是否显示遮罩
     * @param delayTime Long 延迟显示事件
     */
    fun show(@StringRes resId: Int?, str: String?, isShowMask: Boolean, delayTime: Long = 0)


    /**
     * 加载完毕
     */
    fun hide()

    /**
     * 设置获取加载弹窗 cance事件
     * @param isCancelable Boolean true 可以取消 false 不可以取消
     */
    fun setLoadCancelable(isCancelable: Boolean)

    /**
     * 设置获取加载弹窗 禁止触摸外部关闭
     * @param isCancelable Boolean true 可以触摸关闭 false 不可以触摸关闭
     */
    fun setLoadCanceledOnTouchOutside(isCancelable: Boolean)

    /**
     * 设置可点击区域
     * @param cancelRectF RectF? 可点击区域
     * @param isShowMask Boolean 是否显示遮罩
     * @param delayTime Long 延时多久显示loading
     */
    fun show(cancelRectF: RectF?, isShowMask: Boolean = false, delayTime: Long = 0)



}
