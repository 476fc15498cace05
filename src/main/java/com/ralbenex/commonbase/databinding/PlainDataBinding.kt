package com.ralbenex.commonbase.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base of the hand-written data bindings (AGP's generator is not part of this build): views are
 * looked up once from the root; a binding with variables overrides setVariable.
 */
abstract class PlainDataBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
}
