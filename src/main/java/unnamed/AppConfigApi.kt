/*
 * Retrofit endpoints that fetch app configuration, sub-page configuration and a reputation-guide
 * payload as RxJava Observables. Kotlin fills in the os and region defaults before Retrofit builds
 * the query string.
 */
package unnamed

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppConfigApi {

    @GET("/appConfig/json/findConfigJson")
    fun findAppConfigJson(
        @Query("appName") appName: String,
        @Query("os") os: String = "android",
        @Query("channel") channel: String,
        @Query("region") region: String = "domestic",
        @Query("code") code: String? = null
    ): Observable<AppConfigBean>
    /**
     * Calls the same endpoint as findAppConfigJson but returns the body as a String, which needs a
     * converter on the Retrofit instance that can produce String. A null code is left out of the
     * query.
     */
    @GET("/appConfig/json/findConfigJson")
    fun findCustomAppConfigJsonStr(
        @Query("appName") appName: String,
        @Query("os") os: String = "android",
        @Query("channel") channel: String,
        @Query("region") region: String = "domestic",
        @Query("code") code: String? = null
    ): Observable<String>

    @POST("/subPageConfig/findJson")
    fun findSubPageConfigJson(@Query("appName") appName: String, @Query("field") field:String): Observable<RemoteBean>

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it.
     */
    @POST("/goodReputationGui/findJson")
    fun queryGoodReputation(@Query("appName") appName: String, @Query("os") os:String ="android"): Observable<ResponseBody>
}
