/*
 * Replaces the whole VIP adapter data with each emitted list through setNewData instead of
 * appending to it.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.member.response.RespVipList
import com.yzq.module_member.activity.VipActivity

class VipListObserver(val activity: VipActivity) : Observer<List<RespVipList.Vipinfo>> {

    override fun onChanged(list: List<RespVipList.Vipinfo>) {
        activity.vipAdapter.setNewData(list)
    }
}
