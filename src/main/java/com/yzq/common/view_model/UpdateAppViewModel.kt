package com.yzq.common.view_model

import androidx.lifecycle.MutableLiveData

import app.viewmodel.CheckNewVersionCoroutine
import app.viewmodel.CheckNewVersionWithDialogCoroutine
import app.viewmodel.DownloadApkCoroutine
import app.viewmodel.UpdateLiveDataProvider

import b.e.a.a.n

import com.yzq.common.data.update.resp.RespUpdate

/**
 * 版本更新的ViewModel
 */
class UpdateAppViewModel : ApiServiceViewModel() {

    val updateInfo: MutableLiveData<RespUpdate> by lazy(UpdateLiveDataProvider)

    //参数为下载地址
    fun downloadApp(url: String) {

        n.c("下载地址：$url")
        // url is logged, then passed to both launchLoading and DownloadApkCoroutine.
        launchLoading(url, block = DownloadApkCoroutine(this, url, null))
    }

    //检查版本更新
    fun checkUpdate() {

        //block是协程本身的block
        launch(CheckNewVersionCoroutine(this, null))
    }

    //检查版本更新
    fun fetchUpdate() {

        // Unlike checkUpdate, this goes through launchRequest with the dialog variant of the
        // check.
        launchRequest(
            block = CheckNewVersionWithDialogCoroutine(this, null)
        )
    }
}
