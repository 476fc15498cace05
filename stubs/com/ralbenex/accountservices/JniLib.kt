/*
 * Stand-in for JniLib together with its native library libbigger_as.so (the app's own native code,
 * absent, and it could not load on the JVM host). Same members as
 * src/main/java/com/ralbenex/accountservices/JniLib.kt, which stays in the tree and out of the
 * build: every check answers "no", nothing is decoded or stored.
 */
package com.ralbenex.accountservices

import android.content.Context

object JniLib {

    /** The check answers "no". */
    fun c(context: Context): Boolean = false

    /** The check answers "no": onNo runs, onYes never does. */
    fun m(context: Context, onNo: () -> Unit, onYes: () -> Unit) {
        onNo()
    }

    /** No hidden message is decoded: an empty text. */
    fun getMsg(code: Int): String = ""

    /** Nothing is decoded: an empty text. */
    fun desDecrypt(context: Context, vararg args: Any): String = ""

    fun clear(vararg args: Any) {}

    fun agreeToPrivacy(vararg args: Any) {}

    fun openNative(vararg args: Any) {}

    private fun b(vararg args: Any) {}

    fun saveUser(vararg args: Any) {
        b(*args)
    }
}
