/*
 * Drives the member center screen. On data init it asks UserViewModel for the user info, wires
 * each header and menu entry to its click listener, and binds three view-model LiveData streams to
 * observers. Payment and profile-change events re-run initData, so the user info is requested
 * again after either. Listeners and observers that take the fragment receive it;
 * GeneralizeClickListener, MyIntegralClickListener and OrderInfoObserver.instance are passed as
 * shared objects without it.
 */
package com.yzq.module_member.fragment

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.event.EventMessage
import app.member.listener.AddressListClickListener
import app.member.listener.CollectGoodsClickListener
import app.member.listener.CompleteUserInfoClickListener
import app.main.member.listener.ContactUsClickListener
import app.member.listener.GeneralizeClickListener
import app.member.listener.MyCourseClickListener
import app.member.listener.MyIntegralClickListener
import app.member.listener.OrderInfoObserver
import app.member.listener.OrderListClickListener
import app.member.listener.SettingClickListener
import app.member.listener.SignInObserver
import app.member.listener.MemberUserInfoObserver
import app.member.listener.VipClickListener
import app.member.listener.SignInClickListener
import com.blankj.utilcode.util.BarUtils
import com.yzq.lib_base.ui.BaseMvvmFragment
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * @title : 用户个人中心
 */
class MemberFragment : BaseMvvmFragment<UserViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_member
    }


    /**
     * Also the refresh entry point: onEventMainThread calls it again, and each call issues a new
     * fetchUserInfo request.
     */
    override fun initData() {
        super.initData()
        model.fetchUserInfo()
    }

    /**
     * Uses requireView(), so it must run while the fragment's view exists; outside that window
     * requireView() throws IllegalStateException.
     */
    override fun initListeners() {
        // Adds a top margin equal to the status bar height so the header is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(requireView().findViewById<ConstraintLayout>(R.id.layout_header))
        requireView().findViewById<AppCompatTextView>(R.id.tv_set).setOnClickListener(SettingClickListener(this))
        requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setOnClickListener(SignInClickListener(this))
        requireView().findViewById<HorizontalTextView>(R.id.htv_person_info).setOnClickListener(CompleteUserInfoClickListener(this))
        requireView().findViewById<HorizontalTextView>(R.id.htv_vip).setOnClickListener(VipClickListener(this))
        requireView().findViewById<HorizontalTextView>(R.id.htv_my_course).setOnClickListener(MyCourseClickListener(this))
        requireView().findViewById<HorizontalTextView>(R.id.htv_contact_us).setOnClickListener(ContactUsClickListener(this))
        // Passed as objects rather than constructed with the fragment, so these two listeners get
        // no fragment reference.
        requireView().findViewById<HorizontalTextView>(R.id.htv_generalize).setOnClickListener(GeneralizeClickListener)
        requireView().findViewById<HorizontalTextView>(R.id.htv_my_integral).setOnClickListener(MyIntegralClickListener)
        requireView().findViewById<HorizontalTextView>(R.id.htv_shop_order).setOnClickListener(OrderListClickListener(this))
        requireView().findViewById<HorizontalTextView>(R.id.htv_receiving_address).setOnClickListener(AddressListClickListener(this))
        requireView().findViewById<HorizontalTextView>(R.id.my_collect_shop).setOnClickListener(CollectGoodsClickListener(this))
    }

    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }

    /**
     * Observers are bound with the fragment as lifecycle owner, so they receive updates only while
     * it is at least started.
     */
    override fun observeData() {
        // 绑定用户信息
        model.userInfoLiveData.observe(this, MemberUserInfoObserver<Any>(this))
        // 微信支付信息
        model.weChatPayInfoLiveData.observe(this, OrderInfoObserver.instance)
        // 标记
        model.signedInLiveData.observe(this, SignInObserver<Any>(this))
    }


    // 消息通知
    override fun onEventMainThread(msg: EventMessage) {
        super.onEventMainThread(msg)
        // Only these two event types trigger a reload; any other type is ignored after the base
        // handling.
        when (msg.type) {
            "payChanged" -> { // 支付过了
                initData()
            }
            "changeUserInfo" -> { // 改变userInfo
                initData()
            }
            else -> {
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
