package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a toast from any thread (duration: Toast.LENGTH_SHORT or LENGTH_LONG). */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, msg: CharSequence, duration: Int) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context.applicationContext, msg, duration).show() }
    }
}
