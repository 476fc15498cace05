/*
 * Drives the account settings screen. initUi sets row visibility from AccountService config and
 * the session name, loads the user's bind status, and wires every row to onClick, which dispatches
 * by view id. Bind, sign-out, restore and delete requests go through the shared AccountViewModel
 * and report back through the private result callbacks. Those callbacks hide the loader, update
 * texts or finish the screen. bindData is the one piece of shared state: the loadUserInfo callback
 * fills it, and the bind clicks read it to skip providers already bound. onResume reruns initUi
 * after the first entry, so the screen is rebuilt on each return.
 */
package com.ralbenex.accountservices.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity
import com.ralbenex.commonbase.base.act.BaseDBActivity
import unnamed.AccountService
import unnamed.AccountViewModel
import unnamed.BindPhoneLauncher
import unnamed.DialogCallback
import unnamed.PermissionItem
import unnamed.PermissionManager
import unnamed.SessionManager
import unnamed.SettingActivityBinding
import unnamed.ToastUtils
import unnamed.UnregisterWarningDialog

class SettingActivity : BaseDBActivity<SettingActivityBinding>(), View.OnClickListener, DialogCallback {

    private val viewModel by viewModels<AccountViewModel>()
    private val accountViewModel get() = viewModel
    /**
     * Stays null until loadUserInfo succeeds with data, and while it is null no bind click is
     * skipped.
     */
    private var bindData: BindData? = null

    override fun openDataBind(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.bgas_activity_setting
    }

    override fun initUi() {
        // 系统权限
        PermissionManager.getDeniedList().add(PermissionItem(Manifest.permission.REQUEST_INSTALL_PACKAGES))
        // Set from isHidden here, but hideUnusedItems overrides it for logged-out users by using
        // isAllowed instead.
        binding.subscriptionManageItem.visibility =
            if (AccountService.config().getSecurity().isHidden()) View.GONE else View.VISIBLE

        var name = SessionManager.getSessionName()
        // A missing session name counts as empty, which the rest of initUi treats as logged out.
        if (name == null) name = ""
        if (AccountService.config().isSettingsEnabled()) {
            // User info loads whenever settings are enabled, even with no session name, while the
            // provider rows below also need a name.
            loadUserInfoAndUpdateBindStatus()
            if (name.isNotEmpty()) {
                updateAgreementVisibility()
                updateThirdPartVisibility()
                // Login type 0 shows the Huawei row and type 1 the Xiaomi row, so for example
                // types [1] reveal only Xiaomi.
                if (AccountService.config().getLoginTypes().contains(0))
                    binding.bindHuaweiItem.visibility = View.VISIBLE
                if (AccountService.config().getLoginTypes().contains(1))
                    binding.bindXiaomiItem.visibility = View.VISIBLE
            }
        }
        // 未登陆 隐藏控件
        if (name.isEmpty()) {
            hideUnusedItems()
        }
        bindClickListeners()
    }

    private fun loadUserInfoAndUpdateBindStatus() {

        // On failure or a null payload nothing changes, and the rows keep their earlier state. On
        // success the phone rows swap according to isBindMobile, and every provider hint is hidden
        // while its state text is shown as bound or unbound.
        accountViewModel.loadUserInfo { isSuccessful, bindData ->
            if (isSuccessful) {
                bindData?.let {
                    this.bindData = it
                    binding.apply {
                        if (it.isBindMobile()) {
                            updatePhoneItem.visibility = View.VISIBLE
                            phoneNumberText.visibility = View.VISIBLE
                            bindPhoneItem.visibility = View.GONE
                        } else {
                            updatePhoneItem.visibility = View.GONE
                            bindPhoneItem.visibility = View.VISIBLE
                        }
                        huaweiHint.visibility = View.GONE
                        phoneHint.visibility = View.GONE
                        qqHint.visibility = View.GONE
                        wechatHint.visibility = View.GONE
                        xiaomiHint.visibility = View.GONE
                        huaweiBindState.visibility = View.VISIBLE
                        qqBindState.visibility = View.VISIBLE
                        wechatBindState.visibility = View.VISIBLE
                        xiaomiBindState.visibility = View.VISIBLE
                        huaweiBindState.text = getBindText(it.isBindHuawei())
                        qqBindState.text = getBindText(it.isBindQQ())

                        wechatBindState.text = getBindText(it.isBindWechat())

                        xiaomiBindState.text = getBindText(it.isBindXiaomi())

                        phoneNumberText.text = it.getMobile()
                    }
                }

            }
        }
    }

    /**
     * Maps a bind flag to the bound or unbound string. The result callbacks also use it, with
     * success counting as bound.
     */
    fun getBindText(ifBind: Boolean): String {
        return if (ifBind) getString(R.string.bgas_bind) else getString(
            R.string.bgas_unbind
        )
    }

    /**
     * Shows the QQ bind row only when a service URL is configured.
     */
    fun updateAgreementVisibility() {
        binding.bindQqItem.visibility =
            if (AccountService.config().getServiceUrl() == null) View.GONE else View.VISIBLE
    }

    /**
     * Shows the WeChat bind row only when a support URL is configured.
     */
    fun updateThirdPartVisibility() {
        binding.bindWechatItem.visibility =
            if (AccountService.config().getSupportUrl() == null) View.GONE else View.VISIBLE
    }

    fun bindClickListeners() {
        with(binding) {
            // Every view here dispatches to onClick, and a row left out of this array never reacts
            // to taps.
            val clickableViews = arrayOf(
                bindHuaweiItem,
                bindXiaomiItem,
                bindQqItem,
                bindWechatItem,
                updatePhoneItem,
                bindPhoneItem,
                unregisterItem,
                subscriptionManageItem,
                userAgreementItem,
                privacyPolicyItem,
                signOutButton,
                closeButton,
                personalInfoItem,
                thirdPartItem,
                systemPermissionItem
            )
            clickableViews.forEach { it.setOnClickListener(this@SettingActivity) }
        }
    }

    /**
     * Hides the rows that need a signed-in user. The subscription row is decided by isAllowed
     * instead, which replaces the isHidden choice made at the top of initUi.
     */
    fun hideUnusedItems() {
        with(binding) {
            bindQqItem.visibility = View.GONE
            bindWechatItem.visibility = View.GONE
            unregisterItem.visibility = View.GONE
            updatePhoneItem.visibility = View.GONE
            subscriptionManageItem.visibility =
                if (AccountService.config().getSecurity().isAllowed()) View.VISIBLE else View.GONE
            signOutButton.visibility = View.GONE
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every launched-for-result answer is passed to the view model after the base handling.
        accountViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        accountViewModel.bindActivity(this@SettingActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.release()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_iv_off -> {
                finish()
            }

            R.id.bgas_ll_update_phone -> {
                start(R.id.bgas_fl_container, UpdatePhoneFragment())
            }

            R.id.bgas_ll_bind_phone -> {
                BindPhoneLauncher.launch(this@SettingActivity, false)

            }

            R.id.bgas_ll_restore_mem -> {
                accountViewModel.restoreMem(::onRestoreMemResult)
            }

            R.id.bgas_ll_subscription_manage -> {
                val intent = Intent(this, SubscriptionManageActivity::class.java)
                startActivity(intent)
            }
            R.id.bgas_ll_unregister -> {
                // The dialog text depends on config. Settings enabled with login type 0 gives the
                // server variant, settings enabled without 0 sets no content, and settings
                // disabled gives the plain variant.
                val rh = UnregisterWarningDialog()
                if (AccountService.config().isSettingsEnabled()) {
                    if (AccountService.config().getLoginTypes().contains(0)) {
                        rh.setContent(getString(R.string.bgas_unregister_content_hw_server))
                    }
                } else {
                    rh.setContent(getString(R.string.bgas_unregister_content_hw))
                }
                rh.show(supportFragmentManager, "UnregisterWarningDialog")
            }

            R.id.bgas_ll_bind_qq -> {
                // Skips providers already bound according to the last loaded bindData. A
                // successful bind does not update bindData, so the guard only learns of it after
                // initUi reloads on resume.
                if (bindData != null && bindData!!.isBindQQ()) {
                    return
                }
                showLoad()
                accountViewModel.bindQq(::onQqBindResult)
                // The toast shows right after the request starts, before the result callback
                // arrives.
                ToastUtils.show(this, "开始绑定QQ", 0)
            }

            R.id.bgas_ll_bind_hw -> {
                if (bindData != null && bindData!!.isBindHuawei()) {
                    return
                }
                showLoad()
                accountViewModel.bindHuawei(::onHuaweiBindResult)
                ToastUtils.show(this, "开始绑定华为", 0)
            }

            R.id.bgas_ll_bind_xm -> {
                if (bindData != null && bindData!!.isBindXiaomi()) {
                    return
                }
                showLoad()
                accountViewModel.bindXiaomi(::onXiaomiBindResult)
                ToastUtils.show(this, "开始绑定小米", 0)
            }

            R.id.bgas_ll_bind_wx -> {
                if (bindData != null && bindData!!.isBindWechat()) {
                    return
                }

                showLoad()

                accountViewModel.bindWechat(::onWechatBindResult)
                ToastUtils.show(this, "开始绑定微信", 0)

            }

            R.id.bgas_ll_user_agreement -> {
                // Opens the configured address with ACTION_VIEW in whatever app handles it, and
                // the next three rows work the same way.
                val siteAddress = AccountService.config().getUserAgreementUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(siteAddress))
                startActivity(intent)
            }

            R.id.bgas_ll_privacy_policy -> {
                val siteAddress = AccountService.config().getPrivacyPolicyUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(siteAddress))
                startActivity(intent)
            }

            R.id.bgas_ll_personal_info -> {
                val siteAddress = AccountService.config().getPersonalInfoUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(siteAddress))
                startActivity(intent)
            }

            R.id.bgas_ll_third_part -> {
                val siteAddress = AccountService.config().getThirdPartUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(siteAddress))
                startActivity(intent)
            }


            R.id.bgas_tv_sign_out -> {

                // Unlike the bind and delete actions, no loader is shown here, and onSignOutResult
                // toasts and finishes on success.
                accountViewModel.signOut(::onSignOutResult)

            }

            R.id.bgas_ll_system_permission -> {
                val intent = Intent(this, PermissionActivity::class.java)
                startActivity(intent)

            }
        }
    }

    /**
     * Shows the loader until onDeleteResult hides it, and the screen finishes only when deletion
     * succeeded.
     */
    override fun onConfirm() {
        showLoad()
        accountViewModel.deleteAccount(::onDeleteResult)

    }

    /**
     * Nothing needs undoing on cancel, since no request starts before confirm.
     */
    override fun onCancel() {

    }

    private fun onDeleteResult(isSuccessful: Boolean, message: String) {
        hideLoad()
        toast(message)
        if (isSuccessful) finish()


    }

    /**
     * QQ and Huawei results only refresh the state text, while Xiaomi and WeChat also toast the
     * returned name. A failed attempt writes the unbound text.
     */
    private fun onQqBindResult(isSuccessful: Boolean, name: String) {
        hideLoad()
        binding.qqBindState.text = getBindText(isSuccessful)
    }

    private fun onHuaweiBindResult(isSuccessful: Boolean, name: String) {
        hideLoad()
        binding.huaweiBindState.text = getBindText(isSuccessful)
    }

    private fun onXiaomiBindResult(isSuccessful: Boolean, name: String) {
        hideLoad()
        toast(name)

        binding.xiaomiBindState.text = getBindText(isSuccessful)
    }

    private fun onWechatBindResult(isSuccessful: Boolean, name: String) {
        hideLoad()
        toast(name)

        binding.wechatBindState.text = getBindText(isSuccessful)
    }

    private fun onSignOutResult(isSuccessful: Boolean, message: String) {
        ToastUtils.show(this, message, 0)
        if (isSuccessful) finish()

    }

    /**
     * The restore result is ignored, so that tap gives no feedback.
     */
    private fun onRestoreMemResult(isSuccessful: Boolean, message: String) = Unit

    override fun onResume() {
        super.onResume()
        // Skipped while isFirstEnter is set. Otherwise initUi reruns, reloading user info and
        // visibility so that changes made in screens opened from here appear.
        if (!isFirstEnter) {
            initUi()
        }
    }
}
