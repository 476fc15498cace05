package unnamed

import com.ralbenex.accountservices.moudle.v2.LoginData
import com.tencent.mmkv.MMKV

/**
 * The signed-in session of the account module, kept in MMKV "account_session": the server token,
 * the user's number and name, and the third-party ids of a WeChat sign-in. No token means signed out.
 */
object SessionManager {
    private const val TOKEN = "token"
    private const val USER_NO = "user_no"
    private const val USER_NAME = "user_name"
    private const val AVATAR = "avatar"
    private const val OPEN_ID = "open_id"
    private const val ACCESS_TOKEN = "access_token"
    private const val MEMBER = "member"
    private const val MEMBER_VALID_TIME = "member_valid_time"

    private val store: MMKV get() = MMKV.mmkvWithID("account_session")

    @JvmStatic
    fun saveLogin(data: LoginData) {
        store.encode(TOKEN, data.token)
        store.encode(USER_NO, data.userNo)
        store.encode(USER_NAME, data.userName)
        store.encode(AVATAR, data.userAvatar)
    }

    @JvmStatic
    fun getToken(): String? = store.decodeString(TOKEN)?.takeIf { it.isNotEmpty() }

    /** Same as getToken, under the name the login paths use. */
    @JvmStatic
    fun currentToken(): String? = getToken()

    @JvmStatic
    fun isLogin(): Boolean = getToken() != null

    /** The account's name as the settings screen shows it; null when signed out. */
    @JvmStatic
    fun getSessionName(): String? = if (isLogin()) userName() else null

    @JvmStatic
    fun userName(): String? = store.decodeString(USER_NAME)

    @JvmStatic
    fun nickname(): String? = userName()

    @JvmStatic
    fun userId(): String? = store.decodeString(USER_NO)

    @JvmStatic
    fun setOpenId(openId: String) = store.encode(OPEN_ID, openId)

    @JvmStatic
    fun setAccessToken(accessToken: String) = store.encode(ACCESS_TOKEN, accessToken)

    /** Same as getToken, under the name the user header uses (the WeChat access token is not the session). */
    @JvmStatic
    fun accessToken(): String? = getToken()

    @JvmStatic
    fun clearSession() {
        store.removeValuesForKeys(arrayOf(TOKEN, USER_NO, USER_NAME, AVATAR, OPEN_ID, ACCESS_TOKEN, MEMBER, MEMBER_VALID_TIME))
    }

    /** The membership state the server last reported for the signed-in user. */
    @JvmStatic
    fun setMember(member: Boolean, validTime: String?) {
        store.encode(MEMBER, member)
        store.encode(MEMBER_VALID_TIME, validTime.orEmpty())
    }

    @JvmStatic
    fun isMember(): Boolean = isLogin() && store.decodeBool(MEMBER, false)

    /*
     * The user header's membership texts: a key names the string account_services_mine_<key>; the
     * fallback is shown when there is no key or no such string.
     */
    @JvmStatic
    fun titleKey(): String = if (isMember()) "vip_title" else "title"

    @JvmStatic
    fun titleFallback(): String? = null

    @JvmStatic
    fun subtitleKey(): String? = if (isMember()) null else "subtitle"

    @JvmStatic
    fun subtitleFallback(): String? = store.decodeString(MEMBER_VALID_TIME)?.takeIf { isMember() && it.isNotEmpty() }

    @JvmStatic
    fun avatarKey(): String = if (isMember()) "vip_action" else "action"

    @JvmStatic
    fun avatarFallback(): String? = null

    /** Same as clearSession, under the name the login paths use. */
    @JvmStatic
    fun logout() = clearSession()
}
