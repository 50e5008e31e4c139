/*
 * Checks VIP payment against the stub server. WeChat and Alipay pay info must come back filled in,
 * yet the vip level stays 0 because nothing reports a payment. It reads 1 only after the server
 * flags the account as VIP directly.
 */
package app.net

import app.net.api.ApiServiceModel
import app.settings.UserPrefs
import com.yzq.lib_base.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class VipPayTest {
    private val api = ApiServiceModel()

    @Before
    fun server() {
        TestServer.server
    }

    /** Pay info is issued as UserViewModel asks for it, but no payment arrives, so the user stays non-VIP. */
    @Test
    fun vipStaysUnpaidAfterPayInfo() = runBlocking {
        // Logs in the seeded account and stores its token in UserPrefs before the pay and user
        // info calls.
        UserPrefs.token = api.login("13800000000", "123456").user.token
        val vip = api.getVipList().vipinfos.first()
        // The pay type goes as a string, and the second argument differs between the calls: "2"
        // for the WeChat request and "1" for the Alipay request.
        val wx = api.getWeChatPayInfo(vip.payType.toString(), "2", vip.vipId).wxPayInfo
        assertTrue(wx.prepayid.isNotEmpty() && wx.paySign.isNotEmpty())
        val ali = api.getAliPayInfo(vip.payType.toString(), "1", vip.vipId).aliPayInfo
        assertTrue(ali.orderInfo.isNotEmpty())
        assertEquals(0, api.getUserInfo().user.vipLevel)
        TestServer.server.setVip("13800000000", true)
        assertEquals(1, api.getUserInfo().user.vipLevel)
        // Clears the flag again, because the server is shared by every test in the run.
        TestServer.server.setVip("13800000000", false)
    }
}
