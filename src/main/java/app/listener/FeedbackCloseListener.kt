/*
 * Closes the feedback activity whenever the bound view is clicked, ignoring the view.
 */
package app.listener

import android.view.View
import com.yzq.module_guolin.ui.activity.FeedbackActivity

class FeedbackCloseListener(private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
