/*
 * Loads the VIP package list and starts a payment request for a chosen package, running each step
 * as a coroutine that is given this view model.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.VipListCoroutine
import app.course.livedata.WeChatPayCoroutine
import com.yzq.common.data.member.response.RespVipList
import com.yzq.common.view_model.ApiServiceViewModel

class AlreadyBoughtCourseViewModel : ApiServiceViewModel() {

    val vipListLiveData: MutableLiveData<List<RespVipList.Vipinfo>> by lazy {
        //会员信息列表liveData
        MutableLiveData<List<RespVipList.Vipinfo>>()
    }

    fun fetchVipList() {
        launch { VipListCoroutine(this@AlreadyBoughtCourseViewModel)() }
    }

    fun payForVip(operationItem: RespVipList.Vipinfo) {
        // The payment type and VIP id are both taken from the chosen list item.
        requestPayment(operationItem.payType, operationItem.vipId)
    }

    fun requestPayment(payType: Int, vipId: Int) {
        // Unlike fetchVipList, this uses launchLoading with a message, so a loading state is shown
        // while payment details are fetched.
        launchLoading("正在获取支付信息") { WeChatPayCoroutine(this@AlreadyBoughtCourseViewModel, payType, vipId)() }
    }
}
