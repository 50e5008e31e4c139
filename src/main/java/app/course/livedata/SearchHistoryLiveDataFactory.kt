/*
 * Function object that builds a LiveData whose first value is the course view model's
 * searchHistory, and makes a new holder on every invoke.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Starts with searchHistory as of invocation; later reassignment of it is not reflected.
 */
class SearchHistoryLiveDataFactory(private val viewModel: CourseViewModel) : () -> MutableLiveData<List<String>> {
    override fun invoke() = MutableLiveData<List<String>>(viewModel.searchHistory)
}
