/*
 * Factory for an empty mutable LiveData holding a list of integral records.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespIntegral

@Suppress("FunctionName")
fun IntegralListLiveDataProvider() = MutableLiveData<List<RespIntegral.Pl>>()
