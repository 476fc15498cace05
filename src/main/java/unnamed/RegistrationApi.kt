/*
 * Declares two form-encoded POST calls to the passport endpoints, both taking the same fields: a
 * required type plus optional codes, contact details, a password, third-party identifiers and
 * profile data. Retrofit leaves null @Field values out of the body, so callers pass only the
 * fields that their chosen type uses. register maps the reply to BaseModel, while registerAndLogin
 * maps it to LoginModel, each wrapped in an RxJava Observable.
 */
package unnamed

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both methods use the same default of null for every optional field, so callers can name only the
 * arguments they need.
 */
interface RegistrationApi {
    // 注册
    @POST("/api/passport/register")
    @FormUrlEncoded
    fun register(
        @Field("type") type: String,
        @Field("code") code: String? = null,
        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("email") email: String? = null,
        @Field("password") password: String? = null,
        @Field("mobileToken") mobileToken: String? = null,
        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String? = null,
        @Field("accessToken") accessToken: String? = null,
        @Field("thirdCode") thirdCode: String? = null,
        @Field("qrUuid") qrUuid: String? = null,
        @Field("userAvatar") userAvatar: String? = null,
        @Field("userName") userName: String? = null,
    ): Observable<BaseModel>

    // 注册登录
    @POST("/api/passport/registerAndLogin")
    @FormUrlEncoded
    fun registerAndLogin(
        @Field("type") type: String,
        @Field("code") code: String? = null,
        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("email") email: String? = null,
        @Field("password") password: String? = null,
        @Field("mobileToken") mobileToken: String? = null,
        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String? = null,
        @Field("accessToken") accessToken: String? = null,
        @Field("thirdCode") thirdCode: String? = null,
        @Field("qrUuid") qrUuid: String? = null,
        @Field("userAvatar") userAvatar: String? = null,
        @Field("userName") userName: String? = null,
    ): Observable<LoginModel>
}
