/*
 * Dialog variant of the loading launcher: after the connectivity check it shows a loading dialog
 * with msg, waits one second, runs the block, and reports failures through showErrorDialog. The
 * no-network path returns before the dialog is shown, so it has nothing to dismiss.
 */
package app.viewmodel.launch

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonParseException
import com.yzq.lib_base.view_model.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.json.JSONException
import java.net.SocketTimeoutException

suspend fun BaseViewModel.launchLoadingDialog(msg: String, block: suspend CoroutineScope.() -> Unit) = coroutineScope {
    if (!NetworkUtils.isConnected()) {
        showNoNetwork()
        cancel()
        return@coroutineScope
    }
    showLoading(msg)
    try {
        // The fixed one-second wait sits inside the try, so the loading dialog stays up at least
        // that long before the block starts.
        delay(1000)
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        when (e) {
            is JSONException, is JsonParseException -> {
                showErrorDialog("数据解析错误")
            }
            is SocketTimeoutException -> {
                showErrorDialog("服务器超时")
            }
            else -> {
                showErrorDialog(if (TextUtils.isEmpty(e.message)) "出现未知异常，请联系管理员" else e.message!!)
            }
        }
    } finally {
        // Dismissing in finally closes the loading dialog after success and after every caught
        // failure alike.
        dismissLoading()
        cancel()
    }
}
