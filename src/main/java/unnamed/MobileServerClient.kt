/*
 * A singleton repository that requests the mobile config from the API obtained from ServerV2API
 * and passes the call to executionAdapter along with the error-message flag.
 */
package unnamed

import com.ralbenex.accountservices.netV2.ServerV2API

object MobileServerClient : BaseRepository() {

    val api: ServerAPI = ServerV2API.getApi()

    suspend fun fetchMobileConfig(
        currentPackageName: String = "86",
        signature: String,
        version: String,
        isShowErrorMessage: Boolean = true
    ) = executionAdapter(
        api.getMobileConfig("mobile", currentPackageName, signature, version = version),
        isShowErrorMessage
    )
}
