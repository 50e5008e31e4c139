/*
 * Performs the sign-in call, then sets signedInLiveData to true only if that call returns without
 * throwing.
 */
package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

//打卡操作
internal suspend fun UserViewModel.signCoroutine(
) {
    apiService.sign()
    signedInLiveData.value = true

}
