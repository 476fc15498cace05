package unnamed

import android.content.Context
import android.os.Build
import android.widget.Toast

/** How the account calls report a failure: a toast when asked, and the device line for error reports. */
abstract class BaseErrorHandler {

    /** Shows msg unless silent is true. */
    fun handleError(silent: Boolean, msg: String, code: Int, context: Context) {
        AppLogger.logInfoMessage("error $code: $msg")
        if (!silent) ToastUtils.show(context, msg, Toast.LENGTH_SHORT)
    }

    fun debugInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
}
