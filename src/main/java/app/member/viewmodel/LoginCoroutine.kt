/*
 * Logs in, saves the account, password, token and VIP status to preferences, then publishes the
 * returned user.
 */
package app.member.viewmodel

import app.settings.UserPrefs
import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.loginCoroutine(
    account: String,
    password: String
) {

    val user = apiService.login(account, password).user

    // Nothing is saved unless login returns, because a thrown error leaves the function before
    // this line.
    UserPrefs.account = account
    UserPrefs.pwd = password
    UserPrefs.token = user.token
    UserPrefs.islogin = true
//判定用户身份
    if (user.vipLevel == 0) {
        UserPrefs.isVip = false
    } else {
        UserPrefs.isVip = true
    }
    loginUserLiveData.value = user
}
