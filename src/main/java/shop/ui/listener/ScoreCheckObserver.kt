/*
 * Shows whether points are used by switching the points check icon between checked and unchecked
 * drawables.
 */
package shop.ui.listener

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class ScoreCheckObserver(private val activity: ConfirmOrdersActivity) : Observer<Boolean> {
    override fun onChanged(checked: Boolean) {
        if (checked) {
            // The drawable is set as the view's background, not through ImageLoader as the cart's
            // check-all icon is.
            activity.findViewById<AppCompatImageView>(R.id.iv_score_check).setBackgroundResource(R.drawable.ic_checked)
        } else {
            activity.findViewById<AppCompatImageView>(R.id.iv_score_check).setBackgroundResource(R.drawable.ic_unchecked)
        }
    }
}
