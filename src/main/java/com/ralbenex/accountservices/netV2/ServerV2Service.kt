package com.ralbenex.accountservices.netV2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.MemberModel
import com.ralbenex.accountservices.moudle.v2.UserInfoModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The account server's passport and user calls (codes, user, bind and member info, account
 * changes). Null fields are left out of the form.
 */
interface ServerV2Service {
    /** Sends a code of the given type ("mobile_code", "mobile_quick", ...). */
    @POST("/api/passport/sendCode")
    @FormUrlEncoded
    fun request(
        @Field("type") code: String,
        @Field("captcha") captcha: String? = null,
        @Field("region") region: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("quickLoginCode") quickLoginCode: String? = null,
        @Field("userId") userId: String? = null,
        @Field("vipType") vipType: String? = null,
        @Field("loginCode") loginCode: String? = null,
    ): Observable<BaseModel>

    @POST("/api/passport/sendCode")
    @FormUrlEncoded
    fun requestDefault(
        @Field("type") code: String,
        @Field("mobile") mobile: String?,
        @Field("region") region: String?,
        @Field("captcha") captcha: String?,
    ): Observable<BaseModel>

    @POST("/api/passport/sendCode")
    @FormUrlEncoded
    fun requestHashed(
        @Field("type") code: String,
        @Field("mobile") mobile: String,
        @Field("region") region: String,
        @Field("captcha") captcha: String,
        @Field("parameterHash") parameterHash: String,
    ): Observable<BaseModel>

    /** Checks that the session's token is still valid. */
    @GET("/api/user/check")
    fun baseModel(): Observable<BaseModel>

    @GET("/api/user/bindInfo")
    fun bindModel(): Observable<BindModel>

    @GET("/api/user/info")
    fun userInfo(): Observable<UserInfoModel>

    @GET("/api/member/info")
    fun memberInfo(): Observable<MemberModel>

    /** Binds (or replaces) the account's phone, proven by a "mobile_code" code. */
    @POST("/api/user/bindMobile")
    @FormUrlEncoded
    fun bindMobile(@Field("mobile") mobile: String, @Field("mobileCode") mobileCode: String): Observable<BaseModel>

    /** Binds a third-party platform account (platform: "wechat", ...) to the signed-in user. */
    @POST("/api/user/bindThird")
    @FormUrlEncoded
    fun bindThird(
        @Field("type") platform: String,
        @Field("openId") openId: String,
        @Field("unionId") unionId: String,
        @Field("accessToken") accessToken: String,
        @Field("userAvatar") avatar: String?,
        @Field("userName") nickname: String?,
    ): Observable<BaseModel>

    /** Deletes the signed-in account. */
    @POST("/api/user/unregister")
    fun unregister(): Observable<BaseModel>
}
