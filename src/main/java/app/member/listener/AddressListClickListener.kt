/*
 * Click handler that opens the shop address list route from the member fragment through NavHelper.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.fragment.MemberFragment

class AddressListClickListener(val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHelper.navigateFromFragment(fragment, "/shop/addressList")
    }
}
