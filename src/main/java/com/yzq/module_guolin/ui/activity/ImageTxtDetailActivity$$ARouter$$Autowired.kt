/*
 * Copies the "title" and "content" intent extras into the ImageTxtDetailActivity passed to inject.
 */
package com.yzq.module_guolin.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageTxtDetailActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as ImageTxtDetailActivity).let {
            it.title = it.intent.getStringExtra("title")
            it.content = it.intent.getStringExtra("content")
        }
    }
}
