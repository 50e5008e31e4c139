/*
 * Shows a titled detail page. initData parses the JSON held in content into detail, and initView
 * renders detail's content as HTML in webview. Because of this, initData must set detail before
 * initView runs.
 */
package com.yzq.module_guolin.ui.activity

import app.util.json.JsonUtils
import app.listener.ImageDetailCloseListener
import com.yzq.common.data.memorial_hall.response.MemoryCategoryDetail
import com.yzq.lib_base.ui.BaseActivity
import com.yzq.module_guolin.R
import kotlinx.android.synthetic.main.activity_image_txt.*

/**
 * des::图文详情
 * */
class ImageTxtDetailActivity : BaseActivity() {
    // Filled from the intent extras by ImageTxtDetailActivity$$ARouter$$Autowired
    @JvmField
    var title: String? = ""

    @JvmField
    var content: String? = ""
    var detail: MemoryCategoryDetail? = null

    override fun getLayoutId(): Int = R.layout.activity_image_txt

    override fun initData() {
        super.initData()
        detail = JsonUtils.fromJson(content, MemoryCategoryDetail::class.java)
    }

    override fun initView() {
        super.initView()

        iv_back.setOnClickListener(ImageDetailCloseListener(this@ImageTxtDetailActivity))

        title_name.text = title

        // The !! throws NullPointerException if detail is still null at this point.
        webview.loadHtml(detail!!.content)
    }
}
