package util

/** Whether the user has agreed to the user agreement and privacy policy (the first-launch dialog). */
object AgreementUtils {
    fun isAgreed(): Boolean = !UserPrefs.isFirstLaunch()
}
