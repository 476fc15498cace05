/*
 * Shows an install prompt with a cancel button and an install button that runs a caller-supplied
 * action. In force-update mode the cancel button is hidden, the dialog is not cancellable, and
 * tapping install runs the action but leaves the dialog open. The setters return the dialog so
 * calls can be chained.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.view.View
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import unnamed.DialogUpdateInstallBinding

class UpdateInstallDialog(context: Context) : BaseVBDialog<DialogUpdateInstallBinding>(context) {

    var ifForceUpdate = false
    private var installNow: (() -> Unit)? = null

    override fun initUI() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnInstallNow.setOnClickListener {
            installNow?.invoke()
            // A forced update keeps the dialog open
            if (ifForceUpdate) {
                return@setOnClickListener
            }

            dismiss()
        }
        // This is read once, when initUI runs, so changing ifForceUpdate afterwards leaves the
        // cancel button as it was; the install handler checks the flag on every tap instead.
        binding.btnCancel.visibility = if (!ifForceUpdate) View.VISIBLE else View.GONE

        window?.decorView?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    fun setIfForceUpdate(forceUpdate: Boolean): UpdateInstallDialog {
        ifForceUpdate = forceUpdate
        setCancelable(!forceUpdate)
        return this
    }

    fun setInstallNowAction(action: (() -> Unit)): UpdateInstallDialog {
        installNow = action
        return this
    }
}
