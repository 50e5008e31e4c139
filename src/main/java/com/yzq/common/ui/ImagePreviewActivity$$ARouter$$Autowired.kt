/*
 * Fills an ImagePreviewActivity's content and index fields from its launch intent extras.
 */
package com.yzq.common.ui

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService

/**
 * ARouter自动注入辅助类
 * ARouter按类名查找此类
 */
class `ImagePreviewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContext: ImagePreviewActivity = `object` as ImagePreviewActivity
        // A missing "content" extra leaves the field as it was, and index likewise keeps its value
        // through getIntExtra's default.
        targetContext.content = targetContext.intent.getStringExtra("content") ?: targetContext.content
        targetContext.index = targetContext.intent.getIntExtra("index", targetContext.index)


    }
}
