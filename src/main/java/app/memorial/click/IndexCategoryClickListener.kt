package app.memorial.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import app.memorial.entity.MemorialHallMainEntity

class IndexCategoryClickListener(
    private val adapter: MemorialHallMainListAdapter, 
    private val item: MemorialHallMainEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.vipStatus == 0) {
            adapter.showVipDialog()
        } else {
            val request = ARouter.getInstance().build("/goulin/category")
            // Unlike the other listeners, id and title come from parentId and parentTitle. tabIndex
            // is sent as index unconverted.
            request.withInt("index", item.tabIndex)
            request.withString("id", item.parentId.toString())
            request.withString("title", item.parentTitle)
            request.navigation()
        }
    }
}
