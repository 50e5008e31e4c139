package app.startup

import app.net.client.LoggingApiClient
import app.settings.UserPrefs
import b.e.a.a.D
import h.L

object CheckLoginTask {

    suspend operator fun invoke() {
        try {
            val loginResp =
                LoggingApiClient.getInstanceLazy().createApiService()
                    .checkLogin(
                        // empty request body
                        L.a_2.a(L.a, "", null, 1, null)
                    )
            // 206: the account is logged in on another device
            if (loginResp.hc.code == 206){
                UserPrefs.clear()
                D.a("您的账号已在其他设备上登录，请重新登录")
            }
        } catch (e: Exception) {
            // a failed check is ignored
        }
    }
}
