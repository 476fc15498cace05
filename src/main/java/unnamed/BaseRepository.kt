package unnamed

import android.widget.Toast
import com.ralbenex.accountservices.AccountConfig
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one server call off the main thread and gives its answer as a Result; a failed call is
 * logged, and shown as a toast when showError is true.
 */
abstract class BaseRepository {

    suspend fun <T : Any> execute(observable: Observable<T>, showError: Boolean): Result<T> =
        withContext(Dispatchers.IO) {
            runCatching { observable.blockingFirst() }
        }.onFailure { error ->
            AppLogger.logInfoMessage("request failed: $error")
            val context = AccountConfig.getInstance().getContext()
            if (showError && context != null) ToastUtils.show(context, error.message ?: error.toString(), Toast.LENGTH_SHORT)
        }

    suspend fun <T : Any> executionAdapter(observable: Observable<T>, showError: Boolean): Result<T> =
        execute(observable, showError)
}
