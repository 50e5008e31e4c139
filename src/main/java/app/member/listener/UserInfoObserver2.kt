package app.member.listener

import androidx.lifecycle.Observer
import b.e.a.a.n
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.module_member.activity.CompleteUserInfoActivity

class UserInfoObserver2(private val activity: CompleteUserInfoActivity) : Observer<RespUserInfo.User> {

    override fun onChanged(value: RespUserInfo.User) {
        n.c("数据发生变化")
        // Every emitted user re-renders the whole screen through updateViews.
        CompleteUserInfoActivity.updateViews(activity, value)
    }
}
