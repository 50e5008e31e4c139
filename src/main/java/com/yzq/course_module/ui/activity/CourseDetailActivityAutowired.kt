/*
 * Copies the content and courseTitle string extras from the intent into CourseDetailActivity,
 * where parseArguments reads them; an absent extra becomes null.
 */
package com.yzq.course_module.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService

class `CourseDetailActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(rawTarget: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if the target is any other type.
        val target = rawTarget as CourseDetailActivity
        // 获取传递的参数
        target.content = target.intent.getStringExtra("content")
        target.courseTitle = target.intent.getStringExtra("courseTitle")


    }
}
