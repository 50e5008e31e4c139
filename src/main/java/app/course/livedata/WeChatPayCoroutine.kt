/*
 * Requests payment parameters for one course from the API, copies each returned wxPayInfo field
 * into a WeChat PayReq, logs the request as JSON and hands it to the WeChat SDK. courseId is sent
 * in its string form and type is passed on unchanged.
 */
package app.course.livedata

import app.context.AppContext
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yzq.course_module.vm.view_model.AlreadyBoughtCourseViewModel

class WeChatPayCoroutine(
    private val viewModel: AlreadyBoughtCourseViewModel,
    private val courseId: Int,
    private val type: Int
) {
    suspend operator fun invoke() {
        val bean = viewModel.apiService.getWeChatPayInfo(courseId.toString(), "2", type)
        // A new WeChat API handle is built on each invocation and bound to AppContext.
        val api = WXAPIFactory.createWXAPI(AppContext, "YOUR_WECHAT_APP_ID")
        val req = PayReq()
        req.appId = bean.wxPayInfo.appid
        req.prepayId = bean.wxPayInfo.prepayid
        req.partnerId = bean.wxPayInfo.partnerid
        req.packageValue = bean.wxPayInfo.packageX
        req.nonceStr = bean.wxPayInfo.noncestr
        req.timeStamp = bean.wxPayInfo.timestamp
        req.sign = bean.wxPayInfo.paySign
        req.signType = bean.wxPayInfo.signType
        LogUtils.d("支付数据：${GsonUtils.toJson(req)}")
        api.sendReq(req)
    }
}
