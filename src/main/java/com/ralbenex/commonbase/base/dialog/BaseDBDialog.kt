/*
 * Base dialog whose content view is a data binding, inflated lazily from getLayoutId() the first
 * time binding is read, normally in bindContent.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBDialog<T : ViewDataBinding>(context: Context) : BaseDialog(context) {
    open val binding: T by lazy {
        DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
    }

    override fun bindContent() {
        setContentView(binding.root)
    }

}
