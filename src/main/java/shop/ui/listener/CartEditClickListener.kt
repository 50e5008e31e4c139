/*
 * Flips the cart screen's edit flag, which the checkout listener reads, and relabels the views to
 * match.
 */
package shop.ui.listener

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.CartListActivity

class CartEditClickListener(private val activity: CartListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Edit mode turns the bottom button into delete and hides the
        // price; toggling again restores checkout.
        activity.isEditMode = !activity.isEditMode
        // Labels follow the new flag value: entering edit mode shows delete and done, and leaving
        // it restores checkout and edit.
        if (activity.isEditMode) {
            activity.findViewById<TextView>(R.id.tv_bottom_sure).text = "删除"
            activity.findViewById<TextView>(R.id.tv_edit).text = "完成"
            // GONE rather than INVISIBLE, so the price row gives up its space while editing.
            activity.findViewById<LinearLayoutCompat>(R.id.layout_goods_price).visibility = View.GONE
        } else {
            activity.findViewById<TextView>(R.id.tv_bottom_sure).text = "结算"
            activity.findViewById<TextView>(R.id.tv_edit).text = "编辑"
            activity.findViewById<LinearLayoutCompat>(R.id.layout_goods_price).visibility = View.VISIBLE
        }
    }
}
