/*
 * Each call returns a new empty MutableLiveData that holds a list of RespVipList.Vipinfo entries.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespVipList

object VipInfoListSupplier : () -> MutableLiveData<List<RespVipList.Vipinfo>> {
    override fun invoke(): MutableLiveData<List<RespVipList.Vipinfo>> = MutableLiveData()
}
