/*
 * Labels each tab from the activity's tab item at the same position, so tabItems must cover every
 * tab position.
 */
package shop.ui.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.shop_module.activity.OrderListActivity

class OrderTabConfigurator(private val activity: OrderListActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.tabItems[position].txt
    }
}
