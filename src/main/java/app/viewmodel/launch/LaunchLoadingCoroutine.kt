/*
 * Runs a view-model block inside its own coroutine scope after a connectivity check, reporting
 * failures through showError instead of throwing them. Without a connection it shows the
 * no-network state and returns before the block runs. Parse errors, timeouts and other exceptions
 * each map to a message.
 */
package app.viewmodel.launch

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonParseException
import com.yzq.lib_base.view_model.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import org.json.JSONException
import java.net.SocketTimeoutException

suspend fun BaseViewModel.launchLoading(block: suspend CoroutineScope.() -> Unit) = coroutineScope {
    if (!NetworkUtils.isConnected()) {
        showNoNetwork()
        cancel()
        return@coroutineScope
    }
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        when (e) {
            is JSONException, is JsonParseException -> {
                // Parse failures from both org.json and Gson share one data-parse message.
                showError("数据解析错误")
            }
            is SocketTimeoutException -> {
                showError("服务器超时")
            }
            else -> {
                // An exception with a null or empty message gets a generic unknown-error text;
                // otherwise its own message is shown.
                showError(if (TextUtils.isEmpty(e.message)) "出现未知异常，请联系管理员" else e.message!!)
            }
        }
    } finally {
        // Cancelling the scope here also stops any child coroutines the block launched and left
        // running.
        cancel()
    }
}
