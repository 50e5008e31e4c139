/*
 * Keeps one lazily built instance of each of three tab fragments, plus a list for caching created
 * fragments.
 */
package com.welvatro.hm_kajs.view_model

import com.yzq.course_module.ui.fragment.CourseFragment
import com.yzq.lib_base.ui.BaseFragment
import com.yzq.lib_base.view_model.BaseViewModel
import com.yzq.module_member.fragment.MemberFragment
import com.yzq.shop_module.fragment.ShopFragment

class MainViewModel : BaseViewModel() {


    /**
     * Built on first access and reused afterwards.
     */
    val courseFragment by lazy { CourseFragment() }
    val shopFragment by lazy { ShopFragment() }
    val memberFragment by lazy { MemberFragment() }

    //创建并暂存Fragment
    val fragments = arrayListOf<BaseFragment>()

}
