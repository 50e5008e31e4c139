/*
 * Takes only the first picked photo and either hands it to the compression view model or uploads
 * it directly.
 */
package app.member.listener

import com.huantansheng.easyphotos.models.album.entity.Photo

// 选取了照片
class AvatarPickedAction(val listener: AvatarCompleteClickListener) : (ArrayList<Photo>) -> Unit {

    override fun invoke(it: ArrayList<Photo>) {
        //如果头像大于100kb进行压缩
        if (it[0].size > 100000) {
            // The 512 limits are set before compressImage is called, so that call already sees
            // them.
            listener.activity.compressImgViewModel.maxHeight = 512
            listener.activity.compressImgViewModel.maxWidth = 512
            listener.activity.compressImgViewModel.compressImage(it[0].path)
        } else {
            listener.activity.viewModel.uploadIcon(it[0].path)
        }
    }
}
