package app.startup

import app.net.client.LoggingApiClient
import app.settings.UserPrefs
import com.blankj.utilcode.util.ToastUtils
import okhttp3.RequestBody.Companion.toRequestBody

object CheckLoginTask {

    suspend operator fun invoke() {
        try {
            val loginResp =
                LoggingApiClient.getInstanceLazy().createApiService()
                    .checkLogin(
                        // empty request body
                        "".toRequestBody()
                    )
            // 206: the account is logged in on another device
            if (loginResp.hc.code == 206){
                UserPrefs.clear()
                ToastUtils.showLong("您的账号已在其他设备上登录，请重新登录")
            }
        } catch (e: Exception) {
            // a failed check is ignored
        }
    }
}
