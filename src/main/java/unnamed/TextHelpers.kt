/*
 * Static helpers for Java callers: a null-or-blank check, Gson serialization through the utilcode
 * library, the system display's pixel width, and a single shared AccountServices whose settings
 * keep the subtitle highlight off.
 */
package unnamed

import android.content.res.Resources

object StringsUtils {
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}

object JsonUtils {
    @JvmStatic
    fun toJson(any: Any?): String = com.blankj.utilcode.util.GsonUtils.toJson(any)
}

object ScreenUtils {
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}

/** The membership pages' display settings. */
class AccountServices private constructor() {
    class Settings {
        /** Subtitles are shown on a highlight band. */
        fun isSubTitleHighlight(): Boolean = false
    }

    /**
     * Each call returns a new Settings, which holds no state.
     */
    fun getSettings() = Settings()

    companion object {
        private val instance = AccountServices()

        @JvmStatic
        fun getInstance() = instance
    }
}
