package app.memorial.click

import android.view.View
import b.b.a.a.e.a_2
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import app.memorial.entity.MemorialHallMainEntity

class IndexCategoryClickListener(
    private val adapter: MemorialHallMainListAdapter, 
    private val item: MemorialHallMainEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.depth == 0) {
            adapter.notifyActivity()
        } else {
            val request = a_2.b().a("/goulin/category")
            // Unlike the other listeners, id comes from pageNo and title from keyword. spanCount
            // is sent as index unconverted.
            request.a("index", item.spanCount)
            request.a("id", item.pageNo.toString())
            request.a("title", item.keyword)
            request.t()
        }
    }
}
