/*
 * Click handler on the login screen that sends a fixed user-agreement URL to the system as an
 * ACTION_VIEW intent, so whichever app handles web links shows the page.
 */
package app.core.member.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.yzq.module_member.activity.LoginActivity

/**
 * Opens the 用户协议 page (the same page the launch screen's agreement dialog links to).
 */
class LoginUserAgreementClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/agreement.html")))
    }
}
