/*
 * Resolves every view of the settings layout once, when the binding is built. requireViewById
 * throws IllegalArgumentException for an id that root does not contain, so an incomplete layout
 * fails here and not on first use. @JvmField exposes each view to Java as a plain field.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.databinding.PlainDataBinding

/** Binding of layout/bgas_activity_setting (SettingActivity): its rows, hints and bind states. */
class SettingActivityBinding(root: View) : PlainDataBinding(root) {
    /**
     * Lookups run in declaration order, and the first id that cannot be found stops the rest.
     */
    @JvmField val closeButton: View = root.requireViewById(R.id.bgas_iv_off)
    @JvmField val bindPhoneItem: View = root.requireViewById(R.id.bgas_ll_bind_phone)
    @JvmField val updatePhoneItem: View = root.requireViewById(R.id.bgas_ll_update_phone)
    /**
     * Typed TextView; most rows and hints are plain Views, so only View members are reachable on
     * them without a cast.
     */
    @JvmField val phoneNumberText: TextView = root.requireViewById(R.id.bgas_tv_phone_number)
    @JvmField val phoneHint: View = root.requireViewById(R.id.bgas_tv_phone_hint)
    /**
     * Each sign-in provider has the same three views: its row, its hint and its bind-state text.
     */
    @JvmField val bindWechatItem: View = root.requireViewById(R.id.bgas_ll_bind_wx)
    @JvmField val wechatHint: View = root.requireViewById(R.id.bgas_tv_wechat_hint)
    @JvmField val wechatBindState: TextView = root.requireViewById(R.id.bgas_tv_wechat_state)
    @JvmField val bindQqItem: View = root.requireViewById(R.id.bgas_ll_bind_qq)
    @JvmField val qqHint: View = root.requireViewById(R.id.bgas_tv_qq_hint)
    @JvmField val qqBindState: TextView = root.requireViewById(R.id.bgas_tv_qq_state)
    @JvmField val bindHuaweiItem: View = root.requireViewById(R.id.bgas_ll_bind_hw)
    @JvmField val huaweiHint: View = root.requireViewById(R.id.bgas_tv_huawei_hint)
    @JvmField val huaweiBindState: TextView = root.requireViewById(R.id.bgas_tv_huawei_state)
    @JvmField val bindXiaomiItem: View = root.requireViewById(R.id.bgas_ll_bind_xm)
    @JvmField val xiaomiHint: View = root.requireViewById(R.id.bgas_tv_xiaomi_hint)
    @JvmField val xiaomiBindState: TextView = root.requireViewById(R.id.bgas_tv_xiaomi_state)
    /**
     * From here to the sign-out button, each entry is a single View with no hint or state text.
     */
    @JvmField val subscriptionManageItem: View = root.requireViewById(R.id.bgas_ll_subscription_manage)
    @JvmField val systemPermissionItem: View = root.requireViewById(R.id.bgas_ll_system_permission)
    @JvmField val userAgreementItem: View = root.requireViewById(R.id.bgas_ll_user_agreement)
    @JvmField val privacyPolicyItem: View = root.requireViewById(R.id.bgas_ll_privacy_policy)
    @JvmField val personalInfoItem: View = root.requireViewById(R.id.bgas_ll_personal_info)
    @JvmField val thirdPartItem: View = root.requireViewById(R.id.bgas_ll_third_part)
    @JvmField val unregisterItem: View = root.requireViewById(R.id.bgas_ll_unregister)
    @JvmField val signOutButton: View = root.requireViewById(R.id.bgas_tv_sign_out)
}
