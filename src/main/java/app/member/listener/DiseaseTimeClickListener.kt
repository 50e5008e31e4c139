/*
 * Shows the date picker dialog and sends the chosen date string to DiseaseTimeAction, which saves
 * and submits it.
 */
package app.member.listener

import android.view.View
import app.dialog.DialogFactory
import com.yzq.module_member.activity.CompleteUserInfoActivity

class DiseaseTimeClickListener(val activity: CompleteUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogFactory.showDatePicker(activity, listener = DiseaseTimeAction(this))
    }
}
