package com.ralbenex.commonbase.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class that a generic base (BaseVBActivity<T>, BaseVBDialog<T>,
 * BaseVBFragment<T>) is given as its type argument, through that class's static inflate.
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        bindingClass(genericOwner).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater).let { @Suppress("UNCHECKED_CAST") (it as VB) }

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
        bindingClass(genericOwner)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, parent, attachToParent).let { @Suppress("UNCHECKED_CAST") (it as VB) }

    /** The first ViewBinding type argument found walking up from the owner's class. */
    private fun bindingClass(owner: Any): Class<*> {
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) return arg
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${owner.javaClass}")
    }
}
