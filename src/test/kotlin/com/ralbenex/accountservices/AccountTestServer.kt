package com.ralbenex.accountservices

import accountserver.AccountServer
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Starts the account server stand-in and points the app's base-URL setting at it. */
fun startAccountServer(): AccountServer =
    AccountServer.start().also { AccountConfig.getInstance().setServerBaseUrl(it.baseUrl) }

/** Runs the main looper until done() holds (server calls finish on IO threads). */
fun awaitMain(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    error("timed out")
}

/** Signs a new user in with the SMS code this server sent, as the login page does. */
fun AccountServer.signIn(phone: String) {
    val vm = unnamed.AccountViewModel()
    var done = false
    vm.sendLoginCode(phone) { _, _ -> done = true }
    awaitMain { done }
    done = false
    vm.loginByCode(phone, lastCode(phone)!!) { _, _ -> done = true }
    awaitMain { done && unnamed.SessionManager.getToken() != null }
}
