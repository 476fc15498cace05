package unnamed

import com.ralbenex.accountservices.AccountConfig

/** The running app's name and package, as the account pages show them. */
object AppInfo {
    private val context get() = AccountConfig.getInstance().getContext()!!

    @JvmStatic
    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun packageName(): String = context.packageName
}
