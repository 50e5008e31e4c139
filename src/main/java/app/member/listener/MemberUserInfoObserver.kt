/*
 * Fills the member page header from each emitted user: the name, the VIP badge, the avatar and the
 * sign-in button. It also writes the VIP state into UserPrefs.isVip, so the saved flag follows the
 * last user seen. Views are looked up by id on every emission, and none are kept.
 */
package app.member.listener

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.image.ImageLoader
import app.settings.UserPrefs
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.module_member.R
import com.yzq.module_member.fragment.MemberFragment

//根据LiveData变化，改变显示
class MemberUserInfoObserver<T>(val fragment: MemberFragment) : Observer<RespUserInfo.User> {
    /**
     * requireView throws when the fragment has no view, so observe only while its view exists.
     */
    override fun onChanged(data: RespUserInfo.User) {
        // An empty nickname leaves the name already shown unchanged.
        if (!TextUtils.isEmpty(data.nickname)) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_user_name).setText(data.nickname)
        }

        // Any non-zero vipLevel counts as VIP, and the badge and saved flag are set together so
        // they agree.
        if (data.vipLevel == 0) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_vip).setImageResource(R.drawable.vip_false)
            // Written on every emission, even when the level has not changed.
            UserPrefs.isVip = false
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_vip).setImageResource(R.drawable.vip_true)
            UserPrefs.isVip = true
        }

        // Runs on every emission, so the avatar is requested again even when the url is the same.
        ImageLoader.load(fragment.requireView().findViewById<RoundedImageView>(R.id.iv_user_icon), data.avatar)

        // Disabling the button once signed in stops a second sign-in tap.
        if (data.sign) {
            // The label and the enabled state change together. sign true gives 已签到 and a disabled
            // button.
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setText("已签到")
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setEnabled(false)

        } else {
            // sign false gives 签到 and re-enables the button, so a later user whose sign is false
            // can tap it again.
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setText("签到")
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setEnabled(true)
        }
    }
}
