package app.course.fragment.listener

import android.view.View
import app.common.NavHelper
import app.settings.UserPrefs
import com.yzq.course_module.ui.fragment.CourseMainFragment

class LoginGatedClickListener(private val fragment: CourseMainFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // A logged-in user fetches the message list; otherwise the user goes to login and nothing
        // is fetched.
        if (UserPrefs.isLogin()) {
            fragment.viewModel.fetchMessageList()
        } else {
            NavHelper.navigateFromFragment(fragment, "/member/login")
        }
    }
}
