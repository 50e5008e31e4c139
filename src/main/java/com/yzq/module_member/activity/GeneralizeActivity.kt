/*
 * Shows the user's promotion page with a QR code and can save that code as an image. fetchUserInfo
 * in initData feeds QrCodeObserver, and a long press on the QR layout goes to
 * QrCodeLongClickListener with a one-item menu list. requestStoragePermission asks for external
 * write access through QrCodeRenderCallback. captureView turns a view into a bitmap, and
 * saveBitmap hands it to SaveGalleryCoroutine as a JPEG path.
 */
package com.yzq.module_member.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.member.listener.CloseClickListener
import app.member.listener.IntegralClickListener
import app.member.listener.QrCodeLongClickListener
import app.member.listener.QrCodeObserver
import app.member.listener.QrCodeRenderCallback
import app.member.listener.SaveGalleryCoroutine
import app.permission.PermissionHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 我的/我的推广页面
 */
class GeneralizeActivity : BaseMvvmActivity<UserViewModel>() {

    override fun getContentLayoutId(): Int = R.layout.activity_generalize

    override fun initData() {
        super.initData()
        getViewModel().fetchUserInfo()
    }

    override fun initWidget() {
        super.initWidget()
        // The single menu entry reads 保存图片 (save image).
        val menuItems = arrayListOf("保存图片")
        findViewById<ConstraintLayout>(R.id.layout_qrCode).setOnLongClickListener(
            QrCodeLongClickListener(
                this,
                menuItems
            )
        )


        findViewById<AppCompatImageView>(R.id.iv_back)
            .setOnClickListener(CloseClickListener(this))

        // IntegralClickListener is passed as a value rather than constructed, so it gets no
        // reference to this activity.
        findViewById<LinearLayoutCompat>(R.id.layout_generalize)
            .setOnClickListener(IntegralClickListener)
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeViewModel() {

        fun UserViewModel.observeData() {
            userInfoLiveData.observe(
                this@GeneralizeActivity,
                QrCodeObserver(this@GeneralizeActivity)
            )
        }
        getViewModel().observeData()
    }

    /**
     * Requests only WRITE_EXTERNAL_STORAGE. QrCodeRenderCallback, which holds this activity,
     * receives the outcome.
     */
    fun requestStoragePermission() {
        PermissionHelper.request(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            QrCodeRenderCallback(this)
        )
    }

    /**
     * The view must already be laid out, because a zero width or height makes Bitmap.createBitmap
     * throw IllegalArgumentException. A new ARGB_8888 bitmap starts transparent, so white is
     * painted before the view draws over it.
     */
    fun captureView(qrCode: View): Bitmap {
        val bitmap = Bitmap.createBitmap(qrCode.width, qrCode.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        //设置背景为白色
        canvas.drawColor(Color.WHITE)
        qrCode.draw(canvas)

        return bitmap
    }

    /**
     * Builds the path from the external pictures directory, a slash, the current time in
     * milliseconds and _kajs.jpg, giving for example …/Pictures/1234_kajs.jpg. Two saves in the
     * same millisecond get the same name. The write starts on the main thread in a new MainScope
     * created on each call.
     */
    fun saveBitmap(bitmap: Bitmap) {
        val filePath = PathUtils.getExternalPicturesPath()
        LogUtils.e("filePath:", filePath)
        val fileName = filePath + "/" + System.currentTimeMillis() + "_kajs.jpg"
        LogUtils.e("fileName:", fileName)

        MainScope().launch { SaveGalleryCoroutine(bitmap, fileName).run { invokeSuspend() } }
    }
}
