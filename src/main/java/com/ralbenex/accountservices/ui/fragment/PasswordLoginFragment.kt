/*
 * Password login form. formState is bound to the layout, and PasswordLoginPresenter works against
 * the PasswordLoginView getters for account, password, agreement and the login button. The
 * agreement flag lives in the shared AccountViewModel, so it matches LoginFragment's checkbox. The
 * two links swap the top container to ForgetPDFragment or VerificationFragment. The password is
 * restored from the view model in onResume and saved back in onStop.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.AccountViewModel
import unnamed.PasswordFormState
import unnamed.PasswordLoginFragmentBinding
import unnamed.PasswordLoginPresenter
import unnamed.PasswordLoginView

/**
 * 密码登录
 */
class PasswordLoginFragment : BaseDBFragment<PasswordLoginFragmentBinding>(), View.OnClickListener,
    PasswordLoginView {

    private lateinit var binding: PasswordLoginFragmentBinding

    private val viewModel: AccountViewModel by activityViewModels()

    val formState = PasswordFormState()

    override val layoutResId: Int get() = R.layout.bgas_fragment_frist_password_login

    override fun openDataBind(): Boolean = true

    override fun initUi() {
        // 获取 binding 并绑定表单状态
        binding = requireNotNull(getBinding()) { "binding is null" }
        binding.formState = formState //表单的双向绑定

        //登录页面的按钮点击监听
        binding.bgasTvForgetPd.setOnClickListener(this)
        binding.bgasTvLoginVerificationCode.setOnClickListener(this)

        (this.activity as? BaseActivity)?.let {
            PasswordLoginPresenter(it, viewModel).setListener(this)
        }
    }

    override fun getSubtitle(): String = ""

    /**
     * A null field becomes an empty string, so the presenter never receives null for the account
     * or the password.
     */
    override fun getAccount(): String = formState.account().get().orEmpty()

    override fun isPasswordLogin(): Boolean = true

    override fun getLoginButton(): View = binding.bgasBtnLogin

    override fun getPassword(): String = formState.password().get().orEmpty()

    override fun setAgreed(agreed: Boolean) {
        viewModel.getAgreementChecked().value = agreed
    }

    /**
     * An unset LiveData counts as not agreed.
     */
    override fun isAgreed(): Boolean = viewModel.getAgreementChecked().value ?: false

    /**
     * 获取错误提示视图，这里返回null表示不需要错误提示
     * @return TextView?
     */
    override fun getErrorView(): TextView? = null


    override fun onClick(v: View) {
        // Both branches replace the same top container, so either screen takes this form's place.
        when (v.id) {
            R.id.bgas_tv_forget_pd -> {
                //忘记密码
                start(
                    parentFragmentManager,
                    R.id.bgas_fl_top_part_container,
                    ForgetPDFragment()
                )
            }

            R.id.bgas_tv_login_verification_code -> {
                //验证码登录
                start(
                    parentFragmentManager,
                    R.id.bgas_fl_top_part_container,
                    VerificationFragment()
                )
            }

        }
    }

    /**
     * The unchecked casts need LoginTemplateActivity as the host and throw under any other
     * activity.
     */
    override fun onResume() {
        super.onResume()
        (this.activity as LoginTemplateActivity).setCloseEnabled(false)
        (this.activity as LoginTemplateActivity).showLoginFragmentContent()

        // 从 ViewModel 恢复保存的输入
        formState.password().set(viewModel.getSavedInput())
    }

    override fun onStop() {
        super.onStop()
        // Only the password is saved here, and onResume puts it back, so it survives leaving and
        // returning to this screen; the account is not saved.
        viewModel.saveInput(formState.password().get().orEmpty())
    }
}
