package com.yzq.common.ui

import b.b.a.a.d.d.g_2
import b.b.a.a.e.a_2

import com.alibaba.android.arouter.facade.service.SerializationService

/**
 * ARouter自动注入辅助类
 * ARouter按类名查找此类
 */
class `ImagePreviewActivity$$ARouter$$Autowired` : g_2 {

    private var serializationService: SerializationService? = null

    /**
     * Fills content and index from intent extras; index keeps its current value, 0 by default,
     * when no extra is given.
     */
    override fun inject(`object`: Any) {
        serializationService = a_2.b().a(SerializationService::class.java)
        val targetContext: ImagePreviewActivity = `object` as ImagePreviewActivity
        targetContext.content = targetContext.intent.getStringExtra("content")
        targetContext.index = targetContext.intent.getIntExtra("index", targetContext.index)


    }
}
