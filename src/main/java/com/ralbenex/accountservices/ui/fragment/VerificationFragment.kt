package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController
import com.ralbenex.accountservices.logic.viewCtl.login.LoginControllerView
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.AccountViewModel

/** 验证码登录: phone and SMS code, run by LoginController; a link leads to password login. */
class VerificationFragment : BaseDBFragment<ViewDataBinding>(), LoginControllerView {

    private val viewModel: AccountViewModel by activityViewModels()

    override val layoutResId: Int get() = R.layout.bgas_fragment_verification

    override fun openDataBind(): Boolean = false

    private fun text(id: Int) = requireView().requireViewById<EditText>(id).text.toString().trim()

    override val loginButton: View get() = requireView().requireViewById(R.id.bgas_btn_login)
    override val sendCodeView: TextView? get() = requireView().requireViewById(R.id.bgas_tv_get_code)
    override val phone: String get() = text(R.id.bgas_et_phone)
    override val verificationCode: String get() = text(R.id.bgas_et_code)
    override val password: String = ""
    override val isPasswordLogin: Boolean = false
    override var agreed: Boolean
        get() = viewModel.getAgreementChecked().value == true
        set(value) {
            viewModel.getAgreementChecked().value = value
        }

    override fun initUi() {
        (activity as? BaseActivity)?.let { LoginController(it, viewModel).bind(this) }
        requireView().requireViewById<View>(R.id.bgas_tv_login_password).setOnClickListener {
            start(parentFragmentManager, R.id.bgas_fl_top_part_container, PasswordLoginFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? LoginTemplateActivity)?.setCloseEnabled(true)?.showLoginFragmentContent()
    }
}
