/*
 * Sends the order string to payTask.payV2 and wraps the raw result in PayResult. It shows a
 * failure toast unless the status is 9000; success shows nothing.
 */
package app.member.listener

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.pay.response.PayResult

//任务启动
suspend fun PayOrderJob.PayCoroutine() {
    val result = payTask.payV2(orderInfo.aliPayInfo.orderInfo, true)
    val payResult = PayResult(result)
    val resultStatus = payResult.resultStatus
    // 判断resultStatus 为9000则代表支付成功
    if (!TextUtils.equals(resultStatus, "9000")) {
        ToastUtils.showShort("支付失败")
    }
}
