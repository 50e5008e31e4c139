/*
 * Closes the memorial hall list activity on any click of the bound view.
 */
package app.listener

import android.view.View
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity

class MemorialHallCloseListener(private val activity: MemorialHallMainListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
