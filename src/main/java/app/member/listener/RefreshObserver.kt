/*
 * Any emitted value, including null, just triggers a fresh user-info fetch on the activity's view
 * model.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.yzq.module_member.activity.CompleteUserInfoActivity

class RefreshObserver(private val activity: CompleteUserInfoActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        activity.viewModel.fetchUserInfo()
    }
}
