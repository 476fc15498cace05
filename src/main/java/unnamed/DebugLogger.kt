package unnamed

import android.util.Log

/** Log output that AdsManager switches on with the SDK; level 1 writes at INFO, 0 at DEBUG. */
object DebugLogger {
    class Config {
        var level = 0
            private set
        var enabled = false
            private set

        fun setLevel(level: Int) {
            this.level = level
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }

    private val config = Config()

    fun getConfig(): Config = config

    fun log(tag: String, prefix: String, messages: Array<out String>) {
        if (!config.enabled) return
        val priority = if (config.level > 0) Log.INFO else Log.DEBUG
        messages.forEach { Log.println(priority, tag, prefix + it) }
    }
}
