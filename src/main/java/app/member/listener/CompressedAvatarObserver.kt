/*
 * Connects a String LiveData on the complete-user-info screen to the view model's uploadIcon, so
 * an upload starts every time a new value is set.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.yzq.module_member.activity.CompleteUserInfoActivity

/**
 * Every emitted string goes straight to the view model's uploadIcon.
 */
class CompressedAvatarObserver(private val activity: CompleteUserInfoActivity) : Observer<String> {

    override fun onChanged(value: String) {
        activity.viewModel.uploadIcon(value)
    }
}
