package util

import android.app.Activity
import com.ralbenex.accountservices.logic.quick.PrivacyDialog
import com.ralbenex.shirtdesign.R

object DialogHelper {
    /**
     * The first-launch privacy consent: agreeing dismisses the dialog and calls [onAgreed]; disagreeing
     * closes the app's entry screen, as the app is not used without consent.
     */
    fun showPrivacyDialog(activity: Activity, onAgreed: () -> Unit) {
        val dialog = object : PrivacyDialog(activity) {
            override fun getTipText(): String = context.getString(R.string.welcome_use_app, getAppName())
            override fun getFunName(): String = getAppName()
        }
        dialog.setConfirmListener {
            it.dismiss()
            onAgreed()
        }
        dialog.setCancelListener {
            dialog.dismiss()
            activity.finish()
        }
        dialog.show()
    }
}
