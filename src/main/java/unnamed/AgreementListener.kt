package unnamed

/** The user's answer to the agreement prompt. */
interface AgreementListener {
    fun onConfirm()
    fun onCancel()
}
