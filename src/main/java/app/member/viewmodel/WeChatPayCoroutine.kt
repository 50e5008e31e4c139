package app.member.viewmodel

import app.context.AppContext
import b.e.a.a.g_2
import b.e.a.a.n
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yzq.common.data.member.response.RespVipList
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 处理请求微信支付的接口
 */

suspend fun UserViewModel.getWeChatPayInfo(vipInfo: RespVipList.Vipinfo) = with(UserViewModel.apiOf(this@getWeChatPayInfo).getWeChatPayInfo(vipInfo.payType.toString(), "2", vipInfo.vipId)) {
    //创建微信支付请求
    val api = WXAPIFactory.createWXAPI(AppContext.instance, "YOUR_WECHAT_APP_ID")
    // The app must be registered with WeChat before sendReq is called.
    api.registerApp("YOUR_WECHAT_APP_ID")
    // Every field is copied unchanged from the server response, because the signature covers them.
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
    n.c("支付数据：${g_2.a(req)}")
    api.sendReq(req)
}
