package app.member.listener

import b.a.a.c_2

// 需要更新姓名
class NickNameInputAction(val listener: NickNameClickListener) : (c_2, CharSequence) -> Unit {

    override fun invoke(materialDialog: c_2, charSequence: CharSequence) {
        // The trimmed text replaces nickName, and the update is sent right away.
        listener.activity.userViewModel.updateUserInfoRequest.nickName = charSequence.toString().trim()
        listener.activity.userViewModel.updateUserInfo()
    }
}
