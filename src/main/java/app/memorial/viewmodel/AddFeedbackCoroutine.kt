package app.memorial.viewmodel

import b.e.a.a.D
import com.yzq.module_guolin.viewmodel.FeedsViewModel
import kotlinx.coroutines.CoroutineScope

class AddFeedbackCoroutine(
    private val model: FeedsViewModel,
    private val feedback: String,
) : suspend CoroutineScope.() -> Unit {

    /**
     * Must run on the main thread. If the request throws, neither line runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.feedbackResult.value = model.api.getStringItem(feedback)
        D.b("提交成功")
    }

}
