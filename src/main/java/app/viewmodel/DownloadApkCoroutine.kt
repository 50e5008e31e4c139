/*
 * Installs the APK from the path downloadApk returns; a failed download skips installing.
 */
package app.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.yzq.common.view_model.UpdateAppViewModel

suspend fun UpdateAppViewModel.downloadApkCoroutine(apkUrl: String){
    val apkFilePath = apiService.downloadApk(apkUrl)
    AppUtils.installApp(apkFilePath)
}
