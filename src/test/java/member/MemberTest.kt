/*
 * Drives the member screens end to end under Robolectric. Each test either registers and logs a
 * user in directly through ApiServiceModel, or goes through the screens, against the server held
 * by Screens. It then opens a screen by its ARouter path, types and clicks, and asserts on field
 * errors, toasts, dialogs and UserPrefs. Server replies come back asynchronously, so every action
 * is followed by Screens.idle() or by until, which steps the main looper's clock until a condition
 * holds. Launched screens are read back from the shadow application's started-activity queue.
 * UserPrefs is global, so each test sets the login state it needs before opening anything.
 */
package member

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.event.EventBus
import app.core.event.EventMessage
import app.member.listener.AvatarCompleteClickListener
import app.member.listener.AvatarPickedAction
import app.net.api.ApiServiceModel
import app.settings.UserPrefs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.module_member.R
import com.yzq.module_member.activity.CompleteUserInfoActivity
import com.yzq.module_member.activity.GeneralizeActivity
import com.yzq.module_member.activity.LoginActivity
import com.yzq.module_member.activity.MyIntegralActivity
import com.yzq.module_member.activity.SettingActivity
import com.yzq.module_member.activity.VipActivity
import com.yzq.module_member.fragment.MemberFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens
import start.Screens.dialog
import start.Screens.dialogTexts
import start.Screens.rows
import start.Screens.started
import start.Screens.tapItem
import start.Screens.text
import start.Screens.toast
import start.Screens.waitSeconds
import java.io.File
import java.util.concurrent.TimeUnit

/** The member jobs, each opened by its route (or tab) as the program opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {

    @Before
    fun server() {
        // Screens.server is read only for its side effect, so the server is set up before any API
        // call in the test.
        Screens.server
        Screens.useTestClock()
    }

    /**
     * runBlocking waits for both suspend calls, so the account exists on the server when the test
     * goes on. The code passed to register is whatever the server last issued for that number.
     */
    private fun register(mobile: String, pwd: String = "abc123") = runBlocking {
        val api = ApiServiceModel()
        api.getVerifyCode(mobile)
        api.register(mobile, pwd, Screens.server.lastSmsCode(mobile))
    }

    /** A new user, logged in as the login screen leaves it. */
    private fun loggedIn(mobile: String) {
        register(mobile)
        // Stores the token, account and login flag directly in UserPrefs. Screens opened after
        // this start out logged in with a token the server accepts.
        UserPrefs.token = runBlocking { ApiServiceModel().login(mobile, "abc123") }.user.token
        UserPrefs.account = mobile
        UserPrefs.islogin = true
    }

    /** Idles the main looper (its clock too: the loading launcher waits a second) until [done]. */
    private fun until(done: () -> Boolean) {
        // Runs up to 300 rounds of 100 ms of looper time plus a 20 ms real sleep, about 30 s of
        // looper time in all, so background replies can post back. On timeout, the error includes
        // the latest toast and dialog texts to show what the screen showed instead.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; toast: ${toast()}, dialog: ${dialogTexts()}")
    }

    private fun open(path: String, extras: (Postcard) -> Unit = {}): Activity {
        // navigation is given the application context. idle lets the launch run, and started()!!
        // fails at once if no activity was created.
        ARouter.getInstance().build(path).also(extras).navigation(RuntimeEnvironment.getApplication())
        Screens.idle()
        return started()!!
    }

    /**
     * Pops the next intent the application recorded, so each call uses one up. The tests use it
     * for launches that are only checked by action or class name.
     */
    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun click(activity: Activity, id: Int) {
        // performClick runs the listener synchronously, and idle then runs anything the listener
        // posted.
        activity.findViewById<View>(id).performClick()
        Screens.idle()
    }

    /**
     * Only sets the text. Validation happens on the next click, so no idling is needed here.
     */
    private fun edit(activity: Activity, id: Int, text: String) = activity.findViewById<TextInputEditText>(id).setText(text)

    /**
     * Returns null when the layout shows no error. The tests use this to check that an earlier
     * field error was cleared.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun loginChecksInOrderShowsServerErrorAndOpensMainCleared() {
        register("13900000001")
        // The saved account is expected to prefill the phone field when the screen opens.
        UserPrefs.account = "13900000001"
        val login = open("/member/login")
        assertEquals("13900000001", text(login, R.id.input_phone_number))

        // With the phone emptied and the agreement unchecked, the agreement toast appears and no
        // field error is set. This shows the agreement is checked before any field.
        edit(login, R.id.input_phone_number, "")
        click(login, R.id.btn_login)
        until { toast() == "请先同意用户协议和隐私政策" }
        assertNull(error(login, R.id.input_layout_phone_number))

        // Once the agreement is ticked, the phone is checked before the password, and each click
        // shows only the first failing field's error.
        login.findViewById<CheckBox>(R.id.rab_user_agreement).isChecked = true
        click(login, R.id.btn_login)
        assertEquals("您未输入手机号码，请检查", error(login, R.id.input_layout_phone_number))
        assertNull(error(login, R.id.input_layout_pwd))
        edit(login, R.id.input_phone_number, "13900000001")
        click(login, R.id.btn_login)
        assertNull(error(login, R.id.input_layout_phone_number))
        assertEquals("您未输入登录密码，请检查", error(login, R.id.input_layout_pwd))

        // A wrong password reaches the server, and the server's error comes back in a dialog. The
        // login flag stays false.
        edit(login, R.id.input_pwd, "wrong1")
        click(login, R.id.btn_login)
        until { "密码错误" in dialogTexts() }
        dialog()!!.dismiss()
        assertFalse(UserPrefs.islogin)

        // The agreement link starts a VIEW intent rather than an in-app screen.
        click(login, R.id.tv_user_agreement)
        assertEquals(Intent.ACTION_VIEW, startedIntent()!!.action)

        edit(login, R.id.input_pwd, "abc123")
        click(login, R.id.btn_login)
        // Login is asynchronous, so the test waits for the flag and then idles again so the
        // main-screen launch is recorded.
        until { UserPrefs.islogin }
        assertTrue(UserPrefs.token.isNotEmpty())
        Screens.idle()
        val main = startedIntent()!!
        assertEquals("com.welvatro.hm_kajs.activity.MainActivity", main.component!!.className)
        // The main screen is launched with CLEAR_TASK, so the login screen does not stay behind
        // it.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun registerSendsCodeCountsDownChecksAndRefillsLogin() {
        // An empty saved account leaves the phone field empty, so the refill checked at the end
        // can only come from registration.
        UserPrefs.account = ""
        val login = open("/member/login")
        click(login, R.id.tv_register)
        val reg = started()!!

        // Asking for a code with no phone number sets the phone error instead of calling the
        // server.
        click(reg, R.id.tv_verify_code)
        assertEquals("手机号未填写，请检查", error(reg, R.id.input_layout_phone_number))
        edit(reg, R.id.input_phone_number, "13900000002")
        click(reg, R.id.tv_verify_code)
        until { toast() == "验证码获取成功，请注意查收" }
        // waitSeconds(0) lets the first countdown tick show: the button reads 60s and is disabled.
        // After 60 more seconds it shows its label again and is enabled.
        waitSeconds(0)
        assertEquals("重新获取 60s", text(reg, R.id.tv_verify_code))
        assertFalse(reg.findViewById<View>(R.id.tv_verify_code).isEnabled)
        waitSeconds(60)
        assertEquals("获取验证码", text(reg, R.id.tv_verify_code))
        assertTrue(reg.findViewById<View>(R.id.tv_verify_code).isEnabled)

        click(reg, R.id.btn_register)
        assertEquals("验证码未填写，请检查", error(reg, R.id.input_layout_verify))
        edit(reg, R.id.input_verify_code, Screens.server.lastSmsCode("13900000002"))
        click(reg, R.id.btn_register)
        assertEquals("密码未填写，请检查", error(reg, R.id.input_layout_pwd))
        // Five characters, a hyphen, and thirteen characters each break the 6-12
        // letters-and-digits rule. Each bad value is passed as the assertion message, so a failure
        // names the input that slipped through.
        for (bad in listOf("abc12", "abc-123", "abcdefghijk12")) {
            edit(reg, R.id.input_pwd, bad)
            click(reg, R.id.btn_register)
            assertEquals(bad, "密码为6-12位字母数字组成，请检查", error(reg, R.id.input_layout_pwd))
        }
        edit(reg, R.id.input_pwd, "abc123")
        // A valid password clears that field's error, and the mismatch error moves to the confirm
        // field.
        edit(reg, R.id.input_sure_pwd, "abc124")
        click(reg, R.id.btn_register)
        assertNull(error(reg, R.id.input_layout_pwd))
        assertEquals("两次密码输入不一致，请检查", error(reg, R.id.input_layout_sure_pwd))

        edit(reg, R.id.input_sure_pwd, "abc123")
        click(reg, R.id.btn_register)
        // On success the register screen finishes, and the still-open login screen receives the
        // new number. The closing direct login uses the chosen password.
        until { toast() == "注册成功" }
        assertTrue(reg.isFinishing)
        assertEquals("13900000002", text(login, R.id.input_phone_number))
        runBlocking { ApiServiceModel().login("13900000002", "abc123") }
    }

    @Test
    fun setPasswordChangesItOnTheServerAndLeadsToLogin() {
        register("13900000003")
        val set = open("/member/setPwd")
        // The screen on this route is expected to carry the change-password title.
        assertEquals("修改密码", text(set, R.id.tv_title))
        edit(set, R.id.input_phone_number, "13900000003")
        click(set, R.id.tv_verify_code)
        until { toast() == "验证码获取成功，请注意查收" }
        // As on registration, a successful code request disables the code button.
        assertFalse(set.findViewById<View>(R.id.tv_verify_code).isEnabled)

        edit(set, R.id.input_verify_code, Screens.server.lastSmsCode("13900000003"))
        edit(set, R.id.input_pwd, "new456")
        // An empty confirm field stops the request and shows the confirm error.
        click(set, R.id.btn_sure)
        assertEquals("确认密码未填写，请检查", error(set, R.id.input_layout_sure_pwd))
        edit(set, R.id.input_sure_pwd, "new456")
        click(set, R.id.btn_sure)
        until { "密码修改设置成功，请重新登录" in dialogTexts() }
        (dialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the success dialog is expected to open the login screen. The final direct
        // login uses the new password.
        Screens.idle()
        assertEquals(LoginActivity::class.java.name, startedIntent()!!.component!!.className)
        runBlocking { ApiServiceModel().login("13900000003", "new456") }
    }

    @Test
    fun memberTabSignsInDialsServiceAndReloadsOnPayChanged() {
        loggedIn("13900000004")
        val main = open("/main/main") as AppCompatActivity
        // Tab index 2 shows the member fragment. single() fails unless exactly one MemberFragment
        // is attached.
        main.findViewById<BottomNavigationBar>(R.id.bottom_nav_bar).selectTab(2)
        Screens.idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MemberFragment>().single()
        // On timeout, the error adds the view model's state message, the fragment's view and the
        // token. These help tell a failed request apart from a missing view or missing login.
        try { until { tab.viewModel.userInfoLiveData.value != null } } catch (e: AssertionError) { throw AssertionError("${e.message}; state ${tab.viewModel.viewState.value?.getMessage()} ${tab.view} ${UserPrefs.token}") }
        val sign = tab.requireView().findViewById<TextView>(R.id.tv_sign)
        // A fresh user has not signed in and is not VIP.
        assertEquals("签到", sign.text.toString())
        assertFalse(UserPrefs.isVip)

        // After signing in, the button shows the signed-in text and is disabled.
        sign.performClick()
        until { toast() == "签到成功" }
        assertEquals("已签到", sign.text.toString())
        assertFalse(sign.isEnabled)

        // The contact row starts a DIAL intent with a fixed number, so nothing is called.
        tab.requireView().findViewById<View>(R.id.htv_contact_us).performClick()
        val dial = startedIntent()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:400-800-1234"), dial.data)

        // Setting VIP on the server and posting payChanged makes the tab reload the user, and that
        // reload updates UserPrefs.isVip.
        Screens.server.setVip("13900000004", true)
        EventBus.post(EventMessage("payChanged"))
        until { UserPrefs.isVip }

        tab.requireView().findViewById<View>(R.id.htv_vip).performClick()
        Screens.idle()
        assertEquals(VipActivity::class.java.name, startedIntent()!!.component!!.className)
    }

    @Test
    fun profileSendsEachChangeAndReloads() {
        loggedIn("13900000005")
        val info = open("/member/completeUserInfo") as CompleteUserInfoActivity
        until { info.viewModel.userInfoLiveData.value != null }

        // The name is edited through an input dialog. The row shows the new content once the user
        // is reloaded.
        click(info, R.id.htv_real_name)
        val input = dialog() as MaterialDialog
        input.getInputField().setText("张三")
        input.getActionButton(WhichButton.POSITIVE).performClick()
        until { info.findViewById<HorizontalTextView>(R.id.htv_real_name).getContent() == "张三" }

        // A small 2048-byte file of the bytes 0 to 255 repeated is handed straight to the pick
        // action, bypassing the photo picker.
        val picture = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        AvatarPickedAction(AvatarCompleteClickListener(info))(arrayListOf(Photo("avatar.jpg", Uri.fromFile(picture), picture.path, picture.length(), "image/jpeg")))
        until { info.viewModel.userInfoLiveData.value!!.avatar.isNotEmpty() }
        val small = info.viewModel.userInfoLiveData.value!!.avatar

        // Noise pixels, each forced opaque by the 0xFF alpha, keep a 1200x1200 JPEG at quality 100
        // above 100000 bytes, as the assertion checks.
        val noise = Bitmap.createBitmap(IntArray(1200 * 1200) { (it * 2654435761L).toInt() or (0xFF shl 24) }, 1200, 1200, Bitmap.Config.ARGB_8888)
        val big = File.createTempFile("avatar", ".jpg").apply { outputStream().use { noise.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        assertTrue(big.length() > 100000)
        AvatarPickedAction(AvatarCompleteClickListener(info))(arrayListOf(Photo("big.jpg", Uri.fromFile(big), big.path, big.length(), "image/jpeg")))
        // The test waits until the avatar differs from the first upload. The compressor's result
        // path must differ from the picked file, which shows the big picture was compressed before
        // upload.
        until { info.viewModel.userInfoLiveData.value!!.avatar != small }
        assertTrue(info.compressImgViewModel.resultLiveData.value!! != big.path)
        // The name set earlier is read back from the server as nickname.
        assertEquals("张三", runBlocking { ApiServiceModel().getUserInfo() }.user.nickname)
    }

    @Test
    fun vipPlansOpenThePaySheetAndCreateTheOrderUnpaid() {
        loggedIn("13900000006")
        val vip = open("/member/vip") as VipActivity
        until { vip.vipAdapter.data.isNotEmpty() }
        val row = rows(vip.findViewById(R.id.recy)).first()
        // The first plan row offers to open the plan and shows a price label.
        assertEquals("立即开通", row.findViewById<TextView>(R.id.tv_vip_status).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_vip_price).text.startsWith("价格："))

        row.performClick()
        Screens.idle()
        val sheet = dialog()!!
        // Choosing the Alipay entry in the sheet fetches order info. The server user's vipLevel
        // stays 0 because no payment is made.
        tapItem(sheet.window!!.decorView, "支付宝")
        until { vip.viewModel.aliPayInfoLiveData.value != null }
        assertTrue(vip.viewModel.aliPayInfoLiveData.value!!.aliPayInfo.orderInfo.isNotEmpty())
        assertEquals(0, runBlocking { ApiServiceModel().getUserInfo() }.user.vipLevel)
    }

    @Test
    fun pointsAndPromotionRecordsPageByLastId() {
        loggedIn("13900000007")
        // Signing in directly first gives the user at least one points record to list.
        runBlocking { ApiServiceModel().sign() }
        // generalizeType 0 opens points details, and 1, used below, opens promotion records.
        val points = open("/member/myIntegral") { it.withInt("generalizeType", 0) } as MyIntegralActivity
        assertEquals("积分详情", text(points, R.id.tv_title))
        until { points.adapter.data.isNotEmpty() }
        // The total shown must equal allScore from the server's reply to getIntegral(0, 20, 0).
        val total = runBlocking { ApiServiceModel().getIntegral(0, 20, 0) }.allScore
        assertEquals(total, text(points, R.id.tv_total_integral))
        val list = points.findViewById<RecyclerView>(R.id.recy)
        // Points earned are shown with a leading plus sign.
        assertTrue(text(rows(list).first(), R.id.tv_integral_record).startsWith("+"))
        val count = points.adapter.data.size
        // The test waits for the end-of-list footer. The row count must not change, so loading
        // more added nothing.
        until { rows(list).any { (it as? TextView)?.text == "没有更多数据了" } }
        assertEquals(count, points.adapter.data.size)

        val records = open("/member/myIntegral") { it.withInt("generalizeType", 1) }
        assertEquals("推广记录", text(records, R.id.tv_title))
        // Promotion records hide the score summary.
        assertEquals(View.GONE, records.findViewById<View>(R.id.score_info_view).visibility)
    }

    /**
     * Covers rows, which are Views. Calls that pass an Activity resolve to the imported
     * Screens.text.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun promotionShowsQrAndSavesItToTheGallery() {
        loggedIn("13900000008")
        // Write permission is granted in advance, so saving does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val promo = open("/member/generalize") as GeneralizeActivity
        // The name line fills in with its prefix only after the user info arrives.
        until { text(promo, R.id.tv_user_name).startsWith("我是") }
        // A long press on the QR code opens a sheet. Choosing save writes the image and shows a
        // success toast.
        promo.findViewById<View>(R.id.layout_qrCode).performLongClick()
        Screens.idle()
        tapItem(dialog()!!.window!!.decorView, "保存图片")
        until { toast() == "图片保存成功" }
    }

    @Test
    fun settingsClearCacheCheckUpdateAboutAndLogout() {
        loggedIn("13900000009")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val settings = open("/member/setting") as SettingActivity
        // The version row is expected to show 1.0.
        assertEquals("当前版本：1.0", settings.findViewById<HorizontalTextView>(R.id.htv_version_updade).getContent())
        // Files named image are written into both the internal and external cache dirs. Clearing
        // the cache must delete both.
        val cached = listOf(File(settings.cacheDir, "image"), File(settings.externalCacheDir, "image")).onEach { it.writeText("x") }
        click(settings, R.id.htv_clear_cache)
        until { toast() == "缓存已清理" }
        assertEquals(listOf(false, false), cached.map { it.exists() })

        // The update check is expected to show a dialog with an update button.
        click(settings, R.id.htv_version_updade)
        until { "立即更新" in dialogTexts() }
        dialog()!!.dismiss()

        // The about screen's privacy link starts a VIEW intent.
        click(settings, R.id.htv_about_app)
        val about = started()!!
        click(about, R.id.htv_privacy_agreement)
        assertEquals(Intent.ACTION_VIEW, startedIntent()!!.action)

        // Logout clears the login flag and the token, then opens the login screen.
        click(settings, R.id.htv_logout)
        until { !UserPrefs.islogin }
        assertEquals("", UserPrefs.token)
        Screens.idle()
        assertEquals(LoginActivity::class.java.name, startedIntent()!!.component!!.className)
    }
}
