/*
 * Shows one clickable icon per enabled type id, in ascending order, inside the listener's
 * container, and requests a template for the tapped id. setListener stores the view and
 * immediately calls refreshIcons, which tells the listener whether any types exist before adding
 * icons. A tap opens a confirm dialog directly once the agreement is accepted; otherwise it opens
 * the agreement dialog, whose listener records acceptance and then confirms.
 */
package unnamed

import android.widget.ImageView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity

class TemplateIconPresenter(
    val activity: BaseActivity,
    val viewModel: AccountViewModel
) {

    @JvmField
    var listener: LoginView? = null

    fun setListener(listener: LoginView) {
        this.listener = listener
        refreshIcons()
    }

    /** 将各类型 ID 对应的图标添加到容器中。*/
    fun refreshIcons() {
        // toSortedSet drops duplicates and orders ids, e.g. [3, 0, 3] gives icons for 0 then 3.
        val ids = AnalyticsHub.getInstance().enabledTypes().toSortedSet()
        if (ids.isEmpty()) {
            listener?.onTypesEmpty()
        } else {
            listener?.onTypesAvailable()
            ids.forEach { id ->
                getIconRes(id)?.let { resId ->
                    activity.let { host ->
                        val container = listener?.iconContainer() ?: return@forEach
                        val img = ImageView(host).apply {
                            setImageResource(resId)
                            container.addView(this)
                            //设置左右间距
                            setPadding(30,0,30,0)
                        }
                        img.setOnClickListener {

                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            //已同意协议则直接弹出确认框，否则先弹出协议弹窗
                            if (viewModel.agreementAccepted().value == true) {
                                ConfirmDialog(activity).setOnConfirm {
                                    requestTemplate(id)
                                }.show()
                            } else {
                                val dialog = AgreementDialogFragment().apply {
                                    setAgreementListener(AgreementConfirmListener(this@TemplateIconPresenter, this, id))
                                }
                                dialog.show((activity).supportFragmentManager, "agreement")
                            }
                        }
                    }
                }
            }
        }
    }

    fun requestTemplate(id: Int) {
        activity.showLoad()
        viewModel.setType(id)
        viewModel.submit { success, msg, code ->
            activity.hideLoad()
            if (success) {
                activity.handleSuccess(viewModel)
            } else if (code == "2201") {
                // Code 2201 gets an extra listener callback; the message is toasted in every
                // outcome.
                listener?.onCode2201()
            }
            activity.toast(msg)
        }
    }

    /**
     * Listener-supplied icons override the built-in defaults for ids 0 to 3; any other id yields
     * null, so refreshIcons adds no icon for it.
     */
    fun getIconRes(id: Int): Int? = when (id) {
        0 -> listener?.hwIcon() ?: R.mipmap.bgas_ic_template_1_hw
        1 -> listener?.xmIcon() ?: R.mipmap.bgas_ic_template_1_xm
        2 -> listener?.qqIcon() ?: R.mipmap.bgas_ic_template_1_qq
        3 -> listener?.wxIcon() ?: R.mipmap.bgas_ic_template_1_wx
        else -> null
    }
}
