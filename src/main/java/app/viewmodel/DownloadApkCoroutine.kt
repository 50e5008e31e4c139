package app.viewmodel

import b.e.a.a.b_2
import com.yzq.common.view_model.UpdateAppViewModel

private suspend fun UpdateAppViewModel.downloadApkCoroutine(apkUrl: String){
    // The string returned for the URL is passed straight on as the APK file path.
    val apkFilePath = apiService.getStringValue(apkUrl)
    b_2.e(apkFilePath)
}
