/*
 * Logs in with the stub server's seeded account: a wrong password must come back as an exception
 * carrying the server's message, and the right one must return a non-empty token.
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
class LoginTest {
    private val api = ApiServiceModel()

    @Before
    fun server() {
        TestServer.server
    }

    @Test
    fun badPasswordGivesServerMessage() = runBlocking {
        // runCatching turns the expected failure into a value, so a call that succeeds fails the
        // equality check instead of crashing the test.
        val e = runCatching { api.login("13800000000", "654321") }.exceptionOrNull()
        assertEquals("密码错误", e?.message)
    }

    @Test
    fun seededPasswordLogsIn() = runBlocking {
        val user = api.login("13800000000", "123456").user
        assertTrue(user.token.isNotEmpty())
    }
}
