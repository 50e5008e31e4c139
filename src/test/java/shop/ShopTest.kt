package shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.constant.ParamKeys
import app.net.api.ApiServiceModel
import app.settings.UserPrefs
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.response.Address
import com.yzq.lib_widget.HorizontalEditView
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.AddressListActivity
import com.yzq.shop_module.activity.CartListActivity
import com.yzq.shop_module.activity.CollectGoodsListActivity
import com.yzq.shop_module.activity.ConfirmOrdersActivity
import com.yzq.shop_module.activity.EditAddressActivity
import com.yzq.shop_module.activity.GoodsCategoryActivity
import com.yzq.shop_module.activity.GoodsDetailActivity
import com.yzq.shop_module.activity.OrderDetailsActivity
import com.yzq.shop_module.activity.OrderListActivity
import com.yzq.shop_module.fragment.OrderListFragment
import com.yzq.shop_module.fragment.ShopFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens
import start.Screens.rows
import start.Screens.text
import start.Screens.toast

/** The shop jobs, each opened as the program opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    /**
     * One client for the whole class, used beside the screens to log in, seed addresses, carts,
     * collections and orders, and read the server's state back.
     */
    private val api = ApiServiceModel()

    @Before
    fun login() {
        // The value is not used; reading it only makes sure the server behind Screens.server
        // exists before the login below.
        Screens.server
        // This runs in every test, since Robolectric gives each test a new application while the
        // router keeps the one it first saw.
        Screens.routeFromThisApp()
        UserPrefs.token = runBlocking { api.login("13800000000", "123456") }.user.token
    }

    /**
     * Navigates to a router path after extras has put its arguments on the postcard, runs the main
     * looper, and builds whatever screen was started; the !! fails the test when none was.
     */
    private fun open(path: String, extras: (Postcard) -> Unit = {}): Activity {
        ARouter.getInstance().build(path).also(extras).navigation()
        Screens.idle()
        return started()!!
    }

    /** The screen the program started last, created as Android would; the router may start it from another thread. */
    private fun started(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits up to Screens.until's limit of 200 rounds with a 50 ms sleep each, so at least ten
        // seconds; runCatching swallows the timeout so that no started screen gives null instead
        // of an AssertionError.
        runCatching { Screens.until { app.peekNextStartedActivity() != null } }
        // getNextStartedActivity takes the intent off Robolectric's list, so the same intent is
        // never returned twice.
        val intent: Intent = app.nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Built with the recorded intent so its extras reach the screen; setup() takes it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Turns (goods id, quantity) pairs into a confirm-order request: carts(4 to 1) gives
     * [RequestCart(0, 1, 4)], quantity second and goods id last, with 0 first where the cart test
     * passes a row's carId.
     */
    private fun carts(vararg gidAndNum: Pair<Int, Int>) = ArrayList(gidAndNum.map { RequestCart(0, it.second, it.first) })

    /** Removes the user's addresses on the server, so a test starts with none. */
    private fun noAddresses() = runBlocking {
        // One delete call per address the server lists; an empty list leaves nothing to do.
        api.getAddressList().uas.forEach { api.deleteAddress(it.id) }
    }

    /** The 商城 tab lists each category followed by its goods; a category opens its goods list by its id. */
    @Test
    fun shopTabOpensACategoryWithItsGoods() {
        // A bare AppCompatActivity hosts the fragment, so the shop tab is tested without the main
        // screen around it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shop = ShopFragment()
        // commitNow attaches the fragment at once, so its view exists before the wait below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()
        Screens.until { shop.adapter.data.isNotEmpty() }
        val items = shop.adapter.data
        assertEquals("康复器械", items[0].category.title)
        // The rows after the first header, up to the first row whose itemType is not 1, are that
        // category's goods, in the order the server gives them.
        assertEquals(listOf("握力康复球", "助行器", "弹力带套装"), items.drop(1).takeWhile { it.itemType == 1 }.map { it.goods.gname })
        // Row 0 is the category header; tapping it must start the category screen.
        rows(shop.requireView().findViewById(R.id.recy))[0].performClick()
        Screens.idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Screens.until { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(GoodsCategoryActivity::class.java.name, intent.component!!.className)
        // The default 0 makes a missing extra fail here instead of passing.
        assertEquals(1, intent.getIntExtra(ParamKeys.goodsCategoryId, 0))
        assertEquals("康复器械", intent.getStringExtra(ParamKeys.goodsCategoryTitle))
        val category = Robolectric.buildActivity(GoodsCategoryActivity::class.java, intent).setup().get()
        Screens.until { category.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recy).adapter!!.itemCount > 1 }
    }

    /** Collecting shows the collected state; the sheet keeps the quantity at least 1 and buys that many. */
    @Test
    fun goodsDetailCollectsAndBuysTheChosenQuantity() {
        val detail = open("/shop/goodsDetail") { it.withInt(ParamKeys.goodsId, 3) } as GoodsDetailActivity
        Screens.until { text(detail, R.id.tv_goods_name) == "弹力带套装" }
        // The state is read first because the server may already hold goods 3 as collected; the
        // checks below expect the opposite of whatever it was.
        val wasCollected = detail.vm.collected.value!!
        detail.findViewById<View>(R.id.layout_collect).performClick()
        Screens.until { detail.vm.collected.value == !wasCollected }
        // The label follows the new state: collecting shows 已收藏至我的收藏, un-collecting shows 收藏至我的收藏.
        assertEquals(if (wasCollected) "收藏至我的收藏" else "已收藏至我的收藏", text(detail, R.id.tv_collect_state))
        detail.findViewById<View>(R.id.tv_buy).performClick()
        Screens.idle()
        val sheet = Screens.dialog()!!.window!!.decorView
        // The sheet starts at quantity 1, so reducing is refused with a toast and the number stays
        // 1; one add then makes it 2.
        sheet.findViewById<View>(R.id.tv_reduce).performClick()
        assertEquals("数量在至少为1", toast())
        sheet.findViewById<View>(R.id.tv_add).performClick()
        Screens.idle()
        assertEquals("2", sheet.findViewById<TextView>(R.id.tv_goods_number).text.toString())
        sheet.findViewById<View>(R.id.tv_bottom_sure).performClick()
        Screens.idle()
        val confirm = started() as ConfirmOrdersActivity
        // Buying now sends one request with cart id 0, the chosen quantity 2 and goods id 3.
        assertEquals(listOf(RequestCart(0, 2, 3)), confirm.carts)
    }

    /** The cart totals the checked rows only, sends quantity changes and checks out the checked rows. */
    @Test
    fun cartTotalsCheckedRowsAndChecksThemOut() {
        val detail = open("/shop/goodsDetail") { it.withInt(ParamKeys.goodsId, 1) } as GoodsDetailActivity
        Screens.until { text(detail, R.id.tv_goods_name) == "握力康复球" }
        detail.findViewById<View>(R.id.tv_add_to_cart).performClick()
        Screens.until { toast() == "加入购物车成功" }
        // A second cart row is added straight through the api, so the total checked below must
        // leave an unchecked row out.
        runBlocking { api.addToCart(2, 1) }
        detail.findViewById<View>(R.id.layout_goods_cart).performClick()
        Screens.idle()
        val cart = started() as CartListActivity
        Screens.until { cart.cartListAdapter.data.size >= 2 }
        cart.findViewById<View>(R.id.tv_bottom_sure).performClick()
        // Rows start unchecked, so checking out at once is refused.
        assertEquals("请先选择要购买的商品", toast())
        val recy = cart.findViewById<RecyclerView>(R.id.recy)
        val row = cart.cartListAdapter.data.indexOfFirst { it.gid == 1 }
        rows(recy)[row].performClick()
        val one = cart.cartListAdapter.data[row]
        // Only the checked row counts: the total is its price times its quantity, compared as the
        // text Kotlin string interpolation prints for that product.
        assertEquals("¥${one.currentPrice * one.carNum}", text(cart, R.id.tv_goods_total_price))
        rows(recy)[row].findViewById<View>(R.id.tv_add).performClick()
        Screens.until { cart.cartListAdapter.data[row].carNum == one.carNum + 1 }
        val now = cart.cartListAdapter.data[row]
        assertEquals("¥${now.currentPrice * now.carNum}", text(cart, R.id.tv_goods_total_price))
        cart.findViewById<View>(R.id.tv_bottom_sure).performClick()
        Screens.idle()
        val confirm = started() as ConfirmOrdersActivity
        // Checkout sends the checked row with its cart id, its new quantity and goods id 1.
        assertEquals(listOf(RequestCart(now.carId, now.carNum, 1)), confirm.carts)
    }

    /** Without an address the order can't be submitted; one added from 地址选择 is listed at once, is picked, and the order is created. */
    @Test
    fun confirmOrderNeedsAnAddressThenSubmits() {
        noAddresses()
        val confirm = open("/shop/confirmOrder") { it.withParcelableArrayList(ParamKeys.carts, carts(4 to 1)) } as ConfirmOrdersActivity
        // With no address saved the load still sets a value; the later wait checks for a non-zero
        // id to know that a real address has arrived.
        Screens.until { confirm.vm.address.value != null }
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.htv_add_address).visibility)
        confirm.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请先选择收货信息", toast())
        confirm.findViewById<View>(R.id.htv_add_address).performClick()
        val list = started() as AddressListActivity
        list.findViewById<View>(R.id.tv_add_address).performClick()
        val edit = started() as EditAddressActivity
        edit.vm.address.apply { province = "浙江省"; city = "杭州市"; district = "西湖区" } // as the area picker sets them
        edit.findViewById<HorizontalEditView>(R.id.het_name).setContent("张三")
        edit.findViewById<HorizontalEditView>(R.id.het_tel).setContent("13800000001")
        edit.findViewById<HorizontalEditView>(R.id.het_detail_address).setContent("文三路1号")
        edit.findViewById<View>(R.id.tv_save_and_use).performClick()
        Screens.until { list.addressAdapter.data.size == 1 }
        rows(list.findViewById(R.id.recy))[0].performClick()
        // Picking a row closes the address list and hands the address, now with a server id, to
        // the confirm screen.
        Screens.until { list.isFinishing && confirm.vm.address.value!!.id != 0 }
        assertEquals("收货人:张三", text(confirm, R.id.tv_consignee))
        val before = runBlocking { api.getOrderList(20, -1, 0) }.orders.size
        confirm.findViewById<View>(R.id.tv_submit).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the order request waits a second behind its loading dialog
        Screens.until { runBlocking { api.getOrderList(20, -1, 0) }.orders.size == before + 1 }
    }

    /** The address form checks name, mobile, area and detail in that order, then saves as the default switch says; a tap makes an address the default. */
    @Test
    fun addressFormChecksInOrderAndATapMakesTheDefault() {
        noAddresses()
        // Seeds one default address, so the new one saved below is neither the only address nor
        // the default.
        runBlocking { api.saveAddress(Address(0, "王五", "13800000003", "上海市", "上海市", "黄浦区", "南京路1号", 310101, 1)) }
        val list = open("/shop/addressList") as AddressListActivity
        list.findViewById<View>(R.id.tv_add_address).performClick()
        val edit = started() as EditAddressActivity
        val save = edit.findViewById<View>(R.id.tv_save_and_use)
        save.performClick()
        assertEquals("收货人不能为空", toast())
        edit.findViewById<HorizontalEditView>(R.id.het_name).setContent("李四")
        save.performClick()
        assertEquals("请输入正确的手机号码", toast())
        edit.findViewById<HorizontalEditView>(R.id.het_tel).setContent("13800000002")
        save.performClick()
        assertEquals("请选择所在区域", toast())
        edit.findViewById<View>(R.id.htv_city).performClick()
        Screens.idle()
        // The area picker shows one list per level, three in all; taking the first entry of each
        // gives the area checked below.
        repeat(3) {
            val picker = findList(Screens.dialog()!!.window!!.decorView)!!
            picker.performItemClick(null, 0, 0)
            Screens.idle()
        }
        save.performClick()
        assertEquals("详细地址不能为空", toast())
        edit.findViewById<HorizontalEditView>(R.id.het_detail_address).setContent("长安街1号")
        save.performClick()
        Screens.until { edit.isFinishing && list.addressAdapter.data.size == 2 }
        val saved = list.addressAdapter.data.first { it.name == "李四" }
        assertEquals("北京市/北京市/东城区", "${saved.province}/${saved.city}/${saved.district}")
        assertEquals(0, saved.defaultStatus) // saved with 设为默认地址 off
        // The only address that is not the default is the new one; tapping it in the list makes it
        // the default on the server and closes the list.
        val other = list.addressAdapter.data.indexOfFirst { it.defaultStatus != 1 }
        val id = list.addressAdapter.data[other].id
        rows(list.findViewById(R.id.recy))[other].performClick()
        Screens.until { list.isFinishing }
        assertEquals(id, runBlocking { api.getAddressList() }.uas.first { it.defaultStatus == 1 }.id)
    }

    /** An edited address shows its new text in the list at once; delete asks first, 取消 keeps it and 确定 deletes it. */
    @Test
    fun addressEditShowsAtOnceAndDeleteAsksFirst() {
        noAddresses()
        runBlocking { api.saveAddress(Address(0, "赵六", "13800000004", "江苏省", "南京市", "玄武区", "中山路1号", 320102, 1)) }
        val list = open("/shop/addressList") as AddressListActivity
        val recy = list.findViewById<RecyclerView>(R.id.recy)
        Screens.until { list.addressAdapter.data.size == 1 }
        // Each call taps row 0's edit icon and builds a fresh editor for the same address.
        val edit = { rows(recy)[0].findViewById<View>(R.id.iv_edit_address_icon).performClick(); started() as EditAddressActivity }
        val changed = edit()
        changed.findViewById<HorizontalEditView>(R.id.het_detail_address).setContent("中山路2号")
        changed.findViewById<View>(R.id.tv_save_and_use).performClick()
        Screens.until { rows(recy)[0].findViewById<TextView>(R.id.tv_address).text.toString() == "江苏省 南京市 玄武区 中山路2号" }
        val deleting = edit()
        deleting.findViewById<View>(R.id.tv_delete).performClick()
        Screens.idle()
        assertTrue("确定删除该地址？" in Screens.dialogTexts())
        Screens.tap(Screens.dialog()!!.window!!.decorView, "取消")
        Screens.idle()
        assertEquals(false, deleting.isFinishing)
        assertEquals(1, runBlocking { api.getAddressList() }.uas.size)
        deleting.findViewById<View>(R.id.tv_delete).performClick()
        Screens.idle()
        Screens.tap(Screens.dialog()!!.window!!.decorView, "确定")
        Screens.until { deleting.isFinishing && list.addressAdapter.data.isEmpty() }
        assertEquals(0, runBlocking { api.getAddressList() }.uas.size)
    }

    /**
     * Searches depth-first for the first ListView under root, to reach the area picker's list
     * inside its dialog; it gives null when there is none.
     */
    private fun findList(root: View): ListView? = when (root) {
        is ListView -> root
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findList(root.getChildAt(it)) }
        else -> null
    }

    /** Collected goods: nothing checked is told, edit mode checks a row and un-collects it. */
    @Test
    fun collectedGoodsUncollectTheChecked() {
        runBlocking { api.collect("2", type = 2, status = 1) }
        val list = open("/shop/collectGoodsList") as CollectGoodsListActivity
        Screens.until { list.goodsAdapter.data.any { it.gid == 2 } }
        list.findViewById<View>(R.id.tv_cancel_collect).performClick()
        assertEquals("请先选择要取消收藏的商品", toast())
        list.findViewById<View>(R.id.tv_edit).performClick()
        assertEquals("完成", text(list, R.id.tv_edit))
        rows(list.findViewById(R.id.recy))[list.goodsAdapter.data.indexOfFirst { it.gid == 2 }].performClick()
        list.findViewById<View>(R.id.tv_cancel_collect).performClick()
        Screens.until { list.goodsAdapter.data.none { it.gid == 2 } }
    }

    /** An order awaiting receipt shows in its tab; confirming receipt moves it on, and its detail buys it again. */
    @Test
    fun ordersConfirmReceiptAndDetailBuysAgain() {
        runBlocking { api.saveAddress(Address(0, "王五", "13800000003", "上海市", "上海市", "黄浦区", "南京路1号", 310101, 1)) }
        val addressId = runBlocking { api.getAddressList() }.uas.first { it.defaultStatus == 1 }.id
        val orderId = runBlocking { api.submitOrder(addressId, listOf(RequestCart(0, 1, 1)), 0, 0.0, 0) }.orderId
        Screens.server.setOrderStatus(orderId, 2)
        val orders = open("/shop/orderList") as OrderListActivity
        val pager = orders.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(3, false)
        val decor = orders.window.decorView
        // A ViewPager2 creates its page fragments only while laid out, so the window is measured
        // and laid out at a phone size first.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        Screens.idle()
        // The tab is chosen by its type, not by page index, from the fragments the pager created.
        val tab = orders.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.orderItemBean.type == 2 }
        Screens.until { tab.adapter.data.any { it.orderId == orderId } }
        rows(tab.requireView() as RecyclerView)[tab.adapter.data.indexOfFirst { it.orderId == orderId }].findViewById<View>(R.id.tv_sure_receive).performClick()
        Screens.idle()
        Screens.tap(Screens.dialog()!!.window!!.decorView, "确定")
        Screens.until { tab.adapter.data.none { it.orderId == orderId } }
        val detail = open("/shop/seeOrderDetails") { it.withInt(ParamKeys.orderId, orderId) } as OrderDetailsActivity
        Screens.until { detail.findViewById<View>(R.id.tv_buy_again).visibility == View.VISIBLE }
        assertEquals("收货人:王五", text(detail, R.id.tv_consignee))
        detail.findViewById<View>(R.id.tv_buy_again).performClick()
        val again = started() as ConfirmOrdersActivity
        assertEquals(1, again.carts.single().goodId)
    }
}
