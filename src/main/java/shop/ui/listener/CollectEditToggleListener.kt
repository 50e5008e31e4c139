/*
 * Switches the collected-goods list in and out of edit mode on click, updating each item, the
 * button label and the rows.
 */
package shop.ui.listener

import android.view.View
import android.widget.TextView
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.CollectGoodsListActivity

class CollectEditToggleListener(private val activity: CollectGoodsListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each toggle flips isEditMode and clears every checked flag, so both modes start with
        // nothing selected.
        activity.viewModel.isEditMode = !activity.viewModel.isEditMode
        activity.goodsAdapter.data.forEach {
            // canCheck follows the new mode, so items can be checked only in edit mode.
            it.canCheck = activity.viewModel.isEditMode
            it.checked = false
        }
        // The label shows one text while editing and another outside it.
        if (activity.viewModel.isEditMode) {
            activity.findViewById<TextView>(R.id.tv_edit).text = "完成"
        } else {
            activity.findViewById<TextView>(R.id.tv_edit).text = "编辑"
        }
        // A full refresh is needed because every item's flags may have changed.
        activity.goodsAdapter.notifyDataSetChanged()
    }
}
