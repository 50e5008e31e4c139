/*
 * Drives the app from its launch screen into the main screen as a returning user, then checks the
 * bottom tabs and the login gate on the member tab. It also checks that back must be pressed twice
 * to exit, and the update flow: the newer version dialog, the apk download handed to the
 * installer, and a save that fails. The @Before reaches the main screen on a test clock, and each
 * test works on that activity through the shared Screens helpers.
 */
package core

import android.Manifest
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.settings.UserPrefs
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.blankj.utilcode.util.PathUtils
import com.welvatro.hm_kajs.R
import com.welvatro.hm_kajs.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Screens
import start.Screens.tapItem
import start.Screens.waitSeconds
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var main: FragmentActivity

    /** The main screen as a returning user reaches it: the splash waits 4 s and opens /main/main. */
    @Before
    fun openMainScreen() {
        // Reading Screens.server first makes the app's client take the stub server's base URL.
        Screens.server
        // The test clock is set before the launch screen is built, so waitSeconds can move the
        // splash timer instead of waiting in real time.
        Screens.useTestClock()
        // firstIn false selects the returning user path, which the assertion below expects to end
        // in MainActivity.
        UserPrefs.firstIn = false
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitSeconds(4)
        main = Screens.next(launch) as FragmentActivity
        assertEquals("com.welvatro.hm_kajs.activity.MainActivity", main.javaClass.name)
    }

    /**
     * Lists the fragments in the main container that are not hidden, so fragments that stay added
     * but hidden for other tabs do not count.
     */
    private fun shown() = main.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && !it.isHidden }.map { it.javaClass.simpleName }

    @Test
    fun tabsSwitchTheMemberTabNeedsLoginAndBackTwiceExits() {
        val bar = main.findViewById<BottomNavigationBar>(R.id.bottom_nav_bar)
        assertEquals(listOf("课程", "商城", "会员"), Screens.texts(bar))
        assertEquals(listOf("CourseFragment"), shown())

        tapItem(bar, "商城")
        assertEquals(listOf("ShopFragment"), shown())

        // Logged out, tapping the member tab must leave the shop tab shown and selected at
        // position 1, and start LoginActivity instead.
        UserPrefs.islogin = false
        tapItem(bar, "会员")
        assertEquals(listOf("ShopFragment"), shown())
        assertEquals(1, bar.currentSelectedPosition)
        assertEquals("com.yzq.module_member.activity.LoginActivity", shadowOf(main).nextStartedActivity.component!!.className)

        main.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** 3 s after opening: storage permission, then the server's newer version and its dialog. */
    private fun updateDialog(): Dialog {
        // Both storage permissions are granted up front, so the update check that starts after 3 s
        // is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        waitSeconds(3)
        var update: Dialog? = null
        Screens.until {
            // The dialog is matched by its version text, since other dialogs may also be on
            // screen.
            update = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && Screens.texts(it.window!!.decorView).contains("发现新版本 1.1.0") }
            update != null
        }
        return update!!
    }

    /** The newer version's dialog, the download and the installer. */
    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        val update = updateDialog()
        assertTrue(Screens.texts(update.window!!.decorView).contains("1. 新增纪念馆留言\n2. 修复已知问题"))

        Screens.tap(update.window!!.decorView, "立即更新")
        waitSeconds(1)
        // The installer start is recognised by the apk MIME type of the next started intent, and
        // peek leaves that intent queued.
        Screens.until { shadowOf(app).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
        val apk = File(PathUtils.getExternalStoragePath(), "kotlinCommon/app.apk")
        // Reads a marker entry out of the saved apk to show the downloaded bytes were written to
        // the expected path, not just that a file exists there.
        val info = java.util.zip.ZipFile(apk).use { z -> z.getInputStream(z.getEntry("assets/stub-version.txt")).reader().readText() }
        assertTrue(info.startsWith("stub update package 1.1.0"))
    }

    /** A download that cannot be saved (a file stands where its folder goes) is reported, and nothing is installed. */
    @Test
    fun aDownloadThatCannotBeSavedIsReportedNotInstalled() {
        // An empty file where the download folder should go makes saving the download fail.
        File(PathUtils.getExternalStoragePath(), "kotlinCommon").writeText("")
        Screens.tap(updateDialog().window!!.decorView, "立即更新")
        waitSeconds(1)
        Screens.until { Screens.dialogTexts().contains("下载出错") }
        // A null from peek means no activity, the installer included, was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
