/*
 * Hands logout to the SettingActivity view model on each click.
 */
package app.member.listener

import android.view.View
import com.yzq.module_member.activity.SettingActivity

class LogoutClickListener(val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.logout()
    }
}
