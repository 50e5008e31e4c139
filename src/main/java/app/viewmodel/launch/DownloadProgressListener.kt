package app.viewmodel.launch

import b.e.a.a.n
import f.a.a.a_2
import me.jessyan.progressmanager.body.ProgressInfo

class DownloadProgressListener(private val owner: DownloadCoroutine) : a_2 {
    /**
     * The value is logged first, and then the same info.q() value is pushed into the view model's
     * progress.
     */
    override fun a(info: ProgressInfo?) {
        n.c("下载进度:" + info?.q())
        owner.viewModel.updateProgress(info!!.q())
    }

    /**
     * The error is logged and then reported to the view model. The id is unused.
     */
    override fun a(id: Long, e: Exception?) {
        n.c("下载出错：" + e?.printStackTrace())
        owner.viewModel.onDownloadError()
    }
}
