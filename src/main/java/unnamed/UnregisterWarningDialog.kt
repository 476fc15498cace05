package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.ui.R

/** What a confirm dialog reports to its activity. */
interface DialogCallback {
    fun onConfirm()
    fun onCancel()
}

/** Warns before the account is deleted; the answer goes to the activity (a DialogCallback). */
class UnregisterWarningDialog : DialogFragment() {
    private var content: String? = null

    fun setContent(content: String) {
        this.content = content
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val callback = activity as? DialogCallback
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.bgas_unregister_title)
            .setMessage(content ?: getString(R.string.bgas_unregister_content))
            .setPositiveButton(R.string.bgas_unregister_confirm) { _, _ -> callback?.onConfirm() }
            .setNegativeButton(R.string.bgas_cancel) { _, _ -> callback?.onCancel() }
            .create()
    }
}

/** Opens the bind-phone step over a page that has the bgas_fl_container overlay. */
object BindPhoneLauncher {
    /** addToBackStack: whether back returns to the page (true) or the step stays until it is done. */
    fun launch(activity: com.ralbenex.commonbase.base.act.BaseActivity, addToBackStack: Boolean) =
        activity.start(R.id.bgas_fl_container, com.ralbenex.accountservices.ui.fragment.BindPhoneFragment(), addToBackStack)
}
