/*
 * Shows a short toast with the text 分享 on every click and ignores the clicked view.
 */
package app.course.activity.listener

import android.view.View
import com.blankj.utilcode.util.ToastUtils

object ShareOnClickListener: View.OnClickListener{
    override fun onClick(v: View?) {
        ToastUtils.showShort("分享")
    }
}
