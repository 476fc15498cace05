package util

/**
 * Tells a cold start from a return to the entry screen in the same process: only the first launch of
 * the process waits on the splash.
 */
object LaunchChecker {
    private var launched = false

    @JvmStatic
    fun shouldSkipSplash(): Boolean {
        val skip = launched
        launched = true
        return skip
    }
}
