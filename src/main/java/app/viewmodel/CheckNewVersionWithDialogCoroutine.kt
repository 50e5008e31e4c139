/*
 * Same steps as checkNewVersionCoroutine: store checkUpdate's result in updateInfo.
 */
package app.viewmodel

import com.yzq.common.view_model.UpdateAppViewModel

suspend fun UpdateAppViewModel.checkNewVersionWithDialogCoroutine() {
    updateInfo.value = apiService.checkUpdate()
}
