/*
 * Click handler on the member page that sends each tap to signIn on the fragment's view model,
 * with no arguments.
 */
package app.member.listener

import android.view.View
import com.yzq.module_member.fragment.MemberFragment

//触发Fragment所持ViewModel中的操作
class SignInClickListener(val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view model is read at click time, so the fragment's current one is used.
        fragment.viewModel.signIn()
    }
}
