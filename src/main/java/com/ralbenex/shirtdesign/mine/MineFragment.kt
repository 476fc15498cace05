/*
 * Builds the "mine" screen from a view binding. The header and the menu are Compose content hosted
 * in two ComposeViews, while classic TextViews and an ImageView for user info are handed to a
 * UserInfoViewController through the UserInfoViews adapter. Menu taps come back through
 * handleMenuAction, which passes rating to MarketHelper, opens UserAgreeActivity, or calls the
 * activity-scoped MainViewModel. The binding field is set only between onCreateView and
 * onDestroyView.
 */
package com.ralbenex.shirtdesign.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.shirtdesign.ui.activity.UserAgreeActivity
import unnamed.AccountViewModel
import unnamed.FragmentMineBinding
import unnamed.MainViewModel
import unnamed.MarketHelper
import unnamed.MineComposables
import unnamed.MineMenu
import unnamed.MineMenuItem
import unnamed.UserInfoViewProvider

class MineFragment : Fragment() {
    /**
     * Scoped to this fragment, unlike sharedViewModel, which activityViewModels shares with the
     * host activity and its other fragments.
     */
    private val mineViewModel: AccountViewModel by viewModels()
    val sharedViewModel: MainViewModel by activityViewModels()
    /**
     * Cleared in onDestroyView so the fragment does not hold views that no longer exist after its
     * view is destroyed.
     */
    private var binding: FragmentMineBinding? = null

    /**
     * The field is set before composeViewInit runs, and composeViewInit gets the binding as a
     * parameter rather than reading this nullable field.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = FragmentMineBinding.inflate(inflater).apply { binding = this; composeViewInit(this) }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleMenuAction(action: MineMenuItem) {
        // Any menu item not listed here falls into the empty else branch and is ignored.
        when (action) {
            MineMenuItem.RateIt -> MarketHelper.instance.rateApp(requireActivity())
            // The IS_USER_AGREE flag picks which document UserAgreeActivity opens.
            MineMenuItem.PrivacyPolicy -> openDocument(false)
            MineMenuItem.UserAgreement -> openDocument(true)
            MineMenuItem.Feedback -> sharedViewModel.onFeedbackClick()
            MineMenuItem.AboutUs -> sharedViewModel.onAboutUsClick()
            else -> {}
        }
    }

    private fun openDocument(userAgreement: Boolean) {
        startActivity(Intent(requireContext(), UserAgreeActivity::class.java).putExtra("IS_USER_AGREE", userAgreement))
    }

    fun composeViewInit(binding: FragmentMineBinding) {
        // A new controller is created each time the view is created, backed by this fragment's
        // AccountViewModel.
        UserInfoViewController(requireActivity(), mineViewModel).let { controller ->
            controller.bindUserInfoView(UserInfoViews(binding))
        }
        binding.topComposeView.setContent(MineComposables.instance.headerContent())

        binding.menuComposeView.setContent {
            // Every menu tap is routed back to handleMenuAction.
            MineMenu.MenuList({ action ->
                handleMenuAction(action)
            })
        }
    }

    /**
     * Maps each view role the provider asks for to a fixed view in the binding it was constructed
     * with.
     */
    class UserInfoViews(private val binding: FragmentMineBinding) : UserInfoViewProvider {
        override fun getTitleView(): TextView {
            return binding.titleText
        }

        override fun getSubtitleView(): TextView {
            return binding.subtitleText
        }

        override fun getCountView(): TextView {
            return binding.countText
        }

        override fun getDescriptionView(): TextView {
            return binding.descriptionText
        }

        override fun getContainerView(): View {
            return binding.containerLayout
        }

        override fun getRootLayout(): View {
            return binding.userInfoLayout
        }

        override fun getActionView(): TextView {
            return binding.actionText
        }

        override fun getAvatarView(): ImageView {
            return binding.avatarImage
        }
    }
}
