package com.ralbenex.accountservices.net

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app-info calls of the account server (update check, error reports), on remote.ServerAPI's Retrofit. */
class ServerAPI private constructor() {

    interface AppService {
        @GET("/api/app/checkAppInfo")
        fun checkAppInfo(@Query("packageName") packageName: String): Observable<CheckAppInfoModel>

        @POST("/api/log/report")
        @FormUrlEncoded
        fun report(@FieldMap fields: Map<String, String>): Observable<BaseModel>
    }

    /** Collects fields of one error report; send() posts them in the background. */
    class Reporter {
        private val fields = linkedMapOf<String, String>()

        fun put(key: String, value: String): Reporter = apply { fields[key] = value }

        fun send() {
            service().report(fields.toMap()).subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    fun reporter(): Reporter = Reporter()

    companion object {
        @JvmField
        val instance = ServerAPI()

        private val appService: AppService by lazy {
            com.ralbenex.accountservices.remote.ServerAPI.retrofit.create(AppService::class.java)
        }

        @JvmStatic
        fun service(): AppService = appService
    }
}
