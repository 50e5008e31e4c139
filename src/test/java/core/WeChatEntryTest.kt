/*
 * Checks the two WeChat callback screens. The pay callback must post "payChanged" on the app's
 * EventBus, open the order list and finish. The share callback must show a toast for the result
 * and finish. Both get their result by calling onResp directly with a response object, as the
 * WeChat SDK would.
 */
package core

import app.core.event.EventBus
import app.core.event.EventMessage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welvatro.hm_kajs.wxapi.WXEntryActivity
import com.welvatro.hm_kajs.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screens

/** Receives the bus messages as the order and member screens do. */
class PayReceiver {
    /**
     * Keeps tags in arrival order, so the test can assert that exactly one message arrived.
     */
    val tags = mutableListOf<String>()
    fun onEventMainThread(msg: EventMessage) {
        tags += msg.tag
    }
}

@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {

    /** The app's client keeps the first base URL it reads: make it the stand-in server's. */
    @org.junit.Before
    fun server() {
        Screens.server
    }

    /** WeChat opens the pay callback and the SDK hands it the result: the screens hear "payChanged" and the order list opens. */
    @Test
    fun payResultPostsPayChangedAndOpensTheOrderList() {
        val receiver = PayReceiver()
        EventBus.register(receiver)
        // Reading Screens.server in @Before fixed the base URL before this screen was built.
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // A cancelled payment is enough here: the test expects payChanged and the order list
        // whatever the result code.
        pay.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // Idling delivers messages and starts that were posted to the main thread before the
        // receiver is unregistered.
        Screens.idle()
        EventBus.unregister(receiver)
        assertEquals(listOf("payChanged"), receiver.tags)
        assertEquals("com.yzq.shop_module.activity.OrderListActivity", shadowOf(pay).nextStartedActivity.component!!.className)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun shareResultIsToldAndTheCallbackCloses() {
        val share = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The share callback takes SendMessageToWX.Resp, the response type for messages sent to
        // WeChat, and reports the cancel as 分享取消.
        share.onResp(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast())
        assertTrue(share.isFinishing)
    }
}
