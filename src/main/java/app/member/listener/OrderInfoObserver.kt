/*
 * Observer that logs each received WeChat pay order info at error level, including null, and
 * changes no other state.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.yzq.common.data.pay.response.RespWeChatPayInfo

/**
 * 打印获取到的微信支付订单信息
 */

class OrderInfoObserver<T> : Observer<RespWeChatPayInfo> {
    override fun onChanged(info: RespWeChatPayInfo?) {
        LogUtils.e("获取的订单信息：$info")
    }

    companion object {
        val instance = OrderInfoObserver<Any>()
    }
}
