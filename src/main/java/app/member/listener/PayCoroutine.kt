package app.member.listener

import android.text.TextUtils
import b.e.a.a.D
import com.yzq.common.data.pay.response.PayResult

//任务启动
suspend fun PayOrderJob.PayCoroutine() {
    val result = payTask.payV2(orderInfo.aliPayInfo.orderInfo, true)
    val payResult = PayResult(result)
    val resultStatus = payResult.resultStatus
    // 判断resultStatus 为9000则代表支付成功
    if (!TextUtils.equals(resultStatus, "9000")) {
        D.b("支付失败")
    }
}
