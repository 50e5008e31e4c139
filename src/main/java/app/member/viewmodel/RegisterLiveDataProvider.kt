/*
 * Each call creates a new LiveData for registration responses, which stays empty until it is
 * assigned.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespRegister

object RegisterLiveDataProvider : () -> MutableLiveData<RespRegister> {

	override fun invoke() = MutableLiveData<RespRegister>()

}
