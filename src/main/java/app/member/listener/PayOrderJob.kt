package app.member.listener

import com.alipay.sdk.app.PayTask
import com.yzq.common.data.pay.response.RespAliPayInfo

/**
 * One Alipay payment: the SDK task and the order the server made for it (see [PayCoroutine]).
 */
class PayOrderJob(val payTask: PayTask, val orderInfo: RespAliPayInfo)
