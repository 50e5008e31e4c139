package app.member.viewmodel

import b.e.a.a.FileUtils
import com.yzq.module_member.mvvm.view_model.UserViewModel

internal suspend fun UserViewModel.uploadUserIconCoroutine(path: String) {
    uploadIconLiveData.value = userDataSource.uploadIcon(FileUtils.getFileByPath(path))
}
