package listener

/** Told by SplashLoader when the splash step is over (ad closed, timed out, or no ad to show). */
interface SplashCallback {
    fun onSplashEnd() {}
}
