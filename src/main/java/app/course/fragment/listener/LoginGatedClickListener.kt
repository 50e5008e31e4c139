package app.course.fragment.listener

import android.view.View
import app.common.NavHelper
import app.settings.UserPrefs
import com.yzq.course_module.ui.fragment.CourseMainFragment

class LoginGatedClickListener(private val fragment: CourseMainFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // A logged-in user signs in (会员签到); otherwise the user goes to login and nothing is
        // sent.
        if (UserPrefs.islogin) {
            fragment.viewModel.signIn()
        } else {
            NavHelper.navigateFromFragment(fragment, "/member/login")
        }
    }
}
