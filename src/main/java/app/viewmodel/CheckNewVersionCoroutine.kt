/*
 * Stores checkUpdate's result in updateInfo; a throw leaves it unchanged.
 */
package app.viewmodel

import com.yzq.common.view_model.UpdateAppViewModel

/**
 * @desc：协程写法检查更新
 */
suspend fun UpdateAppViewModel.checkNewVersionCoroutine() {
    updateInfo.value = apiService.checkUpdate()
}
