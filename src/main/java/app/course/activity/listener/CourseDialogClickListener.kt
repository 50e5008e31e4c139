/*
 * Opens the activity's bottomShareDialog on any click of the view it is attached to.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseDialogClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.bottomShareDialog.show()
    }

}
