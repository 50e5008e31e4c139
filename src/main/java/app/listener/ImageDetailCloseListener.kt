/*
 * Closes the image-and-text detail activity on any click of the bound view.
 */
package app.listener

import android.view.View
import com.yzq.module_guolin.ui.activity.ImageTxtDetailActivity

class ImageDetailCloseListener(private val activity: ImageTxtDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
