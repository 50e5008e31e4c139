/*
 * Runs the app's version check and its APK download on top of ApiServiceViewModel. downloadApp
 * registers a DownloadProgressListener, built with this view model, for the URL before starting
 * the download coroutine under a loading state. updateProgress and onDownloadError feed the
 * loading and error display. checkUpdate runs a check through plain launch, while fetchUpdate goes
 * through launchRequest.
 */
package com.yzq.common.view_model

import androidx.lifecycle.MutableLiveData

import app.viewmodel.checkNewVersionCoroutine
import app.viewmodel.checkNewVersionWithDialogCoroutine
import app.viewmodel.downloadApkCoroutine
import app.viewmodel.UpdateLiveDataProvider
import app.viewmodel.launch.DownloadProgressListener

import com.blankj.utilcode.util.LogUtils

import com.yzq.common.data.update.resp.RespUpdate
import me.jessyan.progressmanager.ProgressManager

/**
 * 版本更新的ViewModel
 */
class UpdateAppViewModel : ApiServiceViewModel() {

    /**
     * Created once, on first access, by UpdateLiveDataProvider.
     */
    val updateInfo: MutableLiveData<RespUpdate> by lazy(UpdateLiveDataProvider)

    //参数为下载地址
    fun downloadApp(url: String) {

        LogUtils.d("下载地址：$url")
        // Registered before the download starts, keyed by the same URL, so the response is tracked
        // from its first bytes.
        ProgressManager.getInstance().addResponseListener(url, DownloadProgressListener(this))
        launchLoading(url, block = { downloadApkCoroutine(url) })
    }

    /** The download's progress, shown in the loading dialog. */
    fun updateProgress(percent: Int) = showLoading("已下载 $percent%")

    fun onDownloadError() = showError("下载出错")

    //检查版本更新
    fun checkUpdate() {

        //block是协程本身的block
        launch { checkNewVersionCoroutine() }
    }

    //检查版本更新
    fun fetchUpdate() {

        launchRequest(
            block = { checkNewVersionWithDialogCoroutine() }
        )
    }
}
