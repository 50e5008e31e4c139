package app.memorial.click

import android.view.View
import b.b.a.a.e.a_2
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import app.memorial.entity.MemorialHallMainEntity

class CategoryClickListener(
    private val adapter: MemorialHallMainListAdapter, 
    private val item: MemorialHallMainEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Depth 0 only notifies the adapter. Deeper items send the child's id, as a string, and
        // its title to the category route.
        if (item.depth == 0) {
            adapter.notifyActivity()
        } else {
            val request = a_2.b().a("/goulin/category")
            request.a("id", item.child.id.toString())
            request.a("title", item.child.title)
            request.t()
        }
    }
}
