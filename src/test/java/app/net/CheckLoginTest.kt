/*
 * Checks that CheckLoginTask keeps a valid session and drops the stored one once the same account
 * logs in again. It registers a fresh number on the stub server through verify code, register and
 * login, and stores the result in UserPrefs the way the app does.
 */
package app.net

import app.net.api.ApiServiceModel
import app.settings.UserPrefs
import app.startup.CheckLoginTask
import com.yzq.lib_base.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CheckLoginTest {
    private val api = ApiServiceModel()

    @Before
    fun server() {
        TestServer.server
    }

    @Test
    fun staleTokenLogsOutLocally() = runBlocking {
        val phone = "13600000003"
        api.getVerifyCode(phone)
        api.register(phone, "abc123", TestServer.server.lastSmsCode(phone))
        UserPrefs.account = phone
        UserPrefs.token = api.login(phone, "abc123").user.token
        UserPrefs.islogin = true

        // The assertions right after construction expect CheckLoginTask to finish its check while
        // it is being built.
        CheckLoginTask()
        assertTrue(UserPrefs.islogin)

        // the same account logs in on another device
        api.login(phone, "abc123")
        // UserPrefs still holds the first login's token, so this check has to log out locally:
        // islogin becomes false and the token is emptied.
        CheckLoginTask()
        assertFalse(UserPrefs.islogin)
        assertEquals("", UserPrefs.token)
    }
}
