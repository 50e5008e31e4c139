package app.member.viewmodel

import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 请求会员列表的接口
 */

suspend fun UserViewModel.getVipList() = apply { vipListLiveData.value = apiService.getVipList().vipinfos }
