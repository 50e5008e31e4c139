package app.viewmodel.launch

import com.blankj.utilcode.util.LogUtils
import com.yzq.common.view_model.UpdateAppViewModel
import me.jessyan.progressmanager.ProgressListener
import me.jessyan.progressmanager.body.ProgressInfo

class DownloadProgressListener(private val viewModel: UpdateAppViewModel) : ProgressListener {
    /**
     * The value is logged first, and then the same percent is pushed into the view model's
     * progress.
     */
    override fun onProgress(info: ProgressInfo?) {
        LogUtils.d("下载进度:" + info?.percent)
        viewModel.updateProgress(info!!.percent)
    }

    /**
     * The error is logged and then reported to the view model. The id is unused.
     */
    override fun onError(id: Long, e: Exception?) {
        LogUtils.d("下载出错：", e)
        viewModel.onDownloadError()
    }
}
