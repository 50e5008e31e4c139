/*
 * Fetches user info, publishes the user and stores the customer service phone number.
 */
package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 请求用户信息的接口
 */

suspend fun UserViewModel.getUserInfo() = with(apiService.getUserInfo()) {
    userInfoLiveData.value = user
    //客服电话号码
    serviceTelNo = kefuTelNo
}
