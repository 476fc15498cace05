package unnamed

import com.ralbenex.accountservices.moudle.BaseModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Waits for a server call's answer off the main thread; a refused answer (code != 0) throws ApiException. */
object ResultAwaiter {
    suspend fun <T : Any> await(observable: Observable<T>): T = withContext(Dispatchers.IO) {
        val answer = observable.blockingFirst()
        if (answer is BaseModel && answer.code != 0) throw ApiException(answer.code, answer.msg)
        answer
    }
}

/** The server refused a call: its code and message. */
class ApiException(val code: Int, val detail: String?) : Exception("$code: $detail")

/** No usable network connection. */
class BadNetworkException(message: String? = null) : Exception(message)
