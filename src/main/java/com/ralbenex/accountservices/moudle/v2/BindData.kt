package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep

/** Which sign-ins are bound to the account, and its phone number. */
@Keep
class BindData(
    private val bindQQ: Boolean = false,
    private val bindMobile: Boolean = false,
    private val bindHuawei: Boolean = false,
    private val bindWechat: Boolean = false,
    private val bindXiaomi: Boolean = false,
    private val mobile: String? = null,
) {
    fun isBindQQ() = bindQQ
    fun isBindMobile() = bindMobile
    fun isBindHuawei() = bindHuawei
    fun isBindWechat() = bindWechat
    fun isBindXiaomi() = bindXiaomi
    fun getMobile(): String = mobile.orEmpty()
}
