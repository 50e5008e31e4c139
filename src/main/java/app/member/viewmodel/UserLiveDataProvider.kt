/*
 * Each call creates an empty LiveData that will later hold the logged-in user.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespLogin

object UserLiveDataProvider : () -> MutableLiveData<RespLogin.User> {

	override fun invoke() = MutableLiveData<RespLogin.User>()

}
