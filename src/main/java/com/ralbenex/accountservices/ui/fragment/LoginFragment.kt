/*
 * Hosts the code login screen. On first creation it puts a VerificationFragment into the top
 * container, and it lets TemplateIconPresenter add third-party login icons. It keeps the agreement
 * checkbox in step with the activity-scoped AccountViewModel. Agreement state goes both ways: user
 * taps write the view model's LiveData, and the observer registered in initUi pushes each value
 * back into the AgreementView. navIconRes records which icon the nav button shows, and that icon
 * decides whether a click closes the activity or goes back.
 */
package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.AccountViewModel
import unnamed.AgreementViewListener
import unnamed.AnalyticsHub
import unnamed.LoginFragmentBinding
import unnamed.LoginView
import unnamed.TemplateIconPresenter

/**
 * 包含验证码登录和页面容器
 */
class LoginFragment : BaseDBFragment<LoginFragmentBinding>(), LoginView {

    /**
     * Assigned in initUi, and because it is lateinit, any method that reads it before then throws.
     */
    private lateinit var binding: LoginFragmentBinding

    /**
     * Scoped to the activity, so PasswordLoginFragment reads and writes the same agreement flag
     * through this view model.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    /**
     * Starts as the close icon, so a nav click finishes the activity until setNavIcon(false) is
     * called.
     */
    private var navIconRes: Int = R.mipmap.bgas_template_1_close

    override val layoutResId: Int get() {
        return R.layout.bgas_fragment_first_login
    }

    override fun openDataBind(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // 首次创建时在顶部容器中显示验证码登录
        if (savedInstanceState == null) {
            // The null check means a fragment restored after a configuration change keeps its
            // restored child instead of getting a second VerificationFragment.
            start(parentFragmentManager, R.id.bgas_fl_top_part_container, VerificationFragment(), false)
        }
        return view
    }

    override fun initUi() {

        binding = getBinding()!!

        setupAgreementView()
        // 添加三方登录组件
        (activity as? BaseActivity)?.let { baseActivity ->
            TemplateIconPresenter(baseActivity, viewModel).setListener(this)
        }

        // 设置导航按钮点击监听
        binding.bgasIvNavIcon.setOnClickListener {
            onNavClick(it)
        }

        // 协议勾选状态变化时同步勾选框
        viewModel.getAgreementChecked().observe(this, Observer { isChecked ->
            updateAgreement(isChecked)
        })
    }

    private fun onNavClick(it: View) {

        // Example: after setNavIcon(true) this equals the close icon and the click finishes the
        // activity; after setNavIcon(false) it is the back arrow, and the click goes through the
        // back dispatcher.
        if (navIconRes == R.mipmap.bgas_template_1_close) {
            activity?.finish()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()


            var popBackToVerificationFragment = false

            // 从后往前遍历父 FragmentManager 中的 Fragment
            val fragments = parentFragmentManager.fragments
            // The loop scans from the last fragment and stops at the first VerificationFragment,
            // which amounts to asking whether any fragment in the parent manager is one.
            for (i in fragments.size - 1 downTo 0) {
                val fragment = fragments[i]
                if (fragment is BaseDBFragment<*> && fragment is VerificationFragment) {
                    popBackToVerificationFragment = true
                    break
                }
            }

            if (popBackToVerificationFragment) {
               // Even here nothing appears unless the third-party container has children.
               showTopViews()
            }
        }
    }

    override fun getQqIcon(): Int? {
        return R.mipmap.bgas_ic_template_1_qq
    }

    override fun getWxIcon(): Int? {
        return R.mipmap.bgas_ic_template_1_wx
    }

    override fun getHwIcon(): Int? {
        return R.mipmap.bgas_ic_template_1_hw
    }

    override fun getXmIcon(): Int? {
        return R.mipmap.bgas_ic_template_1_xm
    }

    override fun gotoBindPhone() {
        start(parentFragmentManager, R.id.bgas_fl_container, BindPhoneFragment())
    }

    override fun getTopContainer(): ViewGroup {
        return binding.bgasLlThirdLogin
    }

    override fun showContent() {
        binding.bgasLlThirdLogin.visibility = View.VISIBLE
        binding.bgasViewDivider.visibility = View.VISIBLE
    }

    @MainThread
    fun setNavIcon(isClose: Boolean) {
        navIconRes =
            if (isClose) R.mipmap.bgas_template_1_close else R.mipmap.bgas_arrow_back
        binding.bgasIvNavIcon.setImageResource(navIconRes)
    }

    @MainThread
    fun hideBothParts() {
        binding.bgasViewDivider.visibility = View.GONE
        binding.bgasLlThirdLogin.visibility = View.GONE
    }

    fun showTopViews() {
        // 容器中有内容时才显示
        if (binding.bgasLlThirdLogin.childCount > 0) {
            binding.bgasViewDivider.visibility = View.VISIBLE
            binding.bgasLlThirdLogin.visibility = View.VISIBLE
        }
    }

    override fun hideContent() {
        binding.bgasLlThirdLogin.visibility = View.GONE
        binding.bgasViewDivider.visibility = View.GONE
    }

    private fun setupAgreementView() {
        // If no view is available yet, this returns without attaching the listener, and taps on
        // the agreement view would not reach the view model.
        val view: View = getView() ?: return
        val agreementView = view
            .findViewById<AgreementView>(R.id.bgas_tv_agreement)
        agreementView.setAgreementViewListener(object : AgreementViewListener {

            override fun onPrivacyClick() {
                // The URL is fetched from AnalyticsHub on each click rather than cached.
                val url: String = AnalyticsHub.Companion.getInstance().getPrivacyUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            override fun onAgreementClick() {
                val url: String = AnalyticsHub.Companion.getInstance().getAgreementUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            override fun onCheckedChange(isAgreed: Boolean) {
                // Writing the LiveData triggers the observer set in initUi, which calls
                // updateAgreement and feeds the value back into this same view.
                viewModel.getAgreementChecked().setValue(isAgreed)
            }

            override fun getUncheckedIcon(): Int {
                return R.mipmap.bgas_btn_selection_off
            }

            override fun getCheckedIcon(): Int {
                return R.mipmap.bgas_btn_selection_on
            }
        })
    }

    /**
     * Also runs when PasswordLoginFragment.setAgreed changes the shared flag, so this checkbox
     * follows changes made on the other screen.
     */
    private fun updateAgreement(isChecked: Boolean) {
        val agreementView: AgreementView = binding.bgasTvAgreement
        agreementView.setChecked(isChecked)
    }

}
