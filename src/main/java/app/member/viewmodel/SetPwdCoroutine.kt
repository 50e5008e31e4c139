/*
 * Resets a password using a verification code and publishes the server result.
 */
package app.member.viewmodel

import app.settings.UserPrefs
import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.setPwdCoroutine(
    account: String,
    newPassword: String,
    code: String
) {
    // The account is saved and the stored password cleared before the request runs, so both change
    // even if the request fails.
    UserPrefs.account = account
    UserPrefs.pwd = ""
    updateResultLiveData.value = apiService.setPassword(account, newPassword, code)
}
