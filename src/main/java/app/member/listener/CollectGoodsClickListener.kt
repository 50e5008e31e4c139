/*
 * Click handler that opens the collected goods list route by navigating from the held member
 * fragment.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.fragment.MemberFragment

//收藏商品
class CollectGoodsClickListener(val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHelper.navigateFromFragment(fragment, "/shop/collectGoodsList")
    }
}
