/*
 * A singleton observer of integral record lists whose onChanged ignores every list it receives.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.member.response.RespIntegral

/**
 * 积分记录列表变化
 */
internal object IntegralListObserver : Observer<List<RespIntegral.Pl>> {

    override fun onChanged(t: List<RespIntegral.Pl>) {
        /* 不做处理 */
    }
}
