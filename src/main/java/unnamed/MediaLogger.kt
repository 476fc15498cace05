package unnamed

import android.util.Log

/** Logs what the media helpers cannot handle: the message, the value and a closing character (its code). */
object MediaLogger {
    fun log(message: String, value: Any?, end: Int) {
        Log.w("MediaSource", message + value + end.toChar())
    }
}
