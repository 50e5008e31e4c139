package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class ConfirmOrderCommitListener(private val activity: ConfirmOrdersActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // A click only toggles the use of points in the view model. No order is created here.
        activity.viewModel.toggleUseScore()
    }

}
