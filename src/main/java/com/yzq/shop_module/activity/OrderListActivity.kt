/*
 * Shows orders in five tabs backed by a ViewPager2. Each OrderItemBean in tabItems pairs a status
 * code with a title. Page position i creates an OrderListFragment for tabItems[i], and
 * TabLayoutMediator links tab_layout to those pages through an OrderTabConfigurator built with
 * this activity. A "payChanged" event closes the screen.
 */
package com.yzq.shop_module.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.event.EventMessage
import shop.ui.listener.OrderTabConfigurator
import app.shop.model.OrderItemBean
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.lib_base.ui.BaseActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.fragment.OrderListFragment
import kotlinx.android.synthetic.main.activity_order_list.*

/**
 * @description 订单列表界面
 */
class OrderListActivity : BaseActivity() {


    private val allTabTitle = "全部"
    private val pendingShipTitle = "待发货"
    private val pendingPayTitle = "待付款"
    private val pendingReceiptTitle = "待收货"
    private val completedTitle = "已完成"

    // Order matters, because page and tab position i maps to tabItems[i]. The codes 0 to 3 line up
    // with the status values that OrderListAdapter switches on; for example, position 2 carries
    // code 1, which is pending shipment.
    val tabItems = arrayListOf(OrderItemBean(-1, allTabTitle), OrderItemBean(0, pendingPayTitle), OrderItemBean(1, pendingShipTitle), OrderItemBean(2, pendingReceiptTitle), OrderItemBean(3, completedTitle))

    override fun getLayoutId(): Int = R.layout.activity_order_list

    override fun onEventMainThread(eventMsg: EventMessage) {
        when (eventMsg.message) {
            "payChanged" -> finish()
        }
    }

    override fun initView() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "我的订单")
        view_pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return OrderListFragment(tabItems[position])
            }

            override fun getItemCount(): Int {
                return tabItems.size
            }
        }
        // Keeps one page on each side of the current page alive.
        view_pager.offscreenPageLimit = 1
        // attach() runs after the adapter is set, because the mediator builds tabs from the
        // adapter's item count.
        TabLayoutMediator(tab_layout, view_pager, OrderTabConfigurator(this)).attach()
    }
}
