/*
 * Clicking the bound view finishes the owning GeneralizeActivity.
 */
package app.member.listener

import android.view.View
import com.yzq.module_member.activity.GeneralizeActivity

class CloseClickListener(private val activity: GeneralizeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
