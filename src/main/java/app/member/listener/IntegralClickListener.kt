/*
 * Stateless singleton that navigates to the /member/myIntegral route with generalizeType set to 1
 * on every click.
 */
package app.member.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter

object IntegralClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/member/myIntegral")
                .withInt(ParamKeys.generalizeType, 1)
                .navigation()
    }
}
