/*
 * Fills the id, title and index fields of a MemoryChildActivity from its intent extras, and keeps
 * each field's current value when its extra is missing.
 */
package com.yzq.module_guolin.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MemoryChildActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as MemoryChildActivity).let {
      // An absent extra keeps the field's current value: id "1", title "" and index 1.
      it.categoryId = it.intent.getStringExtra("id") ?: it.categoryId
      it.categoryName = it.intent.getStringExtra("title") ?: it.categoryName
      // getIntExtra returns the given default when "index" is absent, so unlike the image detail
      // injector, a missing extra never sets a field to null here.
      it.index = it.intent.getIntExtra("index", it.index)
    }
  }
}
