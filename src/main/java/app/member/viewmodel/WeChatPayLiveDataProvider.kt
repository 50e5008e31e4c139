/*
 * Each call creates a new LiveData for WeChat payment info responses, which stays empty until it
 * is assigned.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.pay.response.RespWeChatPayInfo

object WeChatPayLiveDataProvider : () -> MutableLiveData<RespWeChatPayInfo> {
    override fun invoke() = MutableLiveData<RespWeChatPayInfo>()
}
