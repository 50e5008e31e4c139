package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.RespCourseQuestions
import com.yzq.course_module.ui.activity.CourseQuestionsActivity

class CourseQuestionsLoadObserver(private val activity: CourseQuestionsActivity): Observer<List<RespCourseQuestions.Question>> {
    override fun onChanged(data: List<RespCourseQuestions.Question>) {
        // An empty page ends load-more on any page. A non-empty page is appended, and a page that
        // load-more asked for marks loading complete, so the next one can be asked for.
        if (data.isNotEmpty()) {
            activity.courseQuestionAdapter.addData(data)
            if (activity.page == activity.getNextPage()) {
                activity.courseQuestionAdapter.loadMoreComplete()
            }
        } else {
            activity.courseQuestionAdapter.loadMoreEnd()
        }
    }
}
