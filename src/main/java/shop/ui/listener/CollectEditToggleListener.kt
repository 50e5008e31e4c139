package shop.ui.listener

import android.view.View
import android.widget.TextView
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.CollectGoodsListActivity

class CollectEditToggleListener(private val activity: CollectGoodsListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each toggle flips isSelectAll and clears every checked flag, so both modes start with
        // nothing selected.
        activity.viewModel.isSelectAll = !activity.viewModel.isSelectAll
        activity.goodsAdapter.data.forEach {
            it.canCheck = activity.viewModel.isSelectAll
            it.checked = false
        }
        if (activity.viewModel.isSelectAll) {
            activity.findViewById<TextView>(R.id.tv_edit).text = "完成"
        } else {
            activity.findViewById<TextView>(R.id.tv_edit).text = "编辑"
        }
        activity.goodsAdapter.notifyDataSetChanged()
    }
}
