package app.member.listener

import b.a.a.c_2

// 需要更新疾病名称
class DiseaseInputAction(val listener: DiseaseClickListener) : (c_2, CharSequence) -> Unit {

    override fun invoke(materialDialog: c_2, charSequence: CharSequence) {
        // The trimmed text replaces disease, and the update is sent right away.
        listener.activity.userViewModel.updateUserInfoRequest.disease = charSequence.toString().trim()
        listener.activity.userViewModel.updateUserInfo()
    }
}
