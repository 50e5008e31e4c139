/*
 * Receives WeChat's payment result callback, logs it, and tells the user when they cancelled. It
 * then broadcasts a payChanged event and navigates to the order list while finishing. onCreate
 * registers this activity as the event handler before the intent is processed, so onResp runs with
 * the result.
 */
package com.welvatro.hm_kajs.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.NavHelper
import app.core.event.EventBus
import app.core.event.EventMessage
import app.net.client.GsonSerializer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        LogUtils.d("支付onReq：$req")
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.d("支付结果：${GsonSerializer.toJson(resp)}")
        // Other codes are only logged.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> LogUtils.d("支付成功")
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                LogUtils.d("用户取消")
                ToastUtils.showShort("您已取消支付")
            }
            BaseResp.ErrCode.ERR_COMM -> LogUtils.d("支付失败")
        }
        //发送支付变化
        val message = EventMessage()
        // Carries only the action name, not the result code; it is posted for every outcome,
        // including cancel and failure.
        message.setAction("payChanged")
        EventBus.post(message)
        NavHelper.navigateFinish(this, "/shop/orderList")
    }
}
