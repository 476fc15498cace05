package com.ralbenex.commonbase.base.act

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Activity whose content is getLayoutResId, bound with DataBinding when openDataBind() is true. */
abstract class BaseDBActivity<T : ViewDataBinding> : BaseActivity() {
    lateinit var binding: T
        private set

    abstract fun openDataBind(): Boolean

    override fun bindContent() {
        if (openDataBind()) {
            binding = DataBindingUtil.setContentView(this, getLayoutResId())
        } else {
            super.bindContent()
        }
    }
}
