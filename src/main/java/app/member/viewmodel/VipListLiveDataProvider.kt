/*
 * Factory for an empty mutable LiveData holding the VIP info list.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespVipList

@Suppress("FunctionName")
fun VipListLiveDataProvider() = MutableLiveData<List<RespVipList.Vipinfo>>()
