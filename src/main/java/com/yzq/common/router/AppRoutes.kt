/*
 * Registers every activity route with ARouter at runtime. The routes map pairs each path with its
 * activity class. register groups the entries by the first path segment and adds one IRouteGroup
 * per group. Each group's loader fills the router's atlas with a RouteMeta for every path in it.
 * register calls ARouter.getInstance(), so it has to run after ARouter is initialised, and before
 * any navigation to these paths, or the router will not find them.
 */
package com.yzq.common.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.common.ui.ImagePreviewActivity
import com.yzq.module_member.activity.GuideActivity
import com.yzq.module_member.activity.LoginActivity
import com.yzq.module_member.activity.RegisterActivity
import com.yzq.module_member.activity.SetPwdActivity
import com.yzq.module_member.activity.SettingActivity
import com.yzq.module_member.activity.AboutAppActivity
import com.yzq.module_member.activity.CompleteUserInfoActivity
import com.yzq.module_member.activity.VipActivity
import com.yzq.module_member.activity.MyIntegralActivity
import com.yzq.module_member.activity.GeneralizeActivity
import com.yzq.module_guolin.ui.activity.FeedbackActivity
import com.yzq.module_guolin.ui.activity.ImageTxtDetailActivity
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity
import com.yzq.module_guolin.ui.activity.MemoryChildActivity
import com.yzq.shop_module.activity.AddressListActivity
import com.yzq.shop_module.activity.CartListActivity
import com.yzq.shop_module.activity.CollectGoodsListActivity
import com.yzq.shop_module.activity.ConfirmOrdersActivity
import com.yzq.shop_module.activity.EditAddressActivity
import com.yzq.shop_module.activity.GoodsCategoryActivity
import com.yzq.shop_module.activity.GoodsDetailActivity
import com.yzq.shop_module.activity.OrderDetailsActivity
import com.yzq.shop_module.activity.OrderListActivity

/**
 * The screens behind each route path; [register] hands them to the router, one group per first
 * path segment.
 */
object AppRoutes {

    /**
     * Each key must start with a slash followed by a group segment. mapOf keeps insertion order,
     * and a repeated key keeps only the last class.
     */
    private val routes = mapOf(
        "/course/allCourse" to com.yzq.course_module.ui.activity.AllCourseActivity::class.java,
        "/course/courseDetail" to com.yzq.course_module.ui.activity.CourseDetailActivity::class.java,
        "/course/courseQuestion" to com.yzq.course_module.ui.activity.CourseQuestionsActivity::class.java,
        "/course/courseSkills" to com.yzq.course_module.ui.activity.CourseSkillsActivity::class.java,
        "/course/courseSubCategory" to com.yzq.course_module.ui.activity.CourseSubCategoryActivity::class.java,
        "/course/historyRecord" to com.yzq.course_module.ui.activity.HistoryRecordActivity::class.java,
        "/course/hotSearchCourses" to com.yzq.course_module.ui.activity.HotSearchCourseActivity::class.java,
        "/course/msgList" to com.yzq.course_module.ui.activity.MessageListActivity::class.java,
        "/course/myCourse" to com.yzq.course_module.ui.activity.MyCourseActivity::class.java,
        "/course/recommentCourse" to com.yzq.course_module.ui.activity.RecommentCourseActivity::class.java,
        "/course/search" to com.yzq.course_module.ui.activity.SearchCourseActivity::class.java,
        "/course/searchCourseList" to com.yzq.course_module.ui.activity.SearchCourseListActivity::class.java,
        "/course/submitCourseQuestion" to com.yzq.course_module.ui.activity.SubmitQuestionActivity::class.java,
        "/course/submitCourseSkill" to com.yzq.course_module.ui.activity.SubmitMySkillActivity::class.java,
        "/shop/goodsCategory" to GoodsCategoryActivity::class.java,
        "/shop/goodsDetail" to GoodsDetailActivity::class.java,
        "/shop/cartList" to CartListActivity::class.java,
        "/shop/confirmOrder" to ConfirmOrdersActivity::class.java,
        "/shop/addressList" to AddressListActivity::class.java,
        "/shop/editAddress" to EditAddressActivity::class.java,
        "/shop/collectGoodsList" to CollectGoodsListActivity::class.java,
        "/shop/orderList" to OrderListActivity::class.java,
        "/shop/seeOrderDetails" to OrderDetailsActivity::class.java,
        "/guolin/mainList" to MemorialHallMainListActivity::class.java,
        "/goulin/category" to MemoryChildActivity::class.java,
        "/guolin/imagetxt" to ImageTxtDetailActivity::class.java,
        "/guolin/feedback" to FeedbackActivity::class.java,
        "/member/guide" to GuideActivity::class.java,
        "/member/login" to LoginActivity::class.java,
        "/member/register" to RegisterActivity::class.java,
        "/member/setPwd" to SetPwdActivity::class.java,
        "/member/setting" to SettingActivity::class.java,
        "/member/aboutApp" to AboutAppActivity::class.java,
        "/member/completeUserInfo" to CompleteUserInfoActivity::class.java,
        "/member/vip" to VipActivity::class.java,
        "/member/myIntegral" to MyIntegralActivity::class.java,
        "/member/generalize" to GeneralizeActivity::class.java,
        "/common/preview" to ImagePreviewActivity::class.java,
        "/main/main" to com.welvatro.hm_kajs.activity.MainActivity::class.java,
    )

    /**
     * Each call rebuilds the groups from routes, and nothing here stops it from running twice.
     * Every RouteMeta is built as an ACTIVITY with no parameter map, priority -1 and extra
     * Int.MIN_VALUE.
     */
    fun register() {
        // split on "/course/search" gives "", "course" and "search", so index 1 is the group
        // course. A key without a leading slash would use its second segment instead, and a key
        // with no slash at all would throw at index 1.
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { atlas[it.key] = RouteMeta.build(RouteType.ACTIVITY, it.value, it.key, group, null, -1, Int.MIN_VALUE) }
            })
        }
    }
}
