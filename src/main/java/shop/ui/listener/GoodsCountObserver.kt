/*
 * Mirrors each new goods count into the bottom count text as its decimal string.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.yzq.shop_module.activity.GoodsDetailActivity

class GoodsCountObserver<T>(private val activity: GoodsDetailActivity) : Observer<Int> {
    override fun onChanged(t: Int) {
        activity.bottomGoodsNumberTv.text = t.toString()
    }
}
