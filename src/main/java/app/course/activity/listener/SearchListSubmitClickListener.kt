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
        // Paging is reset to defaultPage before the new keyword and category index are set and
        // fetched.
        activity.lastPage = activity.defaultPage
        activity.viewModel.run {
            setSearchKeyword(searchEt.text!!.toString().trim())
            setCategoryIndex(0)
            fetchCategories()
        }
    }
}
