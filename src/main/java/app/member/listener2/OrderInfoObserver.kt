package app.member.listener2

import androidx.lifecycle.Observer
import b.e.a.a.n
import com.yzq.common.data.pay.response.RespWeChatPayInfo

/**
 * 打印获取到的微信支付订单信息
 */

class OrderInfoObserver<T> : Observer<RespWeChatPayInfo> {
    override fun onChanged(info: RespWeChatPayInfo?) {
        n.c("获取的订单信息：$info")
    }

    /**
     * It holds no state, so one shared instance serves every registration.
     */
    companion object {
        val instance = OrderInfoObserver<Any>()
    }
}
