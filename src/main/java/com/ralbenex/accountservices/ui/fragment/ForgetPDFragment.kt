package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.login.RegisterController
import com.ralbenex.accountservices.logic.viewCtl.login.RegisterControllerView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.AccountViewModel

/**
 * 忘记密码 / 设置密码: phone, SMS code and a new password, run by RegisterController (the server
 * registers the phone, or sets its password when the code proves it), then signs in.
 */
class ForgetPDFragment : BaseDBFragment<ViewDataBinding>(), RegisterControllerView {

    private val viewModel: AccountViewModel by activityViewModels()

    override val layoutResId: Int get() = R.layout.bgas_fragment_phone_code

    override fun openDataBind(): Boolean = false

    private fun text(id: Int) = requireView().requireViewById<EditText>(id).text.toString().trim()

    override val registerButton: View get() = requireView().requireViewById(R.id.bgas_btn_confirm)
    override val sendCodeButton: TextView get() = requireView().requireViewById(R.id.bgas_tv_get_code)
    override val phone: String get() = text(R.id.bgas_et_phone)
    override val verificationCode: String get() = text(R.id.bgas_et_code)
    override val password: String get() = text(R.id.bgas_et_password)
    override var agreed: Boolean
        get() = viewModel.getAgreementChecked().value == true
        set(value) {
            viewModel.getAgreementChecked().value = value
        }

    override fun initUi() {
        requireView().requireViewById<TextView>(R.id.bgas_tv_title).setText(R.string.bgas_set_password_title)
        requireView().requireViewById<View>(R.id.bgas_et_password).visibility = View.VISIBLE
        (activity as? BaseActivity)?.let { RegisterController(it, viewModel).bind(this) }
    }
}
