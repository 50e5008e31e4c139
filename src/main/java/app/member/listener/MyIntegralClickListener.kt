/*
 * Singleton click handler that opens the my integral route through ARouter, passing generalizeType
 * as 0.
 */
package app.member.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter

//我的积分
object MyIntegralClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/member/myIntegral").withInt(ParamKeys.generalizeType, 0).navigation()
    }
}
