/*
 * Factory for an empty mutable LiveData holding a user record.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespUserInfo

@Suppress("FunctionName")
fun UserInfoLiveDataProvider()=MutableLiveData<RespUserInfo.User>()
