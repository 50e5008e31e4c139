/*
 * Trims the dialog text, writes it over the disease field of the shared update request, and
 * submits the request at once.
 */
package app.member.listener

import com.afollestad.materialdialogs.MaterialDialog

// 需要更新疾病名称
class DiseaseInputAction(val listener: DiseaseClickListener) : (MaterialDialog, CharSequence) -> Unit {

    override fun invoke(materialDialog: MaterialDialog, charSequence: CharSequence) {
        listener.activity.viewModel.updateUserInfoRequest.disease = charSequence.toString().trim()
        listener.activity.viewModel.updateUserInfo()
    }
}
