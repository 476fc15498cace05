/*
 * Asks the server for info about a package and, on failure, returns a CheckAppInfoModel holding a
 * status code and message instead of throwing. The request object is built first, then awaited
 * inside runCatching. An ordinary Exception is mapped to a code and a localized string, reported
 * with a debug hint, shown through the inherited handleError while the coroutine is active, and
 * may clear the session. Cancellation and non-Exception throwables are rethrown.
 */
package unnamed

import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.net.ServerAPI
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import org.json.JSONException

object AppInfoFetcher : BaseErrorHandler() {

    /**
     * 获取应用信息
     *
     * 请求失败时返回带有错误码和提示信息的 [CheckAppInfoModel]
     */
    suspend fun fetchAppInfo(
        packageName: String
    ): Any {
        // Built outside runCatching, so a failure while creating the request propagates to the
        // caller rather than becoming a model.
        val apiRequest = ServerAPI.service()
            .checkAppInfo(packageName)

        // 获取失败时保留默认值
        var loggingHint = "Unknown"
        try {
            loggingHint = debugInfo()
        } catch (e: Exception) {
        }

        return runCatching {
            ResultAwaiter.await(apiRequest)
        }.getOrElse { error ->
            when (error) {
                is CancellationException -> throw error
                // Throwables that are not Exceptions, such as Errors, are rethrown instead of
                // being converted.
                !is Exception -> throw error
                else -> {
                    val context = AnalyticsHub.instance
                        .config().context
                    // Only ApiException keeps its own code. Every other type maps to -1 with a
                    // resource string; for example, an UnknownHostException gives (-1,
                    // connect_error text).
                    val (statusCode, displayMessage) = when (error) {
                        is ApiException -> {
                            error.code to error.detail.toString()
                        }

                        is ConnectException, is UnknownHostException -> {
                            -1 to context.resources.getString(R.string.account_services_connect_error)
                        }

                        is InterruptedIOException -> {
                            -1 to context.resources.getString(R.string.account_services_connect_timeout)
                        }

                        is JsonParseException, is JSONException, is ParseException -> {
                            error.printStackTrace()
                            -1 to context.resources.getString(R.string.account_services_parse_error)
                        }

                        is BadNetworkException -> {
                            -1 to context.resources.getString(R.string.account_services_bad_network)
                        }

                        else -> {
                            -1 to context.resources.getString(R.string.account_services_unknown_error)
                        }
                    }
                    // The report carries the error's string form plus the hint, which stays
                    // "Unknown" if debugInfo threw.
                    ServerAPI.instance.reporter().put("resulterr", " ${error}=>$loggingHint").send()
                    // 根据当前协程上下文决定是否显示错误提示
                    if (NetworkUtils.isActive(coroutineContext)) {
                        handleError(false, displayMessage, statusCode, context)
                    }
                    // Because every non-ApiException case uses -1, only an ApiException with code
                    // 1001 or 1002 clears the session.
                    if (statusCode == 1001 || statusCode == 1002) {
                        SessionManager.clearSession()
                    }
                    error.printStackTrace()
                    // The model is created by reflection, and code and msg are filled only when it
                    // is a BaseModel.
                    return CheckAppInfoModel::class.java.newInstance().apply {
                        if(this is BaseModel){
                            this.code = statusCode
                            this.msg = displayMessage
                        }
                    }
                }
            }
        }
    }


}
