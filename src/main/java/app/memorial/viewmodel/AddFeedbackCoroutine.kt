/*
 * Coroutine body that sends one feedback string through the model's service and publishes the
 * service's reply.
 */
package app.memorial.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.yzq.module_guolin.viewmodel.FeedsViewModel
import kotlinx.coroutines.CoroutineScope

class AddFeedbackCoroutine(
    private val model: FeedsViewModel,
    private val feedback: String,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Assigning value must happen on the main thread; if addFeedback throws, neither the
        // LiveData nor the toast is reached.
        model.submitResultLiveData.value = model.apiService.addFeedback(feedback)
        ToastUtils.showShort("提交成功")
    }

}
