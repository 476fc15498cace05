package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils

/** The system's ConnectivityManager, through the given context or, without one, the running app. */
object ConnectivityHelper {
    fun getConnectivityManager(context: Context?): ConnectivityManager =
        (context ?: Utils.getApp()).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
