/*
 * Records agreement acceptance when the agreement dialog is confirmed, then asks for confirmation
 * before requesting that template.
 */
package unnamed

class AgreementConfirmListener(
    private val presenter: TemplateIconPresenter,
    private val dialog: AgreementDialogFragment,
    private val integer: Int
) : AgreementListener {
    override fun onConfirm() {
        presenter.viewModel.agreementAccepted().setValue(true)
        // Without an attached activity, acceptance stays recorded but nothing is requested.
        dialog.activity?.let { ConfirmDialog(it).setOnConfirm { presenter.requestTemplate(integer) }.show() }
    }

    override fun onCancel() {}
}
