/*
 * Click handler on the member page that builds a tel: uri from serviceTelNo and opens it with
 * ACTION_DIAL. That action only fills in the dialer, so the user places the call.
 */
package app.main.member.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.yzq.module_member.fragment.MemberFragment

/**
 * 联系我们: opens the dialer with the service number the server sent with the user info
 * (kefuTelNo, kept in the view model's serviceTelNo).
 */
class ContactUsClickListener(private val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.viewModel.serviceTelNo))
        fragment.startActivity(intent)
    }
}
