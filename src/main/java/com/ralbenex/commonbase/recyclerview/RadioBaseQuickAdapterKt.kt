/*
 * Sets the selected state of a holder's view by id and returns that holder, so calls can chain.
 */
@file:JvmName("RadioBaseQuickAdapterKt")

package com.ralbenex.commonbase.recyclerview

import android.view.View
import androidx.annotation.IdRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setSelection(@IdRes viewId: Int, isSelect: Boolean): BaseViewHolder =
    getView<View>(viewId).apply {
        isSelected = isSelect
    }.run {
        this@setSelection
    }
