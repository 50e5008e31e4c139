package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 请求验证码的接口
 */

suspend fun UserViewModel.getVerifyCodeApi(phone: String) = with(apiService.getVerifyCode(phone)) { resultLiveData.value = true }
