/*
 * Closes the memory child activity on any click of the bound view.
 */
package app.listener

import android.view.View
import com.yzq.module_guolin.ui.activity.MemoryChildActivity

class MemoryChildCloseListener(private val activity: MemoryChildActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
