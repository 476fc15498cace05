/*
 * Exposes functions implemented in the native library bigger_as, which the init block loads on
 * first access to the object, before any external call runs.
 */
package com.ralbenex.accountservices

import android.content.Context

object JniLib {

    init {
        System.loadLibrary("bigger_as")
    }

    external fun c(context: Context) : Boolean

    external fun m(context : Context, onNo : () -> Unit, onYes : () -> Unit)

    external fun getMsg(code: Int): String

    external fun desDecrypt(context: Context, vararg args: Any): String

    external fun clear(vararg args: Any)

    external fun agreeToPrivacy(vararg args: Any)

    external fun openNative(vararg args: Any)

    private external fun b(vararg args: Any)

    /**
     * Public wrapper that passes its arguments, spread, to the private native b.
     */
    fun saveUser(vararg args: Any) {
        b(*args)
    }
}
