package app.member.viewmodel

import com.yzq.common.data.member.response.RespVipList
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 请求订单信息的接口
 */

suspend fun UserViewModel.getApiPayInfo(vipInfo: RespVipList.Vipinfo) = apply { aliPayInfoLiveData.value = apiService.getAliPayInfo(vipInfo.payType.toString(), "1", vipInfo.vipId) }
