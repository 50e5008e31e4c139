/*
 * Robolectric tests of the launch screen under the test clock. On a first run the agreement dialog
 * appears after four seconds, not three; 同意 then leads through the guide to the main screen, while
 * 退出 just finishes. On a later run the launch screen goes straight to the main screen. Each test
 * starts with a fresh clock and firstIn set, so timers and the flag never carry over from another
 * test.
 */
package start

import android.content.Context
import app.settings.UserPrefs
import com.welvatro.hm_kajs.activity.LaunchActivity
import com.welvatro.hm_kajs.activity.MainActivity
import com.yzq.module_member.activity.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun firstRun() {
        Screens.useTestClock()
        UserPrefs.firstIn = true
    }

    @Test
    fun firstRunAgreesAndEntersThroughTheGuide() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        Screens.waitSeconds(3)
        assertNull(Screens.dialog())
        Screens.waitSeconds(1)
        val dialog = Screens.dialog()!!
        assertTrue(Screens.texts(dialog.window!!.decorView).contains("用户服务协议及隐私政策"))
        Screens.tap(dialog.window!!.decorView, "同意")
        val guide = Screens.next(launch)
        assertTrue(guide is GuideActivity)
        assertTrue(launch.isFinishing)
        guide!!.findViewById<android.view.View>(com.yzq.module_member.R.id.layout_container).performClick()
        Screens.idle()
        // Tapping the guide is what clears firstIn, so a later run skips the dialog.
        assertFalse(UserPrefs.firstIn)
        assertTrue(Screens.next(guide) is MainActivity)
    }

    @Test
    fun declineFinishesWithoutGoingOn() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        Screens.waitSeconds(4)
        Screens.tap(Screens.dialog()!!.window!!.decorView, "退出")
        assertTrue(launch.isFinishing)
        assertNull(Screens.next(launch))
    }

    @Test
    fun laterRunGoesStraightToTheMainScreen() {
        UserPrefs.firstIn = false
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        Screens.waitSeconds(4)
        assertNull(Screens.dialog())
        assertTrue(Screens.next(launch) is MainActivity)
        assertTrue(launch.isFinishing)
    }
}
