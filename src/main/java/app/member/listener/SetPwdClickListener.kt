/*
 * Routes SettingActivity to "/member/setPwd" through NavHelper on every click.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.activity.SettingActivity

class SetPwdClickListener(val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        NavHelper.navigate(activity, "/member/setPwd")
    }
}
