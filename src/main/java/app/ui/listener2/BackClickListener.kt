/*
 * Click listener that sends a click on any view it is attached to into the activity's back
 * handling.
 */
package app.ui.listener2

import android.view.View
import com.yzq.lib_base.ui.BaseActivity

class BackClickListener(
    private val activity: BaseActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
