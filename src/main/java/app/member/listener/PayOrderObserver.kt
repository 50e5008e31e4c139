package app.member.listener

import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.yzq.common.data.pay.response.RespAliPayInfo
import com.yzq.module_member.activity.VipActivity
import com.yzq.module_member.mvvm.view_model.UserViewModel
import com.blankj.utilcode.util.LogUtils
import app.core.event.EventBus
import app.core.event.EventMessage
import app.common.NavHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayOrderObserver(private val viewModel: UserViewModel,
                       private val activity: VipActivity) : Observer<RespAliPayInfo> {

    override fun onChanged(value: RespAliPayInfo) {
        LogUtils.e("获取的订单信息：$value")
        // Built on the main thread with the activity, before switching to IO.
        val alipay = PayTask(activity)
        viewModel.launch {

            // the Alipay SDK call blocks, so it runs off the main thread
            withContext(Dispatchers.IO) {
                PayOrderJob(alipay, value).PayCoroutine()
            }
            // Runs once payV2 returns; a failed payment only toasts "支付失败", so the "payChanged"
            // event and the order list follow every payment attempt.
            val eventMessage = EventMessage()
            eventMessage.setType("payChanged")
            EventBus.post(eventMessage)
            NavHelper.navigateFinish(activity, "/shop/orderList")
        }

    }
}
