/*
 * Shows a swipeable preview of a photo list that arrives as a JSON string, opening on the chosen
 * index. initData parses the injected content into Photos and picks the photo at index. initView
 * builds the pager adapter from that parsed list, so it relies on initData having run first. On
 * back press, the adapter's cached views are dropped, and the activity finishes with the
 * shared-element transition where the platform supports it.
 */
package com.yzq.common.ui

import android.os.Build

import app.util.json.JsonUtils

import com.yzq.common.R
import com.yzq.common.data.media.Photo
import com.yzq.common.data.media.Photos
import com.yzq.common.ui.adapter.ImagePreviewAdapter
import com.yzq.lib_base.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_image_preview.*

class ImagePreviewActivity : BaseActivity() {

    //由ARouter注入
    @JvmField
    var content: String = ""

    //由ARouter注入
    @JvmField
    var index: Int = 0

    private var photos: Photos? = null

    private var photo: Photo? = null

    private lateinit var adapter: ImagePreviewAdapter

    override fun getLayoutId(): Int = R.layout.activity_image_preview


    override fun initData() {
        super.initData()
        photos = JsonUtils.fromJson(content, Photos::class.java)
        // index must fall inside the parsed list or this lookup throws; e.g. index 3 with three
        // photos fails.
        photo = photos!!.list[index]
    }


    override fun onBackPressed() {
        adapter.clearViews()
        //共享动画返回
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        initBase()
        adapter = ImagePreviewAdapter(this, photos)
        pager.adapter = adapter
        pager.currentItem = index
    }

}
