/*
 * Routes a tap on one main-list item. Items in the feedback state open the feedback route. Locked
 * items ask the adapter for its VIP dialog. All others open the category route with the child's id
 * and title.
 */
package app.memorial.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import app.memorial.entity.MemorialHallMainEntity

class FeedbackOrCategoryClickListener(
    private val adapter: MemorialHallMainListAdapter, 
    private val item: MemorialHallMainEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only a state of exactly STATE_FEEDBACK (10) opens feedback. Every other state follows the
        // VIP rule used in CategoryClickListener.
        if (item.state == MemorialHallMainEntity.STATE_FEEDBACK) {
            // feedback
            ARouter.getInstance().build("/guolin/feedback").navigation()
        } else {
            // Only vipStatus 0 counts as locked, so any other value, negative included, navigates.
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
}
