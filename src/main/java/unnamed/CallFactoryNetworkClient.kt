package unnamed

import okhttp3.Call

/** Implementation delegating to an okhttp3.Call.Factory. */
@JvmInline
actual value class CallFactoryNetworkClient actual constructor(
    private val callFactory: Call.Factory,
) : NetworkClient {

    // The response is closed once the block has finished with it.
    override suspend fun execute(
        request: NetworkRequest,
        block: suspend (NetworkResponse) -> Unit,
    ): Unit =
        callFactory.newCall(request.toOkHttpRequest()).await().use { response ->
            block(response.toNetworkResponse())
        }
}
