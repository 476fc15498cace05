package com.ralbenex.commonbase.base.interfaces

import androidx.annotation.StringRes

/**
 *
 * @description:
 *
 *                    显示loadDialog  show()
 *                    显示指定时间Dialog show(delayTime=1000)  延迟1000毫秒显示loading
 *
 *                    需要取消的loadDialog  为cancelable==true
 *
 *                    获取具有Load控制的 Fragment或者Activity示例
 *                    if(owner is OnLoadDialogToastOwner){
                            owner?.apply {
                                owner.getLoadDialog()?.show(delayTime = 3000)
                            }
                          }
 */
interface OnLoadDialogToastOwner {

    fun toast(str: String)

    fun toast(@StringRes stringRes: Int)

    /**
     * The mask defaults to true here, while ILoadDialog.show(cancelRectF, ...) defaults it to
     * false.
     */
    fun showLoad(isShowMask: Boolean = true, delayTime: Long = 0)

    /**
     * 指定tag 加载样式
     * @param tag String  加载样式tag值
     * @param isShowMask Boolean
     * @param delayTime Long
     */
    fun showLoad(tag: String, isShowMask: Boolean = true, delayTime: Long = 0)

    fun showLoad(@StringRes tagId: Int, isShowMask: Boolean = true, delayTime: Long = 0)

    /**
     * The return type is non-null, so every implementer must supply a dialog.
     */
    fun getLoadDialog(): ILoadDialog

    fun hideLoad()

    fun setLoadDialogCancelable(isCancelable: Boolean)

    fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean)


    /**
     * 触发当前时长后 显示dialog
     * @param isShowMask Boolean
     * @param delayTime Long
     */
    fun delayShowLoad(isShowMask: Boolean = true, delayTime: Long = 500) {
        // Differs from showLoad only in the default delay: 500 ms instead of 0.
        showLoad(isShowMask, delayTime)
    }

    /**
     * 触发当前时长后 显示dialog
     * @param tag String  加载样式tag值
     * @param isShowMask Boolean
     * @param delayTime Long
     */
    fun delayShowLoad(tag: String, isShowMask: Boolean = true, delayTime: Long = 500) {
        showLoad(tag, isShowMask, delayTime)
    }

    /**
     * 触发当前时长后 显示dialog
     * @param tagId Int  加载样式字符串资源id
     * @param isShowMask Boolean
     * @param delayTime Long
     */
    fun delayShowLoad(@StringRes tagId: Int, isShowMask: Boolean = true, delayTime: Long = 500) {
        showLoad(tagId, isShowMask, delayTime)
    }
}
