package app.member.viewmodel

import app.settings.UserPrefs
import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.loginCoroutine(
    account: String,
    password: String
) {

    val user = userDataSource.login(account, password).user

    UserPrefs.setAccount(account)
    UserPrefs.setPwd(password)
    UserPrefs.setToken(user.token)
    UserPrefs.setIsLogin(true)
//判定用户身份
    if (user.vipLevel == 0) {
        UserPrefs.setIsVip(false)
    } else {
        UserPrefs.setIsVip(true)
    }
    loginUserLiveData.value = user
}
