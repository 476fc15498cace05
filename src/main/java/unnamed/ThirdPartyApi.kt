package unnamed

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.netV2.ServerV2API

/** Sign-in to the account server with what a third-party platform returned (platform: "wechat", ...). */
object LoginApi : BaseRepository() {
    suspend fun login(platform: String, openId: String, unionId: String, accessToken: String, avatar: String?, nickname: String?): Result<LoginModel> =
        execute(
            ServerV2API.registration().registerAndLogin(
                type = platform, openId = openId, unionId = unionId, accessToken = accessToken, userAvatar = avatar, userName = nickname
            ), false
        )
}

/** Binds a third-party platform account to the signed-in user. */
object BindApi : BaseRepository() {
    suspend fun bindWithOpenId(platform: String, openId: String, unionId: String, accessToken: String, avatar: String?, nickname: String?): Result<BaseModel> =
        execute(ServerV2API.getService().bindThird(platform, openId, unionId, accessToken, avatar, nickname), false)
}

/** Keeps the session a third-party sign-in answered (null: failed). */
fun AccountService.handleLoginResult(model: LoginModel?): ResultModel {
    val data = model?.data?.takeIf { model.code == 0 } ?: return ResultModel.fromModel(model)
    SessionManager.saveLogin(data)
    getOpenID()?.let { SessionManager.setOpenId(it) }
    getAccessToken()?.let { SessionManager.setAccessToken(it) }
    return ResultModel.success(model)
}
