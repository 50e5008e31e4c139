/*
 * Opens an input dialog prefilled with the disease already on the update request and sends the
 * entered text to DiseaseInputAction.
 */
package app.member.listener

import android.view.View
import app.dialog.DialogFactory
import com.yzq.module_member.activity.CompleteUserInfoActivity

class DiseaseClickListener(val activity: CompleteUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogFactory.showInput(activity, "所患疾病", contentText = activity.viewModel.updateUserInfoRequest.disease, listener = DiseaseInputAction(this))
    }
}
