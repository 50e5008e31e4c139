package app.memorial.click

import android.view.View
import b.b.a.a.e.a_2
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import app.memorial.entity.MemorialHallMainEntity

class FeedbackOrCategoryClickListener(
    private val adapter: MemorialHallMainListAdapter, 
    private val item: MemorialHallMainEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only a state of exactly PAGE_SIZE (10) opens feedback. Every other state follows the
        // depth rule used in CategoryClickListener.
        if (item.state == MemorialHallMainEntity.PAGE_SIZE) {
            // feedback
            a_2.b().a("/guolin/feedback").t()
        } else {
            if (item.depth == 0) {
                adapter.notifyActivity()
            } else {
                val request = a_2.b().a("/goulin/category")
                // The id is sent as a string.
                request.a("id", item.child.id.toString())
                request.a("title", item.child.title)
                request.t()
            }
        }
    }
}
