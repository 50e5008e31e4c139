/*
 * Lowers the chosen quantity by one but never below 1; at 1 it only shows a toast.
 */
package shop.ui.listener

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.yzq.shop_module.activity.GoodsDetailActivity

class QuantityDecreaseClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Example: at 3 the count becomes 2, and at 1 it stays 1.
        if (activity.vm.goodsCount.value!! <= 1) {
            ToastUtils.showShort("数量在至少为1")
        } else {
            activity.vm.goodsCount.value = activity.vm.goodsCount.value!! - 1
        }
    }
}
