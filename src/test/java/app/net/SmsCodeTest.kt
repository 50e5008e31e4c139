/*
 * Drives the SMS verify code flows against the stub server and reads each sent code back with
 * lastSmsCode. Registration refuses a wrong code and accepts the sent one. A later setPassword
 * with a freshly sent code replaces the old password, so the old one then fails with the server's
 * 密码错误 message.
 */
package app.net

import app.net.api.ApiServiceModel
import com.yzq.lib_base.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SmsCodeTest {
    private val api = ApiServiceModel()
    private val server = TestServer.server

    @Before
    fun server() {
        TestServer.server
    }

    @Test
    fun badCodeIsRefusedAndSentCodeRegisters() = runBlocking {
        val phone = "13600000001"
        api.getVerifyCode(phone)
        // The wrong code is built to differ from the sent one: 000000, or 111111 if 000000 happens
        // to be the code that was sent.
        val wrong = if (server.lastSmsCode(phone) == "000000") "111111" else "000000"
        val e = runCatching { api.register(phone, "abc123", wrong) }.exceptionOrNull()
        assertEquals("验证码错误", e?.message)

        assertTrue(api.register(phone, "abc123", server.lastSmsCode(phone)).token.isNotEmpty())
        assertTrue(api.login(phone, "abc123").user.token.isNotEmpty())
    }

    @Test
    fun setPasswordWithSentCode() = runBlocking {
        val phone = "13600000002"
        api.getVerifyCode(phone)
        api.register(phone, "abc123", server.lastSmsCode(phone))
        // A new code is requested so that setPassword checks the most recently sent code, not the
        // one already used for registering.
        api.getVerifyCode(phone)
        api.setPassword(phone, "xyz789", server.lastSmsCode(phone))
        assertEquals("密码错误", runCatching { api.login(phone, "abc123") }.exceptionOrNull()?.message)
        assertTrue(api.login(phone, "xyz789").user.token.isNotEmpty())
    }
}
