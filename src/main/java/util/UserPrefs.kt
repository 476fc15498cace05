package util

import com.tencent.mmkv.MMKV

/** The app's own start-up flags, kept across launches. */
object UserPrefs {
    private const val KEY_FIRST_LAUNCH = "first_launch"
    private const val KEY_SPLASH_OFF = "splash_off"

    private val store: MMKV get() = MMKV.defaultMMKV()

    /** True until the user has agreed to the privacy policy once. */
    @JvmStatic
    fun isFirstLaunch(): Boolean = store.decodeBool(KEY_FIRST_LAUNCH, true)

    @JvmStatic
    fun setFirstLaunch(firstLaunch: Boolean) {
        store.encode(KEY_FIRST_LAUNCH, firstLaunch)
    }

    /** True when the splash ad is turned off. */
    @JvmStatic
    fun isSplashOff(): Boolean = store.decodeBool(KEY_SPLASH_OFF, false)
}
