/*
 * Forwards each emitted list of child entities unchanged to the activity's bindCategories, doing
 * no work of its own.
 */
package app.listener

import androidx.lifecycle.Observer
import app.memorial.entity.MemorialHallChildEntity
import com.yzq.module_guolin.ui.activity.MemoryChildActivity

class MemoryChildObserver(private val activity: MemoryChildActivity) : Observer<List<MemorialHallChildEntity>> {
    override fun onChanged(t: List<MemorialHallChildEntity>) {
        activity.bindCategories(t)
    }
}
