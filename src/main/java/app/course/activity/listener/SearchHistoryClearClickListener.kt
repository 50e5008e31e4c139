/*
 * On click, shows a confirm dialog and passes clearSearchHistory() on the activity's view model as
 * its confirm action.
 */
package app.course.activity.listener

import android.view.View
import app.dialog.showConfirm
import com.yzq.course_module.ui.activity.SearchCourseActivity

/**
 * 描述：清空搜索历史记录监听
 */
class SearchHistoryClearClickListener(private val activity: SearchCourseActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showConfirm(
            message = "即将清空全部历史搜索记录，该操作不可恢复哦"
        ) { activity.viewModel.clearSearchHistory() }
    }
}
