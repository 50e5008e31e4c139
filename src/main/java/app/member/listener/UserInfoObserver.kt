/*
 * Fills the VIP screen header from each emitted user. ImageLoader puts the avatar into the rounded
 * image, and the nickname and VIP end time go unformatted into two text views that are looked up
 * by id on every emission.
 */
package app.member.listener

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.module_member.R
import com.yzq.module_member.activity.VipActivity
import app.image.ImageLoader

class UserInfoObserver(val activity: VipActivity) : Observer<RespUserInfo.User> {

    override fun onChanged(user: RespUserInfo.User) {
        //加载用户头像
        ImageLoader.load(activity.findViewById<RoundedImageView>(R.id.iv_user_icon), user.avatar)
        activity.findViewById<AppCompatTextView>(R.id.tv_user_name).text = user.nickname
        activity.findViewById<TextView>(R.id.tv_end_time).text = user.vipEndtime
    }
}
