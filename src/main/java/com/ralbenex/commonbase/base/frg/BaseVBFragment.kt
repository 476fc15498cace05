/*
 * A fragment base that builds its view with ViewBindingUtil.inflateWithGeneric and uses the
 * binding root as rootLayout.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtil

/**
 * description：Fragment ViewBind 基类
 */
abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * ViewBind
     */
    lateinit var binding: VB

    /**
     * Never inflated, because bindContent always sets rootLayout to a non-null root.
     */
    override val layoutResId: Int
        get() = 0

    override fun bindContent(inflater: LayoutInflater, container: ViewGroup?) {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        rootLayout = binding.root
    }
}
