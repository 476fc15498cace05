/*
 * A fragment base that inflates layoutResId itself. When openDataBind returns true, it attaches a
 * data binding to the inflated root; otherwise getBinding stays null.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * description：Fragment DataBinding 基类
 */
abstract class BaseDBFragment<DB : ViewDataBinding> : BaseFragment() {

    /**
     * ViewDataBinding.
     */
    private var binding: DB? = null

    open fun getBinding(): DB? = binding

    // MVVM 是否有 ViewBinding 绑定
    abstract fun openDataBind(): Boolean

    override fun bindContent(inflater: LayoutInflater, container: ViewGroup?) {
        // rootLayout is set here, so BaseFragment's fallback inflation is skipped.
        rootLayout = inflater.inflate(layoutResId, container, false)

        if (rootLayout != null && openDataBind()) {
            binding = DataBindingUtil.bind(rootLayout!!)
        }

        // The listener makes the root clickable, so touches on empty areas of the page are
        // consumed and do nothing.
        rootLayout?.setOnClickListener { onEmptyClick(it) }

    }

    companion object {
        private fun onEmptyClick(v: View?) = Unit
    }
}
