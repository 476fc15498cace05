package unnamed

/**
 * What the splash screen shows around an ad: the app's icon, name and copyright line, and whether
 * the ad takes the whole screen (no logo area below it).
 */
class AdsConfig(
    val appIcon: Int,
    val appName: String,
    val appCopyright: String,
    val splashConfig: SplashConfig = SplashConfig(),
) {
    class SplashConfig(val isFullScreen: Boolean = false)
}
