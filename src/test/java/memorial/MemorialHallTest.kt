/*
 * Drives the memorial hall screens under Robolectric. Each test opens a screen by its ARouter
 * path, waits with Screens.until for data to load, then taps rows and checks which screen, dialog
 * or content follows. Taps on hall rows depend on VIP state, so those tests set the flag on the
 * server and store a login token before opening the hall. Category tests pass index, id and title
 * extras and check the tab, gallery and web content these select. Feedback tests cover the send
 * button's state, submitting, paging and the editor's length limit.
 */
package memorial

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.net.api.ApiServiceModel
import app.settings.UserPrefs
import app.util.json.JsonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.yzq.common.data.media.Photos
import com.yzq.module_guolin.R
import com.yzq.module_guolin.ui.activity.FeedbackActivity
import com.yzq.module_guolin.ui.activity.ImageTxtDetailActivity
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity
import com.yzq.module_guolin.ui.activity.MemoryChildActivity
import com.yzq.module_guolin.ui.view.BaseWebView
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
import org.robolectric.shadows.ShadowToast
import start.Screens
import start.Screens.rows
import start.Screens.started

/** The memorial hall jobs, each opened by its route as the program opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemorialHallTest {

    /**
     * Both setVip and login use this number, so the VIP flag applies to the user whose token is
     * stored.
     */
    private val mobile = "13800000000"

    @Before
    fun server() {
        Screens.server
        // Both calls run before every test. The open helper below calls navigation() with no
        // context.
        Screens.routeFromThisApp()
    }

    /** Logs the seeded user in on the server and keeps its token as the app does. */
    private fun login() {
        UserPrefs.token = runBlocking { ApiServiceModel().login(mobile, "123456") }.user.token
    }

    /** Opens a route as the program does and creates the screen it started. */
    private fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Activity {
        ARouter.getInstance().build(path).also(extras).navigation()
        Screens.idle()
        return started()!!
    }

    /**
     * The view matched by id differs by row type, such as a category header or a child title.
     * first throws if no visible row shows the title.
     */
    private fun row(list: RecyclerView, title: String, id: Int) =
        rows(list).first { it.findViewById<TextView>(id)?.text?.toString() == title }

    private fun hall(): MemorialHallMainListActivity {
        val hall = open("/guolin/mainList") as MemorialHallMainListActivity
        // The test waits for hall data, so rows exist before any lookup.
        Screens.until { hall.adapter.data.isNotEmpty() }
        return hall
    }

    @Test
    fun vipOpensTheCategoryOfARow() {
        // For a VIP user, a category's more button opens the category screen directly with its id
        // and name, and no dialog appears.
        Screens.server.setVip(mobile, true)
        login()
        val hall = hall()
        val recy = hall.findViewById<RecyclerView>(R.id.recy)
        row(recy, "影像资料", R.id.tv_category).findViewById<View>(R.id.category_more).performClick()
        Screens.idle()
        assertNull(Screens.dialog())
        val category = started() as MemoryChildActivity
        assertEquals("2", category.categoryId)
        assertEquals("影像资料", category.categoryName)
    }

    @Test
    fun nonVipGetsTheVipDialogButReachesFeedback() {
        Screens.server.setVip(mobile, false)
        login()
        val hall = hall()
        val recy = hall.findViewById<RecyclerView>(R.id.recy)
        // For a non-VIP user, a content-row tap shows the VIP dialog and starts nothing. The
        // feedback category still opens after the dialog is dismissed.
        row(recy, "珍贵照片", R.id.tv_child_title).findViewById<View>(R.id.layout_img_txt_content).performClick()
        Screens.idle()
        assertTrue(Screens.texts(Screens.dialog()!!.window!!.decorView).contains("开通VIP"))
        assertNull(started())
        Screens.dialog()!!.dismiss()
        row(recy, "观众留言", R.id.tv_category).findViewById<View>(R.id.category_more).performClick()
        Screens.idle()
        assertTrue(started() is FeedbackActivity)
    }

    @Test
    fun categoryOpensAtTheTabAndAGalleryTapPreviewsThatPhoto() {
        // Extra index 2 ends on pager item 1, as asserted below, so index counts tabs from 1.
        val category = open("/goulin/category") { it.withInt("index", 2).withString("id", "2").withString("title", "影像资料") }
        val pager = category.findViewById<ViewPager2>(R.id.view_pager)
        Screens.until { pager.adapter != null }
        val tabs = category.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("珍贵照片", "纪录影片", "纪念活动"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, pager.currentItem)
        Screens.idle()
        val gallery = category.findViewById<RecyclerView>(R.id.imgs_recyclerView)
        // Tapping the second gallery image passes index 1 and the whole photo list as JSON in
        // content.
        rows(gallery)[1].findViewById<View>(R.id.iv_img).performClick()
        Screens.idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(1, intent.getIntExtra("index", -1))
        val photos = JsonUtils.fromJson(intent.getStringExtra("content"), Photos::class.java)!!
        assertEquals(listOf("青年时期", "行医岁月"), photos.list.map { it.name })
    }

    /** Opened by its route with no extras, the screen shows its default category, "1". */
    @Test
    fun categoryWithoutExtrasShowsTheFirstCategory() {
        val category = open("/goulin/category")
        Screens.until { category.findViewById<ViewPager2>(R.id.view_pager).adapter != null }
        Screens.idle()
        // The test idles after the adapter appears, so the web view's last loadDataWithBaseURL
        // call has happened before its data is read.
        val html = shadowOf(category.findViewById<BaseWebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("一生致力于医学事业"))
    }

    @Test
    fun articleRowOpensTheImageTextDetail() {
        val category = open("/goulin/category") { it.withString("id", "3").withString("title", "纪念文章") }
        val pager = category.findViewById<ViewPager2>(R.id.view_pager)
        Screens.until { pager.adapter != null }
        Screens.idle()
        // Category id 3 hides the tab layout. Its list rows open the image-text detail, which
        // shows the article title and web content.
        assertEquals(View.GONE, category.findViewById<View>(R.id.tab_layout).visibility)
        val list = category.findViewById<RecyclerView>(R.id.media_recyclerView)
        row(list, "怀念恩师", R.id.tv_course_title).findViewById<View>(R.id.layout_course).performClick()
        Screens.idle()
        val detail = started() as ImageTxtDetailActivity
        assertEquals("怀念恩师", detail.findViewById<TextView>(R.id.title_name).text.toString())
        val html = shadowOf(detail.findViewById<BaseWebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("先生治学严谨"))
    }

    @Test
    fun feedbackListsAndSubmitsThenClearsTheEditor() {
        login()
        val feedback = open("/guolin/feedback") as FeedbackActivity
        Screens.until { feedback.adapter.data.isNotEmpty() }
        val send = feedback.findViewById<View>(R.id.iv_send)
        val editor = feedback.findViewById<TextView>(R.id.editor)
        // Send is disabled while the editor is empty and is enabled as soon as text is set.
        assertFalse(send.isEnabled)
        editor.text = "纪念馆很好"
        assertTrue(send.isEnabled)
        send.performClick()
        // One second of clock passes after the tap before the test waits for the editor to clear.
        Screens.waitSeconds(1)
        Screens.until { editor.text.isEmpty() }
        // utilcode's ToastUtils puts the text in its own view
        assertEquals("提交成功", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    /** The next page starts after the oldest row shown, so paging repeats no row. */
    @Test
    fun loadMoreContinuesAfterTheLastRow() {
        login()
        // Twenty extra entries make sure the first load fills a page and a next page exists.
        runBlocking { repeat(20) { ApiServiceModel().addFeedback("留言$it") } }
        val feedback = open("/guolin/feedback") as FeedbackActivity
        Screens.until { feedback.adapter.data.size >= 20 }
        // Load-more is called directly, without scrolling. Any id repeated across the two pages
        // would make the distinct list differ.
        feedback.onLoadMoreRequested()
        Screens.until { feedback.adapter.data.size > 20 }
        val ids = feedback.adapter.data.map { it.feedbackItem!!.id }
        assertEquals(ids.distinct(), ids)
    }

    /** The limit counts every character, blanks too, and only non-blank text enables send. */
    @Test
    fun editorKeepsAtMost500CharactersAndBlankTextCannotBeSent() {
        val feedback = open("/guolin/feedback")
        val editor = feedback.findViewById<TextView>(R.id.editor)
        // Two blanks plus 500 characters is 502 characters, and the editor keeps only 500.
        editor.text = "  " + "念".repeat(500)
        assertEquals(500, editor.text.length)
        // Three blanks leave send disabled, even though the text is not empty.
        editor.text = "   "
        assertFalse(feedback.findViewById<View>(R.id.iv_send).isEnabled)
    }
}
