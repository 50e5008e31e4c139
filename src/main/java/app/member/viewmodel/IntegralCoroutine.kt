/*
 * Fetches one integral page, publishes the total score and records, and moves pageIndex to the
 * returned lastId.
 */
package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 请求积分信息的接口
 */

suspend fun UserViewModel.getMyIntergral(type: Int) = with(apiService.getIntegral(pageIndex, pageSize, type)) {
    totalIntegralLiveData.value = allScore
    pageIndex = lastId
    integralListLiveData.value = pls
}
