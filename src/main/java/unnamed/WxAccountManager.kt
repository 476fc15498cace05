/*
 * Signs a user in with WeChat through the UMeng share SDK and keeps the returned profile fields
 * (open id, union id, access token, nickname, avatar URL). requestUserInfo suspends the caller and
 * stores its continuation, and authListener resumes it once the SDK answers. An attached activity
 * is needed before a request, and the host must forward onActivityResult. The available flag picks
 * what a successful auth leads to: a server login through LoginApi, or, during refreshAuth, a bind
 * of the WeChat identity to the current session through BindApi.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.commonbase.utils.safeResume
import unnamed.AppLogger as LogUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * tag is handed back unchanged by getTag.
 */
class WxAccountManager(private val tag: Int = 3) : AccountService {

    private var openID: String? = null
    private var unionId: String? = null
    private var nickname: String? = null
    private var avatarUrl: String? = null
    private var accessToken: String? = null
    /**
     * Defaults to "wechat" and is passed non-null-asserted to LoginApi and BindApi, so
     * setPlatform(null) makes those calls throw.
     */
    private var platform: String? = "wechat"

    /**
     * Used by UMShareAPI.get, getPlatformInfo and lifecycleScope; after detach, a completed auth
     * cannot start its login and resumes with failure.
     */
    private var activity: ComponentActivity? = null
    /**
     * Holds only the latest request; a second requestUserInfo overwrites it, so the earlier caller
     * is no longer resumed by authListener.
     */
    private var continuation: CancellableContinuation<ResultModel>? = null
    override fun getPlatform() = platform
    private val logTag = "WXAccountManager"
    override fun getUnionId() = unionId
    override fun getOpenID(): String? = openID
    override fun getAccessToken(): String? = accessToken
    override fun getNickname(): String? = nickname
    override fun getAvatarUrl(): String? = avatarUrl

    fun setOpenID(openID: String?) {
        this.openID = openID
    }

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun setPlatform(platform: String?) {
        this.platform = platform
    }

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    fun setNickname(nickname: String?) {
        this.nickname = nickname
    }

    override fun attach(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun detach() {
        activity = null
    }

    // false while refreshAuth runs, so the auth callback skips the login request
    private var available = true
    fun getAvailable(): Boolean = available

    fun setAvailable(available: Boolean) {
        this.available = available
    }

    private val authListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            LogUtils.logPair(logTag, "callback for start auth")
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            LogUtils.logPair(logTag, "callback for auth success")
            // Keys absent from the SDK result map read as null, which routes the request to
            // failure below.
            val openId = data["openid"]
            val accessToken = data["accessToken"]
            val name = data["name"]
            val url = data["iconurl"]
            openID = openId
            unionId = data["unionid"]
            this@WxAccountManager.accessToken = accessToken
            nickname = name
            avatarUrl = url
            val scope = continuation
            // Fails at once if no request is waiting or the open id or token is missing; otherwise
            // the result comes from the coroutine.
            val model = if (scope == null || openId == null || accessToken == null)
                ResultModel.failure()
            else {
                // launch yields a Job only while an activity is attached, and the let then returns
                // so the coroutine resumes later; with no activity the branch falls through to
                // failure.
                activity?.lifecycleScope?.launch {
                    // During refreshAuth the bind step follows, so success is returned without a
                    // login call.
                    if (!getAvailable()) {
                        continuation?.safeResume(ResultModel.success())
                        return@launch
                    }
                    val resultModel = loginWithAuth(openId, accessToken)
                    continuation?.safeResume(resultModel)

                }?.let { return }
                ResultModel.failure()
            }
            continuation?.safeResume(model)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            // A user cancel resumes with code "-1" and a false success flag rather than throwing.
            continuation?.safeResume(ResultModel("-1", "用户取消", false))
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, error: Throwable) {
            LogUtils.logPair(logTag, "wx callback for auth failed")
            // The SDK's error text is passed on when present; otherwise a generic failure is used.
            error.message?.let {
                continuation?.safeResume(ResultModel("-1", it, false))
                return
            }
            continuation?.safeResume(ResultModel.failure())
        }
    }

    override suspend fun requestUserInfo() = suspendCancellableCoroutine<ResultModel> {
        // Set before the request: the SDK may answer at once (WeChat not installed).
        continuation = it
        val config = UMShareConfig()
        // Makes the SDK authorize first, so the user-info callback carries openid and accessToken.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(config)
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener)
    }

    /**
     * Must be called from the host activity's onActivityResult, or the SDK cannot deliver the auth
     * result to authListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    private suspend fun loginWithAuth(openId: String, accessToken: String): ResultModel {
        // A failed request becomes null through getOrNull, and handleLoginResult receives it.
        val resultModel = LoginApi.login(
            getPlatform()!!,
            openId,
            getUnionId() ?: "",
            accessToken,
            getAvatarUrl(),
            getNickname()
        ).getOrNull()
        return handleLoginResult(resultModel)
    }
    override suspend fun refreshAuth(): ResultModel {
        // Set before requestUserInfo so onComplete skips the login; every exit path below sets it
        // back to true.
        available = false
        val user = AppContextHolder.holder.get().currentUser() ?: run {
            available = true
            return ResultModel.failure()
        }
        val userResult = try {
            requestUserInfo()
        } catch (e: CancellationException) {
            available = true
            throw e
        }
        val userToken = SessionManager.getToken()
        // Binding needs both an existing session token and a successful auth.
        if (userToken == null || !userResult.ifSuccess) {
            available = true
            return ResultModel.failure()
        } else {
            // The non-null assertions hold because onComplete reports success only when both
            // openId and accessToken were non-null.
            val openId = getOpenID()!!
            val unionID = getUnionId() ?: ""
            val accessToken = getAccessToken()!!
            val headUrl = getAvatarUrl()
            val name = getNickname()
            val login = BindApi.bindWithOpenId(
                getPlatform()!!,
                openId,
                unionID,
                accessToken,
                headUrl,
                name
            )
            available = true
            // Only code 0 counts as a successful bind; any other code, or a failed request,
            // returns failure.
            login.getOrNull()?.let {
                if (it.code == 0) {
                    return ResultModel.success()
                } else ResultModel.failure()
            }
            return ResultModel.failure()
        }
    }

    override fun getTag(): Int {
        return tag
    }
}
