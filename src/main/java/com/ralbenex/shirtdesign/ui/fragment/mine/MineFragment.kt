/*
 * Shows the user's profile screen. onCreateView inflates the binding and hides the VIP, settings
 * and account sections. initView then hands the named text views and layouts to
 * UserInfoViewController, which works with the activity-scoped UserViewModel. The helper methods
 * open the agreement screens, either as a fragment inside the parent MainFragment or as
 * UserAgreeActivity with an IS_USER_AGREE flag. The settings icon opens SettingActivity.
 */
package com.ralbenex.shirtdesign.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViews
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.shirtdesign.ui.activity.UserAgreeActivity
import databinding.FragmentMineBinding
import home.MainFragment
import viewmodel.UserViewModel

class MineFragment : BaseFragment() {

    lateinit var binding:FragmentMineBinding
    /**
     * activityViewModels gives every fragment in the same activity one shared UserViewModel
     * instance.
     */
    private val viewModel by activityViewModels<UserViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater,container,false)
        // This exposes the fragment to the layout's data-binding variable, so layout expressions
        // can call its public methods.
        binding.setFragment(this)


        // All three sections start hidden. vipLayout and accountLayout are also handed to the
        // controller below.
        binding.vipLayout.visibility = View.GONE
        binding.ivSetting.visibility = View.GONE
        binding.accountLayout.visibility = View.GONE

        return binding.root
    }

    override fun  initView(view: Bundle?) {
        super.initView(view)
        // Each getter returns a view from binding, so this must run after onCreateView has
        // assigned binding.
        UserInfoViewController(requireActivity(),viewModel).let {
            it.bindViews(object :UserInfoViews {
                override fun getHintVipView(): TextView {
                    return binding.tvHintVIP
                }

                override fun getLoginView(): TextView {
                    return binding.tvLogin
                }

                override fun getOpenVipView(): TextView {
                    return binding.tvOpenVip
                }

                override fun getVipView(): TextView {
                    return binding.tvVip
                }

                override fun getVipLayout(): View {
                    return binding.vipLayout
                }

                override fun getAccountLayout(): View {
                    return binding.accountLayout
                }

                override fun getLabelView(): TextView {
                    return binding.label
                }

            })
        }

        // The listener is attached even though ivSetting was hidden in onCreateView.
        binding.ivSetting.setOnClickListener {
            openSettingsActivity(it)
        }
    }


    /**
     * This needs MainFragment as the parent fragment; any other parent, or none, makes the cast
     * throw.
     */
    fun openParentHintOff() {
        (parentFragment as MainFragment).openFragment(UserAgreeFragment.newInstance(false))
    }

    fun openParentHintOn() {
        (parentFragment as MainFragment).openFragment(UserAgreeFragment.newInstance(true))
    }

    fun showAgreementAgreed() {
        openUserAgree(true)
    }

    fun showAgreementDisagreed() {
        openUserAgree(false)

    }

    /**
     * The flag is sent under the key IS_USER_AGREE, which the receiving activity must read.
     */
    fun openUserAgree( isUserAgree:Boolean) {
        val intent = Intent(activity, UserAgreeActivity::class.java)
        intent.putExtra("IS_USER_AGREE",isUserAgree)
        startActivity(intent)
    }

    fun openSettingsActivity(view:View) {
        startActivity(Intent(requireActivity(), SettingActivity::class.java))
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs nothing in its bundle.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
