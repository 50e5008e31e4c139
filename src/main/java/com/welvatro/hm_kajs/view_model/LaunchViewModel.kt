/*
 * Holds the currently logged-in user in a LiveData shared with observers.
 */
package com.welvatro.hm_kajs.view_model

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespLogin
import com.yzq.common.view_model.ApiServiceViewModel

class LaunchViewModel : ApiServiceViewModel() {

    /**
     * 当前登录用户
     */
    private val userLiveData = MutableLiveData<RespLogin.User>()

    /**
     * Returns the mutable holder itself, so callers can post users.
     */
    fun getUserLiveData(): MutableLiveData<RespLogin.User> = userLiveData
}
