package app.memorial.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import app.memorial.entity.MemorialHallMainEntity

class CategoryClickListener(
    private val adapter: MemorialHallMainListAdapter, 
    private val item: MemorialHallMainEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // vipStatus 0 only shows the VIP dialog. Other items send the child's id, as a string, and
        // its title to the category route.
        if (item.vipStatus == 0) {
            adapter.showVipDialog()
        } else {
            val request = ARouter.getInstance().build("/goulin/category")
            request.withString("id", item.child.id.toString())
            request.withString("title", item.child.title)
            request.navigation()
        }
    }
}
