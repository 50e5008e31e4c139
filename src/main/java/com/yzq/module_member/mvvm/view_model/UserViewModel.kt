/*
 * Backs the member screens. Each public action runs one suspend helper from app.member.viewmodel
 * inside launchOnUI. Login, registration, code sending, password reset, logout and payment use
 * launchWithLoading instead. Results are exposed through MutableLiveData fields that screens
 * observe. updateUserInfoRequest is one shared request object that callers fill in before calling
 * updateUserInfo, and pay picks the payment route from the chosen item's title.
 */
package com.yzq.module_member.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import app.member.viewmodel.getMyIntergral
import app.member.viewmodel.loginCoroutine
import app.member.viewmodel.logoutCoroutine
import app.member.viewmodel.getApiPayInfo
import app.member.viewmodel.registerAccountCoroutine
import app.member.viewmodel.setPwdCoroutine
import app.member.viewmodel.signCoroutine
import app.member.viewmodel.updateUserInfoCoroutine
import app.member.viewmodel.uploadUserIconCoroutine
import app.member.viewmodel.getUserInfo
import app.member.viewmodel.getVerifyCodeApi
import app.member.viewmodel.getVipList
import app.member.viewmodel.getWeChatPayInfo
import app.grid.GridItem
import com.blankj.utilcode.util.LogUtils
import com.yzq.common.data.member.request.RequestUpdateUserInfo
import com.yzq.common.data.member.response.ResoUploadIcon
import com.yzq.common.data.member.response.RespIntegral
import com.yzq.common.data.member.response.RespLogin
import com.yzq.common.data.member.response.RespRegister
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.common.data.member.response.RespVipList
import com.yzq.common.data.pay.response.RespAliPayInfo
import com.yzq.common.data.pay.response.RespWeChatPayInfo
import com.yzq.common.view_model.ApiServiceViewModel

/**
 * Every LiveData field is lazy. Each is created on first access and the same instance is returned
 * afterwards, so a screen can observe it before any request has run.
 */
class UserViewModel : ApiServiceViewModel() {
    // 登录用户
    val loginUserLiveData: MutableLiveData<RespLogin.User> by lazy { MutableLiveData<RespLogin.User>() }
    // 通用返回值
    val resultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    // 注册
    val registerResultLiveData: MutableLiveData<RespRegister> by lazy { MutableLiveData<RespRegister>() }
    // 忘记密码
    val updateResultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    // 已经签到的标记
    val signedInLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    // 用户全部信息
    val userInfoLiveData: MutableLiveData<RespUserInfo.User> by lazy { MutableLiveData<RespUserInfo.User>() }
    // 客服电话号码
    var serviceTelNo = ""
    // 上传头像结果
    val uploadIconLiveData: MutableLiveData<ResoUploadIcon> by lazy { MutableLiveData<ResoUploadIcon>() }
    // 更新用户信息request
    val updateUserInfoRequest: RequestUpdateUserInfo by lazy { RequestUpdateUserInfo() }
    // 更新结果
    val operationResultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    // 微信支付信息
    val weChatPayInfoLiveData: MutableLiveData<RespWeChatPayInfo> by lazy { MutableLiveData<RespWeChatPayInfo>() }
    // vip列表数据
    val vipListLiveData: MutableLiveData<List<RespVipList.Vipinfo>> by lazy { MutableLiveData<List<RespVipList.Vipinfo>>() }
    // 支付宝支付数据
    val aliPayInfoLiveData: MutableLiveData<RespAliPayInfo> by lazy { MutableLiveData<RespAliPayInfo>() }
    // 积分数据
    val integralListLiveData: MutableLiveData<List<RespIntegral.Pl>> by lazy { MutableLiveData<List<RespIntegral.Pl>>() }
    // 获取验证码
    val totalIntegralLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    // 通用的(成功)结果数据
    val commonResultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    // data数据 页数 和每页显示内容
    internal var pageIndex = 0
    /**
     * pageSize is fixed at 20; pageIndex, starting at 0, is the mutable half of the paging pair.
     */
    internal val pageSize = 20
    // 获取验证码
    fun sendVerifyCode(phoneNumber: String) {
        // Only the block is named, so the loading message argument keeps its default.
        launchWithLoading(block = { getVerifyCodeApi(phoneNumber) })
    }

    // 上传头像信息
    fun uploadIcon(path: String) {
        launchOnUI({ uploadUserIconCoroutine(path) })
    }

    // 获取用户信息
    fun fetchUserInfo() {
        launchOnUI({ getUserInfo() })
    }

    fun refreshData() {
        // Despite its name, this fetches only the VIP list.
        launchOnUI({ getVipList() })
    }

    // 退出
    fun logout() {
        // The given text is the loading message shown while logout runs.
        launchWithLoading("退出登录中...", { logoutCoroutine() })

    }

    fun signIn() {
        launchOnUI({ signCoroutine() })
    }

    // 更新用户信息
    fun updateUserInfo() {
        // Logs the shared request object before sending it, so its fields must already be set by
        // the caller.
        LogUtils.e("修改后的用户信息:$updateUserInfoRequest")
        // Takes no arguments; the helper works from state held outside this call, such as the
        // request object above.
        launchOnUI({ updateUserInfoCoroutine() })
    }
    // 注册
    fun register(phoneNumber: String, veritfyCode: String, pwd: String) {
        // Arguments are forwarded as phone, password, code, which is not this method's parameter
        // order.
        launchWithLoading(block = { registerAccountCoroutine(phoneNumber, pwd, veritfyCode) })
    }
    // 登录
    fun login(phoneNumber: String, pwd: String) {
        launchWithLoading(block = { loginCoroutine(phoneNumber, pwd) })
    }
    // 微信支付
    fun payWeChat(operationItem: RespVipList.Vipinfo?) {
        // payWeChat and payAli use the same loading text and differ only in the helper they call.
        launchWithLoading("正在获取支付信息", { getWeChatPayInfo(operationItem!!) })
    }

    // 忘记密码
    fun changePassword(phoneNumber: String, veritfyCode: String, pwd: String) {
        // Same reordering as register: the verify code is passed last.
        launchWithLoading(block = { setPwdCoroutine(phoneNumber, pwd, veritfyCode) })
    }

    // 加载积分分页
    fun loadIntegralPage(type: Int) {
        // type is forwarded unchanged; pageIndex and pageSize are not passed here.
        launchOnUI({ getMyIntergral(type) })
    }
    // 支付宝支付
    fun payAli(operationItem: RespVipList.Vipinfo?) {
        launchWithLoading("正在获取支付信息", { getApiPayInfo(operationItem!!) })
    }
    // 支付
    fun pay(operationItem: RespVipList.Vipinfo, payMethodItem: GridItem) {
        // Matches the exact titles "支付宝" and "微信"; any other title starts no payment.
        when(payMethodItem.title) {
            "支付宝" -> {
                payAli(operationItem)
            }
            "微信" -> {
                payWeChat(operationItem)
            }
            else -> {}
        }

    }
}
