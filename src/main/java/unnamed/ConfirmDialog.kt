/*
 * Builds and shows an alert with confirm and cancel buttons. The action given to setOnConfirm runs
 * only on confirm.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralbenex.accountservices.logic.R

/** Asks once more before a third-party sign-in starts. */
class ConfirmDialog(private val context: Context) {
    /**
     * Does nothing by default, so without setOnConfirm the confirm button only closes the dialog.
     */
    private var onConfirm: () -> Unit = {}

    fun setOnConfirm(action: () -> Unit): ConfirmDialog = apply { onConfirm = action }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setMessage(R.string.bgas_third_login_confirm)
        .setPositiveButton(R.string.bgas_confirm) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.bgas_cancel, null)
        .show()
}
