/*
 * Turns the path into a File, uploads it, and publishes the server response to uploadIconLiveData.
 */
package app.member.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.uploadUserIconCoroutine(path: String) {
    uploadIconLiveData.value = apiService.uploadIcon(FileUtils.getFileByPath(path))
}
