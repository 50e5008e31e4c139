package com.yzq.common.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.module_member.activity.GuideActivity

/**
 * The screens behind each route path; [register] hands them to the router, one group per first
 * path segment.
 */
object AppRoutes {

    private val routes = mapOf(
        "/member/guide" to GuideActivity::class.java,
    )

    fun register() {
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { atlas[it.key] = RouteMeta.build(RouteType.ACTIVITY, it.value, it.key, group, null, -1, Int.MIN_VALUE) }
            })
        }
    }
}
