/*
 * Registers with the account, password and code, then publishes the server response to
 * registerResultLiveData for observers.
 */
package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.registerAccountCoroutine(
    account: String,
    password: String,
    code:   String
) {

    registerResultLiveData.value = apiService.register(account,  password, code)
}
