/*
 * Shows a short added-to-cart toast on every change, whatever value arrives.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

object AddToCartSuccessObserver : Observer<Any> {
    override fun onChanged(t: Any?) {
        ToastUtils.showShort("已成功添加至购物车")
    }
}
