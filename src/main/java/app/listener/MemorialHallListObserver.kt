/*
 * Passes each emitted list of main entities straight to the activity adapter's setNewData, with no
 * filtering or merging.
 */
package app.listener

import androidx.lifecycle.Observer
import app.memorial.entity.MemorialHallMainEntity
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity

class MemorialHallListObserver(private val activity: MemorialHallMainListActivity) : Observer<List<MemorialHallMainEntity>> {
    override fun onChanged(t: List<MemorialHallMainEntity>) {
        activity.adapter.setNewData(t)
    }
}
