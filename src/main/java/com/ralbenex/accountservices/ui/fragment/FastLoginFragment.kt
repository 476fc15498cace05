package com.ralbenex.accountservices.ui.fragment

import androidx.databinding.ViewDataBinding
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.frg.BaseDBFragment

/**
 * Carrier one-tap login. The carrier's sign-in SDK is not in this app (a sign-in service, not
 * rebuilt), so this page hands over to the regular login page at once.
 */
class FastLoginFragment : BaseDBFragment<ViewDataBinding>() {
    override val layoutResId: Int get() = R.layout.bgas_fragment_phone_code

    override fun openDataBind(): Boolean = false

    override fun initUi() {
        (activity as? LoginTemplateActivity)?.showInitialFragment()
    }
}
