/*
 * Dialog base whose content is a view binding inflated by ViewBindingUtil.inflateWithGeneric in
 * bindContent, so binding is set only once onCreate has run. getLayoutId returns 0 because it is
 * not used.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtil

/**
 * 封装二级交互页面基类
 */
abstract class BaseVBDialog<T : ViewBinding>(context: Context) : BaseDialog(context) {
    lateinit var binding: T
        private set

    override fun bindContent() {
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutId(): Int {
        return 0
    }

}
