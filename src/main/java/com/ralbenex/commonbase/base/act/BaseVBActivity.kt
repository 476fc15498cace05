package com.ralbenex.commonbase.base.act

import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtil

/** Activity whose content is the ViewBinding named by its type argument. */
abstract class BaseVBActivity<T : ViewBinding> : BaseActivity() {
    lateinit var binding: T
        private set

    override fun bindContent() {
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
    }
}
