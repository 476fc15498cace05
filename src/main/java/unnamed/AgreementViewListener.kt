package unnamed

/** What the agreement line of the login page reports, and the box icons it shows. */
interface AgreementViewListener {
    fun onPrivacyClick()
    fun onAgreementClick()
    fun onCheckedChange(isAgreed: Boolean)
    fun getUncheckedIcon(): Int
    fun getCheckedIcon(): Int
}
