/*
 * Opens PhotoPicker for still images only and passes the chosen photos to AvatarPickedAction,
 * which compresses or uploads them.
 */
package app.member.listener

import android.view.View
import app.image.PhotoPicker
import com.yzq.module_member.activity.CompleteUserInfoActivity

class AvatarCompleteClickListener(val activity: CompleteUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        PhotoPicker.pick(activity, onlyStillImage = true, selectedListener = AvatarPickedAction(this))
    }
}
