/*
 * Clicking the attached view calls the activity's showCityPicker and ignores the clicked view.
 */
package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.EditAddressActivity

class EditAddressSaveListener(private val activity: EditAddressActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.showCityPicker()
    }
}
