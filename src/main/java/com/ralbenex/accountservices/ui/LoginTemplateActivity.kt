/*
 * Hosts the login flow in a single fragment container. On a fresh start it shows either
 * FastLoginFragment or the shared LoginFragment, depending on the fast-login config flag. When
 * accounts are enabled, showInitialFragment also starts an AccountFlow. That flow's callback
 * pushes BindPhoneFragment, and its results go to the shared AccountViewModel, which is bound in
 * onCreate and released in onDestroy. The chaining setters only reach loginFragment, so they act
 * on the login page and not on the fast-login one.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity
import unnamed.AccountFlow
import unnamed.AccountService
import unnamed.AccountViewModel
import unnamed.LoginActivityBinding

class LoginTemplateActivity : BaseDBActivity<LoginActivityBinding>() {

    private val viewModel by viewModels<AccountViewModel>()
    private val accountViewModel get() = viewModel
    private var loginFragment: LoginFragment = LoginFragment()

    override fun initUi() {
    }

    override fun openDataBind(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int = R.layout.bgas_activity_login

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        accountViewModel.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(bundle: Bundle?) {
        // Binding happens before super.onCreate, so the view model already holds this activity
        // during any setup that call does.
        accountViewModel.bindActivity(this@LoginTemplateActivity)
        super.onCreate(bundle)
        // 初始化 loginFragment
        loginFragment = (supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment?) ?: LoginFragment()

        // This runs only on a fresh start. After recreation the fragment manager restores its
        // fragments itself, and starting another here would stack a duplicate.
        if (bundle == null) {
            // 检查是否开启了快速登录
            if (AccountService.config().isFastLoginEnabled()) {
                start(R.id.bgas_fl_container, FastLoginFragment(), false)
            } else {
                showInitialFragment()
            }
        }
    }

    fun showInitialFragment() {
        // The tag matches the lookup in onCreate, so a restored LoginFragment is found again
        // instead of a new one being made.
        start(R.id.bgas_fl_container, loginFragment, false, "LoginFragment")
        if (AccountService.config().isAccountEnabled()) {
            AccountFlow()
                .start(this, accountViewModel, R.mipmap.bgas_arrow_back) {
                    showBindPhoneFragment(this)
                }
                .onResult { requestCode, resultCode, data ->
                    handleActivityResult(this, requestCode, resultCode, data)
                }
        }
    }

    private fun showBindPhoneFragment(activity: LoginTemplateActivity) {
        // This requires loginFragment to be attached, because parentFragmentManager throws
        // otherwise. BindPhoneFragment goes into the same container.
        activity.loginFragment.start(
            activity.loginFragment.parentFragmentManager,
            R.id.bgas_fl_container,
            BindPhoneFragment()
        )
    }

    private fun handleActivityResult(activity: LoginTemplateActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        activity.accountViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns this so the three page setters can be chained, and each one only forwards to
     * loginFragment.
     */
    fun setCloseEnabled(isClose: Boolean): LoginTemplateActivity {
        loginFragment.setNavIcon(isClose)
        return this
    }

    fun showLoginFragmentContent(): LoginTemplateActivity {
        loginFragment.showTopViews()
        return this
    }

    fun showLoginPage(): LoginTemplateActivity {
        loginFragment.hideBothParts()
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.release()
    }
}
