package com.yzq.module_guolin.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MemoryChildActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as MemoryChildActivity).let {
      // getStringExtra returns null when the extra is absent.
      it.categoryId = it.intent.getStringExtra("id")
      it.categoryName = it.intent.getStringExtra("title")
      // Unlike the string fields, index keeps its current value of 1 when the extra is absent.
      it.index = it.intent.getIntExtra("index", it.index)
    }
  }
}
