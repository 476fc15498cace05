/*
 * Wires the dialog's buttons to a fresh DialogController; every click reports its action and
 * dismisses the dialog, and confirm and neutral also try to open the app market.
 */
package unnamed

import android.app.Dialog
import kotlinx.coroutines.launch

/**
 * Headline: [DialogActions] 绑定对话框按钮与交互事件。
 */
class DialogActions(
    private val binding: DialogViews
) {

    private val presenter = DialogController()

    fun bindDialogButtons(dialog: Dialog) {
        // Runs once per binding, before any listener exists, not on each click.
        presenter.reset()
        binding.confirmButton().setOnClickListener {
            presenter.setBusy(false)
            presenter.submit()
            launchWhenAlive()
            dialog.dismiss()
        }
        // Neutral and skip buttons can be null; the safe call then leaves them unbound.
        binding.neutralButton()?.setOnClickListener {
            presenter.neutralAction()
            launchWhenAlive()
            dialog.dismiss()
        }
        binding.skipButton()?.setOnClickListener {
            presenter.skip()
            dialog.dismiss()
        }
        binding.cancelButton().setOnClickListener {
            presenter.cancel()
            dialog.dismiss()
        }
    }

    companion object {
        fun launchWhenAlive() {
            // Failures while getting the top activity or starting the coroutine are only printed,
            // so the caller still dismisses the dialog.
            try {
                val activity = TopActivityProvider.topActivity()
                MainDispatchers.main.launch {
                    // The activity is captured before launch, so it is checked again when the
                    // coroutine runs.
                    if (activity.isDestroyed || activity.isFinishing) return@launch
                    OpenMarketHelper.openAppMarket(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
