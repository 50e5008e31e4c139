package com.yzq.course_module.ui.activity

import b.b.a.a.d.d.g_2
import b.b.a.a.e.a_2
import com.alibaba.android.arouter.facade.service.SerializationService

class `CourseDetailActivity$$ARouter$$Autowired` : g_2 {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(rawTarget: Any?) {
        serializationService = a_2.b().a(SerializationService::class.java)

        val target = rawTarget as CourseDetailActivity
        // 获取传递的参数
        target.content = target.intent.getStringExtra("content")
        target.courseTitle = target.intent.getStringExtra("courseTitle")


    }
}
