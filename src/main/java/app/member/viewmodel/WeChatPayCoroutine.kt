/*
 * Requests WeChat pay order data for the chosen VIP item, copies it into a PayReq and hands that
 * to the WeChat app.
 */
package app.member.viewmodel

import app.context.AppContext
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yzq.common.data.member.response.RespVipList
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 处理请求微信支付的接口
 */

suspend fun UserViewModel.getWeChatPayInfo(vipInfo: RespVipList.Vipinfo) = with(apiService.getWeChatPayInfo(vipInfo.payType.toString(), "2", vipInfo.vipId)) {
    //创建微信支付请求
    val api = WXAPIFactory.createWXAPI(AppContext, "YOUR_WECHAT_APP_ID")
    // Registers the app with WeChat on this API instance before any request is sent.
    api.registerApp("YOUR_WECHAT_APP_ID")
    // Each field is copied unchanged from the server's wxPayInfo; packageX feeds packageValue.
    val req = PayReq().apply {
        appId = wxPayInfo.appid
        prepayId = wxPayInfo.prepayid
        partnerId = wxPayInfo.partnerid
        packageValue = wxPayInfo.packageX
        nonceStr = wxPayInfo.noncestr
        timeStamp = wxPayInfo.timestamp
        sign = wxPayInfo.paySign
        signType = wxPayInfo.signType
    }
    //向微信发送支付请求
    LogUtils.e("支付数据：${GsonUtils.toJson(req)}")
    api.sendReq(req)
}
