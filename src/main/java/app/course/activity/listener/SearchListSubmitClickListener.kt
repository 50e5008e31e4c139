package app.course.activity.listener

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.yzq.course_module.ui.activity.SearchCourseListActivity

/**
 * 描述：搜索按钮点击
 */
class SearchListSubmitClickListener(
    private val activity: SearchCourseListActivity,
    private val searchEt: AppCompatEditText
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Paging is reset to refreshType, and the result offset to 0, before the new keyword is
        // set and fetched.
        activity.loadType = activity.refreshType
        activity.viewModel.run {
            searchKeyword = searchEt.text!!.toString().trim()
            page = 0
            searchCourses()
        }
    }
}
