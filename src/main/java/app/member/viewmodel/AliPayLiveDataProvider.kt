/*
 * Factory for an empty mutable LiveData holding Alipay pay info responses.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.pay.response.RespAliPayInfo

@Suppress("FunctionName")
fun AliPayLiveDataProvider() = MutableLiveData<RespAliPayInfo>()
