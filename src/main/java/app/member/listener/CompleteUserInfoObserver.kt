/*
 * Observer on the complete-user-info screen. It logs each emitted user at error level as a change
 * notice, then passes it to the activity to display.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.module_member.activity.CompleteUserInfoActivity

class CompleteUserInfoObserver(private val activity: CompleteUserInfoActivity) : Observer<RespUserInfo.User> {

    override fun onChanged(value: RespUserInfo.User) {
        LogUtils.e("数据发生变化")
        // Every emitted user re-renders the whole screen through showUserInfo.
        activity.showUserInfo(value)
    }
}
