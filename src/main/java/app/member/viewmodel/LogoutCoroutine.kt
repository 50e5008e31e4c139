/*
 * Sends a logout request and publishes the server result, without changing stored preferences.
 */
package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.logoutCoroutine() {
    commonResultLiveData.value = apiService.sendLogout()
}
