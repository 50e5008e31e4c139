/*
 * Each click registers a fresh CitySelectedListener built from this listener on the activity's
 * city picker, then shows it.
 */
package app.member.listener

import android.view.View
import com.yzq.module_member.activity.CompleteUserInfoActivity

class CityPickerClickListener(val activity: CompleteUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The listener is set before showing, so the picker reports to it.
        activity.cityPicker.setOnCityItemClickListener(CitySelectedListener(this))
        activity.cityPicker.showCityPicker()
    }

}
