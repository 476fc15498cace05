/*
 * Single-choice list adapter: setOnItemClick lets onInterceptTouch veto a tap, then deselects,
 * reselects or drops it before passing it to the base click handling. setSelectIndex stores the
 * index in selectPosition and posts refreshes for the new and previous rows. selectItem,
 * selectIndex and isSelectByIndex read selectPosition; changeSelect writes it without refreshing
 * rows.
 */
package com.ralbenex.commonbase.recyclerview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 单选
 */
abstract class RadioBaseQuickAdapter<T, VH : BaseViewHolder>(
    layoutId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutId, data) {

    private var vipLimiter = -1

    /**
     * -1 means nothing is selected; selectItem treats any index outside 0 until data.size the same
     * way.
     */
    var selectPosition = -1

    /**
     * 设置第一个位置是否可以重复点击
     */
    var firstCanRepeatClick = false

    fun  changeSelect(index:Int){
        selectPosition=index
    }

    /**
     * 是否允许重复点击进行回调
     */
    var canRepeatClick = false

    /**
     * 允许重复点击的位置数组
     */
    var canRepeatClickPositionArrays: IntArray? = null

    /**
     * 设置是否取消选中
     */
    var cancelable = false

    /**
     * 获取选中位置
     */
    val selectIndex: Int
        get() = selectPosition

    /**
     * 是否打开diff更新
     * @return Boolean
     */
    open fun openDiff(): Boolean {
        return false
    }

    var onInterceptTouch: ((view: View?, position: Int) -> Boolean)? = null

    public override fun setOnItemClick(v: View, position: Int) {
        //拦截事件
        if (onInterceptTouch?.invoke(v, position) == true) return

        // Tapping the row already selected: with cancelable it deselects; otherwise the tap is
        // dropped unless repeat clicks are allowed globally, for row 0 via firstCanRepeatClick, or
        // for listed positions. Example: selected 2, tap 2, all flags off, no array, so nothing
        // happens and no callback runs.
        if (selectPosition == position) {
            //取消选中
            if (cancelable) {
                setSelectIndex(-1)
            } else {
                //是否默认可以点击或者允许第一次可以点击且相同位置是第一个虚拟选项
                val isCanClick = canRepeatClick || (firstCanRepeatClick && position == 0)

                //当前位置是否允许重复点击
                val isCanRepeatClickPosition =
                    canRepeatClickPositionArrays?.contains(position) ?: false

                if (!isCanClick&&!isCanRepeatClickPosition) {
                    return
                }

                setSelectIndex(position)
            }

        } else {
            setSelectIndex(position)
        }
        // Reached only when the tap was not intercepted or dropped, so the base click handling
        // sees only accepted taps.
        super.setOnItemClick(v, position)
    }

    /**
     * 设置选中item
     * @param index Int 要选中的索引值
     */
    open fun setSelectIndex(index: Int) {
        val oldSelect: Int = selectPosition
        selectPosition = index
        try {
            // 刷新新选中项与原选中项
            if (selectPosition in 0 until itemCount) {
                // Refreshes are posted to the RecyclerView's queue rather than run at once, and
                // indices outside 0 until itemCount, such as -1, are skipped.
                recyclerView.post {
                    if (openDiff()) {
                        // A non-null payload lets the row bind with payloads instead of a full
                        // rebind when openDiff is overridden to return true.
                        notifyItemChanged(selectPosition, "")
                    } else {
                        notifyItemChanged(selectPosition)
                    }
                }

            }
            if (oldSelect in 0 until itemCount) {
                recyclerView.post {
                    if (openDiff()) {
                        notifyItemChanged(oldSelect, "")
                    } else {
                        notifyItemChanged(oldSelect)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前选中item
     */
    val selectItem: T?
        get() {
            val size = data.size
            return if (selectPosition in 0 until size) {
                getItem(selectPosition)
            } else {
                null
            }
        }

    /**
     * 索引是否选中
     */
    fun isSelectByIndex(index: Int): Boolean {
        return selectPosition == index
    }
}
