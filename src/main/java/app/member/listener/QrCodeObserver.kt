/*
 * On each user-info change, loads the user's qrcode image into iv_qrcode and shows the nickname
 * after the 我是 prefix in tv_user_name.
 */
package app.member.listener

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.image.ImageLoader
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.module_member.R
import com.yzq.module_member.activity.GeneralizeActivity

class QrCodeObserver(private val activity: GeneralizeActivity) : Observer<RespUserInfo.User> {

    override fun onChanged(value: RespUserInfo.User) {
        // Views are looked up on every change, so this observer must only fire after the
        // activity's layout is set.
        ImageLoader.load(activity.findViewById<AppCompatImageView>(R.id.iv_qrcode), value.qrcode)
        activity.findViewById<TextView>(R.id.tv_user_name).text = "我是" + value.nickname
    }
}
