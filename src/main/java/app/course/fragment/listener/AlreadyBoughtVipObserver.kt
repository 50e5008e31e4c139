/*
 * Puts each emitted VIP list into the fragment's adapter with setNewData, so every emission
 * replaces the list rather than adding to it.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.member.response.RespVipList
import com.yzq.course_module.ui.fragment.AlreadyBoughtCourseFragment

class AlreadyBoughtVipObserver(private val fragment: AlreadyBoughtCourseFragment): Observer<List<RespVipList.Vipinfo>> {
    override fun onChanged(data: List<RespVipList.Vipinfo>) {
        fragment.adapter.setNewData(data)
    }
}
