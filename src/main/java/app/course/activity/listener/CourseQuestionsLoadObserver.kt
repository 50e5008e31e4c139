package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.RespCourseQuestions
import com.yzq.course_module.ui.activity.CourseQuestionsActivity

class CourseQuestionsLoadObserver(private val activity: CourseQuestionsActivity): Observer<List<RespCourseQuestions.Question>> {
    override fun onChanged(data: List<RespCourseQuestions.Question>) {
        // An empty page ends load-more on any page. A non-empty page is appended, and loading is
        // marked complete only on the initial page.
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
