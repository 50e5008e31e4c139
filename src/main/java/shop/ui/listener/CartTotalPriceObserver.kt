/*
 * Shows the cart total price and sets the check-all icon from that price, not from the count of
 * checked items.
 */
package shop.ui.listener

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.image.ImageLoader
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.CartListActivity

class CartTotalPriceObserver(private val activity: CartListActivity) : Observer<Double> {
    override fun onChanged(totalPrice: Double) {
        // The Double is printed as is after the yen sign, so 12.5 shows "¥12.5" and 10.0 shows
        // "¥10.0".
        activity.findViewById<TextView>(R.id.tv_goods_total_price).text = "¥$totalPrice"
        // A total of zero or less shows the unchecked icon; any positive total shows the checked
        // icon.
        if (totalPrice <= 0) {
            ImageLoader.setImage(activity.findViewById<AppCompatImageView>(R.id.iv_check_all), R.drawable.ic_unchecked)
        } else {
            ImageLoader.setImage(activity.findViewById<AppCompatImageView>(R.id.iv_check_all), R.drawable.ic_checked)
        }
    }
}
