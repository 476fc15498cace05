/*
 * Retrofit call that fetches the passed URL and streams its response body.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody
}
