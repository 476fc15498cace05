/*
 * Checks, against a local stub account server, that a login with a code other than the one the
 * server issued fails with 验证码错误 and leaves SessionManager without a token.
 */
package unnamed

import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.startAccountServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {

    @Test
    fun wrongSmsCodeIsRefusedAndNoSessionIsSaved() {
        val server = startAccountServer()
        val vm = AccountViewModel()
        var sent: Boolean? = null
        vm.sendLoginCode("13800000001") { ok, _ -> sent = ok }
        awaitMain { sent != null }
        // Picks whichever of the two fixed codes the server did not issue, so the code is wrong in
        // every case.
        val wrong = if (server.lastCode("13800000001") == "000000") "111111" else "000000"
        var result: Pair<Boolean, String>? = null
        vm.loginByCode("13800000001", wrong) { ok, msg -> result = ok to msg }
        awaitMain { result != null }
        assertEquals(false to "验证码错误", result)
        assertNull(SessionManager.getToken())
    }
}
