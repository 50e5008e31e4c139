/*
 * Asks the server for WeChat Pay parameters for an order, copies them into a PayReq and sends it
 * through the WeChat SDK to start payment. A WXAPI instance is created and registered on every
 * call before sendReq.
 */
package app.shop.viewmodel

import app.context.AppContext
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.payOrder(payType: Int, orderId: Int) {
    // orderId is sent as a string.
    val result = apiService.getWeChatPayInfo(orderId.toString(), "2", payType)
    val iwxApi = WXAPIFactory.createWXAPI(AppContext, "YOUR_WECHAT_APP_ID")
    iwxApi.registerApp("YOUR_WECHAT_APP_ID")
    // Each field is copied unchanged from the server's wxPayInfo, including the server-supplied
    // sign.
    val payReq = PayReq().apply {
        appId = result.wxPayInfo.appid
        prepayId = result.wxPayInfo.prepayid
        partnerId = result.wxPayInfo.partnerid
        packageValue = result.wxPayInfo.packageX
        nonceStr = result.wxPayInfo.noncestr
        timeStamp = result.wxPayInfo.timestamp
        sign = result.wxPayInfo.paySign
        signType = result.wxPayInfo.signType
    }
    // The full request is logged as JSON at error level before it is sent.
    LogUtils.e("支付数据：${GsonUtils.toJson(payReq)}")
    iwxApi.sendReq(payReq)
}
