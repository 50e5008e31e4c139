/*
 * Exercises the course module end to end under Robolectric against the stub server. Each test
 * registers a new account, stores its login in UserPrefs, and opens screens either by ARouter path
 * or through MainActivity's 课程 tab. Screens started by the code are taken from the application's
 * started intents and built with Robolectric. Their controllers are kept so a test can close a
 * screen the way Android does and let its closing work reach the server. Results are checked on
 * screen and by querying the server through ApiServiceModel.
 */
package course

import android.Manifest
import android.os.Looper
import java.util.concurrent.TimeUnit
import com.afollestad.materialdialogs.customview.getCustomView
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.constant.ParamKeys
import app.core.event.EventBus
import app.core.event.EventMessage
import app.course.activity.listener.CourseVideoProgressListener
import app.net.api.ApiServiceModel
import app.settings.UserPrefs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvatro.hm_kajs.activity.MainActivity
import com.yzq.common.data.CollectInfo
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.AllCourseActivity
import com.yzq.course_module.ui.activity.CourseDetailActivity
import com.yzq.course_module.ui.activity.CourseQuestionsActivity
import com.yzq.course_module.ui.activity.CourseSkillsActivity
import com.yzq.course_module.ui.activity.CourseSubCategoryActivity
import com.yzq.course_module.ui.activity.HistoryRecordActivity
import com.yzq.course_module.ui.activity.HotSearchCourseActivity
import com.yzq.course_module.ui.activity.MessageListActivity
import com.yzq.course_module.ui.activity.MyCourseActivity
import com.yzq.course_module.ui.activity.RecommentCourseActivity
import com.yzq.course_module.ui.activity.SearchCourseActivity
import com.yzq.course_module.ui.activity.SearchCourseListActivity
import com.yzq.course_module.ui.activity.SubmitMySkillActivity
import com.yzq.course_module.ui.activity.SubmitQuestionActivity
import com.yzq.course_module.ui.fragment.AlreadyBoughtCourseFragment
import com.yzq.course_module.ui.fragment.CourseCategoryFragment
import com.yzq.course_module.ui.fragment.CourseFragment
import com.yzq.course_module.ui.fragment.CourseMainFragment
import com.yzq.course_module.ui.fragment.MyCollectFragment
import com.yzq.course_module.ui.fragment.StudyRecordFragment
import com.yzq.course_module.vm.view_model.CourseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import start.Screens
import start.Screens.dialogTexts
import start.Screens.rows
import start.Screens.text
import start.Screens.toast

/** The course jobs, each opened by its tab or route as the program opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CourseTest {

    /**
     * Talks to the same server the screens use, so tests can seed data before a screen opens and
     * read back what it wrote.
     */
    private val api = ApiServiceModel()

    /** Each test runs as its own new user, logged in as the login screen leaves it. */
    @Before
    fun loggedIn() {
        // Reading Screens.server first makes the app's client use the stub server's base URL.
        Screens.server
        // The test clock has to be in place before any screen starts timers.
        Screens.useTestClock()
        Screens.routeFromThisApp()
        // Storage permissions are granted before any screen asks for them, so no permission prompt
        // gets in the way of a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Derives a phone number from the clock: 139 followed by 10000000 plus (nanoTime / 1000)
        // mod 89999999. For a non-negative clock that is an eight-digit value from 10000000 to
        // 99999998, so each test very likely registers an unused number. Example: a remainder of
        // 12345678 gives 139 followed by 22345678.
        val mobile = "139" + (10000000 + (System.nanoTime() / 1000 % 89999999)).toString()
        runBlocking {
            api.getVerifyCode(mobile)
            api.register(mobile, "abc123", Screens.server.lastSmsCode(mobile))
            // Only the token comes from the API response. The account and the login flag are
            // written next, so UserPrefs ends up holding all three.
            UserPrefs.token = api.login(mobile, "abc123").user.token
        }
        UserPrefs.account = mobile
        UserPrefs.islogin = true
    }

    /**
     * Opens a route the way app code does: ARouter navigation with optional extras, an idle so the
     * start is queued, then the started activity is built and returned.
     */
    private fun open(path: String, extras: (Postcard) -> Unit = {}): Activity {
        ARouter.getInstance().build(path).also(extras).navigation()
        Screens.idle()
        return started()
    }

    /** The screen the program started; the router hands the start to the main thread a moment later. */
    private fun startedIntent(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits until an intent is queued, then takes it off the queue. Each call consumes one
        // start, so the next call waits for a new one.
        Screens.until { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /**
     * Controllers of the activities built by started(), keyed by activity, so leave() can run them
     * down later. Entries are never removed.
     */
    private val screens = mutableMapOf<Activity, ActivityController<Activity>>()

    /**
     * Builds the class named by the next started intent, with that intent, runs it through
     * setup(), and remembers its controller.
     */
    private fun started(): Activity {
        val intent = startedIntent()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { screens[it.get()] = it }.get()
    }

    /** Leaves a screen as Android does when it closes. */
    private fun leave(activity: Activity) {
        // Only activities built by started() can be left; any other activity throws on the !!.
        screens[activity]!!.pause().stop().destroy()
        // Idles after destroy so the work a screen starts while closing, such as saving study
        // progress, gets to run.
        Screens.idle()
    }

    /**
     * The first row whose texts contain the given text; throws when no row matches.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).first { text in Screens.texts(it) }

    private fun confirm() {
        (Screens.dialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Screens.idle()
    }

    /**
     * Sets the text through the edit field, so text watchers such as the one that enables a submit
     * button run as they would for typing.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<AppCompatEditText>(id).setText(text)

    /**
     * The first child fragment of the given type in a host fragment, used to reach the pages a
     * fragment's ViewPager2 creates.
     */
    private fun <T : Fragment> page(host: Fragment, type: Class<T>): T =
        host.childFragmentManager.fragments.filterIsInstance(type).first()

    /** The 课程 tab loads the home (tabs 首页 + one per category) without signing in, shows the badge, and follows "changeTabItem". */
    @Test
    fun courseTabLoadsItsHomeTabsAndBadge() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().first()
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The tabs and the red dot arrive from separate loads, so the wait ends only when both
        // have arrived.
        Screens.until { tabs.tabCount > 0 && tab.requireView().findViewById<View>(R.id.tv_red_point).visibility == View.VISIBLE }
        assertEquals(listOf("首页", "康复训练", "健康饮食"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Opening the tab alone must not trigger a sign-in.
        assertNotEquals("已签到", toast())
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // Posts changeTabItem with the cid of the element at index 1 of categoryLiveData, and the
        // pager is expected to move to page 1.
        EventBus.post(EventMessage("changeTabItem").setData(tab.viewModel.categoryLiveData.value!![1].let { c ->
            com.yzq.course_module.data.MultipleCourseEntity.CourseCategory(cid = c.cid) }))
        assertEquals(1, pager.currentItem)
        tab.requireView().findViewById<View>(R.id.iv_msg_record).performClick()
        // Tapping the message icon must hide the red dot as well as open the message list.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.tv_red_point).visibility)
        assertEquals(MessageListActivity::class.java.name, startedIntent().component!!.className)
    }

    /** 首页 lists banners and categories with their courses; a course opens its detail, 会员签到 signs in (login first when logged out), each entry opens its screen. */
    @Test
    fun homePageListsCoursesAndSignsIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().first()
        // The home page is a child fragment that the course tab's pager creates, so the test waits
        // for it to be attached before looking it up.
        Screens.until { tab.childFragmentManager.fragments.any { it is CourseMainFragment } }
        val home = page(tab, CourseMainFragment::class.java)
        // Courses and banners come from separate requests, so the wait covers both.
        Screens.until { home.adapter.data.isNotEmpty() && home.viewModel.bannerLiveData.value != null }
        assertEquals(2, home.viewModel.bannerLiveData.value!!.size)
        val recy = home.requireView().findViewById<RecyclerView>(R.id.recy)
        row(recy, "手指灵活度训练").performClick()
        Screens.idle()
        val intent = startedIntent()
        assertEquals(CourseDetailActivity::class.java.name, intent.component!!.className)
        // The course id goes as an Int extra; Bundle.getInt returns 0 when the value under that
        // key is of another type, so a String id would fail here.
        assertEquals(1, intent.extras!!.getInt(ParamKeys.courseId))
        home.requireView().findViewById<View>(R.id.category_member_sign).performClick()
        // Logged in, the sign-in button is confirmed only by the 已签到 toast.
        Screens.until { toast() == "已签到" }
        // Each entry button must start its own screen. startedIntent consumes each start, so each
        // check sees only the intent its own tap produced.
        mapOf(R.id.category_hot_search to HotSearchCourseActivity::class.java, R.id.category_all_course to AllCourseActivity::class.java,
            R.id.category_recommend to RecommentCourseActivity::class.java, R.id.category_answer_question to CourseQuestionsActivity::class.java,
            R.id.iv_guolin_jinian to com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity::class.java).forEach { (button, screen) ->
            home.requireView().findViewById<View>(button).performClick()
            assertEquals(screen.name, startedIntent().component!!.className)
        }
        // The banner holds a ViewPager2 whose first child is its internal RecyclerView, and the
        // first of that list's rows is tapped.
        val pages = (home.bannerPager.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        rows(pages)[0].performClick()
        // A banner opens by its path, so the started intent's data must equal that banner's path
        // string.
        assertEquals(home.viewModel.bannerLiveData.value!![0].path, startedIntent().data.toString())
        // Tapping a category's row on the home page switches the course tab's pager to that
        // category, page 2 for 健康饮食.
        row(recy, "健康饮食").performClick()
        assertEquals(2, tab.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // Logged out, the same sign-in button must route to LoginActivity instead.
        UserPrefs.islogin = false
        home.requireView().findViewById<View>(R.id.category_member_sign).performClick()
        assertEquals(com.yzq.module_member.activity.LoginActivity::class.java.name, startedIntent().component!!.className)
    }

    /** A category tab lists its types with courses; a type row opens its sub-category tabs; pull to refresh reloads. */
    @Test
    fun categoryPageListsAndOpensSubCategories() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().first()
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // Pages can only be selected once the pager has an adapter.
        Screens.until { pager.adapter != null }
        // Page 1 is the first category after the 首页 page.
        pager.currentItem = 1
        Screens.until { tab.childFragmentManager.fragments.any { it is CourseCategoryFragment } }
        val category = page(tab, CourseCategoryFragment::class.java)
        Screens.until { category.adapter.data.isNotEmpty() }
        assertEquals("上肢训练", category.adapter.data[0].category.title)
        category.requireView().findViewById<RecyclerView>(R.id.recy).let { row(it, "上肢训练") }.performClick()
        Screens.idle()
        // The type row's tap starts the sub-category screen, whose tabs must be that type's sub
        // categories.
        val sub = started() as CourseSubCategoryActivity
        val subTabs = sub.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("入门", "进阶"), (0 until subTabs.tabCount).map { subTabs.getTabAt(it)!!.text.toString() })
        val before = category.adapter.data.size
        // The refreshing flag is set by hand and the listener is called directly, as a pull would
        // do; the wait ends when the listener's reload turns the flag off.
        category.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        app.course.fragment.listener.CourseCategoryRefreshListener(category).onRefresh()
        Screens.until { !category.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing }
        // A reload replaces the list rather than appending to it, so the size stays the same.
        assertEquals(before, category.adapter.data.size)
    }

    /** Opening loads the course (not a collect toggle); the 音频 tab shows the audio player; the collect button toggles; leaving posts the resume point. */
    @Test
    fun courseDetailLoadsCollectsSharesAndSavesProgress() {
        // The detail screen takes the course id as an Int extra.
        val detail = open("/course/courseDetail") { it.withInt(ParamKeys.courseId, 1).withString("courseTitle", "课程") } as CourseDetailActivity
        Screens.until { text(detail, R.id.tv_title) == "手指灵活度训练" }
        assertEquals("本课程介绍五个手指康复动作。", text(detail, R.id.tv_course_content).trim())
        // After loading, statusLiveData holds false. The server's collection list is also checked
        // empty before the tap, so the single entry found later can only come from the tap.
        assertEquals(false, detail.viewModel.statusLiveData.value)
        detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Tab 1 swaps the players: the audio player shows and the video player is gone.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.audio_player).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.video_player).visibility)
        assertTrue(runBlocking { api.getCollectedCourses(0, 20) }.cs.isEmpty())
        var event: EventMessage? = null
        // Keeps the last message the bus delivers while this object is registered.
        val listener = object { fun onEventMainThread(msg: EventMessage) { event = msg } }
        EventBus.register(listener)
        detail.findViewById<View>(R.id.iv_collect).performClick()
        Screens.until { toast() == "已收藏" }
        EventBus.unregister(listener)
        // The collect tap must post refreshCollect carrying a CollectInfo with collect true, the
        // same message that updates the collection list in the last test.
        assertEquals("refreshCollect", event!!.tag)
        assertTrue((event!!.data as CollectInfo).collect)
        assertEquals(listOf(1), runBlocking { api.getCollectedCourses(0, 20) }.cs.map { it.courseId })
        detail.findViewById<View>(R.id.iv_share).performClick()
        Screens.idle()
        // The share sheet's options are rows of recy_grid inside the dialog's custom view.
        // Choosing 微信好友 must close the sheet.
        row(detail.bottomShareDialog.getCustomView().findViewById(R.id.recy_grid), "微信好友").performClick()
        Screens.idle()
        assertNotEquals(View.VISIBLE, detail.bottomShareDialog.window!!.decorView.visibility)
        // Taking the screen through pause, stop and destroy is what makes it save study progress.
        // The server's study record must then include course 1.
        leave(detail)
        Screens.until { runBlocking { api.getStudyRecord(0, 20) }.cs.any { it.courseId == 1 } }
    }

    /** The trial check as the code reads it: past 5 minutes a course with isVip 0 pauses and asks to open VIP. */
    @Test
    fun trialCheckStopsAtFiveMinutes() {
        val detail = open("/course/courseDetail") { it.withInt(ParamKeys.courseId, 1) } as CourseDetailActivity
        Screens.until { text(detail, R.id.tv_title) == "手指灵活度训练" }
        // The progress listener is built directly on the screen, so progress can be fed without
        // playing media.
        val progress = CourseVideoProgressListener(detail)
        // The third argument, 299000, is one second short of 300000, five minutes in milliseconds,
        // so no dialog may appear yet.
        progress.onProgress(40, 0, 299_000, 600_000)
        Screens.idle()
        assertNull(Screens.dialog())
        // At exactly 300000 the check fires. The 试看完毕 dialog appears and videoPosition keeps
        // 300000, so the five-minute limit includes its boundary.
        progress.onProgress(50, 0, 300_000, 600_000)
        Screens.idle()
        assertTrue(dialogTexts().contains("试看完毕"))
        assertEquals(300_000L, detail.videoPosition)
    }

    /** Questions list with praise and unpraise, each asker's name, and a second page; submitting posts userquestion/addQuestion, says 提交成功 and goes back. */
    @Test
    fun questionsPraiseAndSubmit() {
        // Ten questions are seeded so the list spans more than one page and its end footer can be
        // reached.
        runBlocking { repeat(10) { api.submitQuestion("1", "问题$it") } }
        // This screen takes the course id as a String extra, unlike the detail screen's Int.
        val questions = open("/course/courseQuestion") { it.withString(ParamKeys.courseId, "1").withString("courseTitle", "手指灵活度训练") } as CourseQuestionsActivity
        Screens.until { questions.courseQuestionAdapter.data.isNotEmpty() }
        val first = questions.courseQuestionAdapter.data[0]
        val count = first.praiseCount
        rows(questions.findViewById(R.id.recy))[0].findViewById<View>(R.id.layout_praise).performClick()
        // The adapter's item changes in place as soon as it is tapped; the server's count is then
        // awaited separately.
        assertEquals(count + 1, first.praiseCount)
        Screens.until { runBlocking { api.getCourseQuestions("1", 0, 10) }.qs.first { it.qid == first.qid }.praiseCount == count + 1 }
        // A second tap takes the praise back, returning the server's count to where it started.
        rows(questions.findViewById(R.id.recy))[0].findViewById<View>(R.id.layout_praise).performClick()
        Screens.until { runBlocking { api.getCourseQuestions("1", 0, 10) }.qs.first { it.qid == first.qid }.praiseCount == count }
        val recy = questions.findViewById<RecyclerView>(R.id.recy)
        // An asker's name is shown as 用户 followed by the last four digits of the account.
        assertTrue("用户" + UserPrefs.account.takeLast(4) in Screens.texts(row(recy, "问题0")))
        // Waits until paging reaches its end, marked by the 没有更多数据了 footer in the last row. The
        // adapter must then hold every question the server has, fetched here with a page size of
        // 100.
        Screens.until { "没有更多数据了" in Screens.texts(rows(recy).last()) }
        assertEquals(runBlocking { api.getCourseQuestions("1", 0, 100) }.qs.size, questions.courseQuestionAdapter.data.size)

        val submit = open("/course/submitCourseQuestion") { it.withString(ParamKeys.courseId, "1") } as SubmitQuestionActivity
        // Submit stays disabled until the question field has text.
        assertFalse(submit.findViewById<View>(R.id.tv_submit).isEnabled)
        type(submit, R.id.edt_question, "每次训练多久？")
        assertTrue(submit.findViewById<View>(R.id.tv_submit).isEnabled)
        submit.findViewById<View>(R.id.tv_submit).performClick()
        Screens.until { "提交成功" in dialogTexts() }
        // Confirming the success dialog closes the screen, and the new question must come first on
        // the server's first page.
        confirm()
        assertTrue(submit.isFinishing)
        assertEquals("每次训练多久？", runBlocking { api.getCourseQuestions("1", 0, 10) }.qs[0].content)
    }

    /** Experiences list with praise and a second page; 我的心得 opens the submit screen, which posts userskill/addSkill. */
    @Test
    fun experiencesPraiseAndSubmit() {
        // Ten experiences are seeded for the same course so the list spans pages.
        runBlocking { repeat(10) { api.submitSkill("1", "心得$it") } }
        val skills = open("/course/courseSkills") { it.withString(ParamKeys.courseId, "1").withString("courseTitle", "手指灵活度训练") } as CourseSkillsActivity
        Screens.until { skills.courseSkillAdapter.data.isNotEmpty() }
        val first = skills.courseSkillAdapter.data[0]
        val count = first.praiseCount
        rows(skills.findViewById(R.id.recy))[0].findViewById<View>(R.id.layout_praise).performClick()
        assertEquals(count + 1, first.praiseCount)
        Screens.until { "没有更多数据了" in Screens.texts(rows(skills.findViewById(R.id.recy)).last()) }
        // With every page loaded, the adapter count equals the server's total, fetched with a page
        // size of 100.
        assertEquals(runBlocking { api.getCourseSkills("1", 0, 100) }.userskills.size, skills.courseSkillAdapter.data.size)
        // layout_my_skill starts the submit screen through the router, and started() builds it.
        skills.findViewById<View>(R.id.layout_my_skill).performClick()
        Screens.idle()
        val submit = started() as SubmitMySkillActivity
        type(submit, R.id.edt_skill, "每天坚持很重要")
        submit.findViewById<View>(R.id.tv_submit).performClick()
        Screens.until { "提交成功" in dialogTexts() }
        confirm()
        assertTrue(submit.isFinishing)
        // The new experience must come first on the server's first page.
        assertEquals("每天坚持很重要", runBlocking { api.getCourseSkills("1", 0, 10) }.userskills[0].content)
    }

    /** 全部课程, 热搜课程 and 本周推荐 list their courses; a tap opens the detail with the Int course id. */
    @Test
    fun courseListsOpenTheDetail() {
        val all = open("/course/allCourse") as AllCourseActivity
        Screens.until { all.courseAdapter.data.isNotEmpty() }
        // 全部课程 shows all six seeded courses after the first load.
        assertEquals(6, all.courseAdapter.data.size)
        all.onLoadMoreRequested()
        // The wait ends when the view model's page reaches 6, which marks the load-more as
        // handled. The list stays at six, so that answer added nothing.
        Screens.until { all.viewModel.page == 6 }
        assertEquals(6, all.courseAdapter.data.size)
        row(all.findViewById(R.id.recy), "步态训练基础").performClick()
        Screens.idle()
        // 步态训练基础 must open the detail with course id 3 as an Int.
        assertEquals(3, startedIntent().extras!!.getInt(ParamKeys.courseId))

        val hot = open("/course/hotSearchCourses") as HotSearchCourseActivity
        Screens.until { hot.courseAdapter.data.isNotEmpty() }
        assertEquals("低盐饮食指南", hot.courseAdapter.data[0].title)

        val recommend = open("/course/recommentCourse") as RecommentCourseActivity
        Screens.until { recommend.courseAdapter.data.isNotEmpty() }
        // Recommended courses keep the server's order, not course id order.
        assertEquals(listOf(2, 5, 1, 3), recommend.courseAdapter.data.map { it.courseId })
        recommend.onLoadMoreRequested()
        // Waits until the load-more has been handled and its answer is empty; the four rows must
        // remain.
        Screens.until { recommend.loadType == recommend.loadMoreType && recommend.vm.recommendLiveData.value!!.isEmpty() }
        assertEquals(4, recommend.courseAdapter.data.size)
    }

    /** Search shows hot keywords, keeps the keyword in history and opens its results; history clears after confirm. */
    @Test
    fun searchKeepsHistoryAndOpensResults() {
        // History is kept in UserPrefs as a JSON array string; resetting it to [] starts the test
        // with no keywords.
        UserPrefs.courseHistoryKeywords = "[]"
        val search = open("/course/search") as SearchCourseActivity
        Screens.until { search.hotSearchAdapter.data.isNotEmpty() }
        assertEquals(listOf("训练", "饮食", "平衡"), search.hotSearchAdapter.data)
        type(search, R.id.et_search, "平衡")
        // Searching records the keyword in history and starts the results screen.
        search.findViewById<View>(R.id.tv_search).performClick()
        Screens.idle()
        assertEquals(listOf("平衡"), search.historySearchAdapter.data)
        val results = started() as SearchCourseListActivity
        Screens.until { results.courseAdapter.data.isNotEmpty() }
        assertEquals(listOf("平衡能力提升"), results.courseAdapter.data.map { it.title })
        // As a person would, let the list's own load-more finish first: its answer would otherwise replace the new search's.
        rows(results.findViewById(R.id.recy))
        // loadType equal to loadMoreType with an empty answer means the list's own load-more has
        // run out.
        Screens.until { results.loadType == results.loadMoreType && results.viewModel.courseListLiveData.value!!.isEmpty() }
        type(results, R.id.et_search, "训练")
        // A new search on the results screen replaces its list: 训练 matches more than one course.
        results.findViewById<View>(R.id.tv_search).performClick()
        Screens.until { results.courseAdapter.data.size > 1 }
        assertTrue("手指灵活度训练" in results.courseAdapter.data.map { it.title })

        search.findViewById<View>(R.id.layout_clear_history_search).performClick()
        Screens.idle()
        // Clearing history needs confirming; afterwards the list is empty and its whole section is
        // hidden.
        confirm()
        assertEquals(emptyList<String>(), search.historySearchAdapter.data)
        assertEquals(View.GONE, search.findViewById<View>(R.id.layout_history_search).visibility)
    }

    /** History keeps the newest keyword first, at most 8, without duplicates, across a reload. */
    @Test
    fun searchHistoryIsNewestFirstAndAtMostEight() {
        UserPrefs.courseHistoryKeywords = "[]"
        val vm = CourseViewModel()
        // Loads the empty history saved above before any keyword is added.
        vm.loadSearchHistory()
        (1..9).forEach { vm.addSearchHistory("k$it") }
        // Adding k5 again must leave the order as it is: k9 down to k2. A repeated keyword is
        // ignored, not moved to the front.
        vm.addSearchHistory("k5")
        assertEquals((9 downTo 2).map { "k$it" }, vm.searchList.value)
        val reloaded = CourseViewModel()
        // A new view model reads the saved list back. Adding k10 then pushes out k2, leaving k10
        // down to k3.
        reloaded.loadSearchHistory()
        reloaded.addSearchHistory("k10")
        assertEquals((10 downTo 3).map { "k$it" }, reloaded.searchList.value)
    }

    /** Messages list; a course message opens its detail, an order message its order; clearing keeps them cleared by latestMsgId. */
    @Test
    fun messagesOpenACourseOrAnOrderAndStayCleared() {
        // With latestMsgId at 0, no message counts as cleared when the test starts.
        UserPrefs.latestMsgId = 0
        // Placing an order gives this user an 订单已提交 message, whose tap must carry the orderId
        // returned here.
        val orderId = runBlocking {
            api.saveAddress(com.yzq.common.data.shop.response.Address(0, "张三", "13800000001", "浙江省", "杭州市", "西湖区", "文三路1号", 330106, 1))
            api.submitOrder(api.getAddressList().uas[0].id, listOf(com.yzq.common.data.shop.request.RequestCart(0, 1, 1)), 0, 0.0, 0).orderId
        }
        val messages = open("/course/msgList") as MessageListActivity
        Screens.until { messages.adapter.data.isNotEmpty() }
        assertTrue(messages.adapter.data.map { it.title }.containsAll(listOf("新课程上线", "欢迎使用")))
        row(messages.findViewById(R.id.recy), "新课程上线").performClick()
        Screens.idle()
        val intent = startedIntent()
        assertEquals(CourseDetailActivity::class.java.name, intent.component!!.className)
        // The 新课程上线 message points at course 2, passed as an Int.
        assertEquals(2, intent.extras!!.getInt(ParamKeys.courseId))
        row(messages.findViewById(R.id.recy), "订单已提交").performClick()
        Screens.idle()
        assertEquals(orderId, startedIntent().extras!!.getInt(ParamKeys.orderId))
        messages.findViewById<View>(R.id.tv_clear).performClick()
        Screens.idle()
        // Confirming the clear empties the list and hides the clear button. Opening the screen
        // again must then show no messages and the 暂无通知 toast, because the cleared state is kept
        // in latestMsgId.
        confirm()
        assertTrue(messages.adapter.data.isEmpty())
        assertEquals(View.GONE, messages.findViewById<View>(R.id.tv_clear).visibility)

        val again = open("/course/msgList") as MessageListActivity
        Screens.until { toast() == "暂无通知" }
        assertTrue(again.adapter.data.isEmpty())
    }

    /** Play history lists what was studied, and keeps it when the next page is empty; clearing after confirm empties it on the server. */
    @Test
    fun historyListsAndClears() {
        // Opening a detail and leaving it is what creates the study record this test lists.
        val detail = open("/course/courseDetail") { it.withInt(ParamKeys.courseId, 3) } as CourseDetailActivity
        Screens.until { text(detail, R.id.tv_title) == "步态训练基础" }
        leave(detail)
        Screens.until { runBlocking { api.getStudyRecord(0, 20) }.cs.isNotEmpty() }
        val history = open("/course/historyRecord") as HistoryRecordActivity
        Screens.until { history.studyRecordAdapter.data.isNotEmpty() }
        // Paging ends at the footer, and the rows already loaded stay even though the next page
        // came back empty.
        Screens.until { "没有更多数据了" in Screens.texts(rows(history.findViewById(R.id.recy)).last()) }
        assertEquals("步态训练基础", history.studyRecordAdapter.data[0].title)
        history.findViewById<View>(R.id.tv_clear).performClick()
        Screens.idle()
        confirm()
        // The clear is confirmed by the 已清空 toast, and it empties both the adapter and the
        // server's record.
        Screens.until { toast() == "已清空" }
        assertTrue(history.studyRecordAdapter.data.isEmpty())
        assertTrue(runBlocking { api.getStudyRecord(0, 20) }.cs.isEmpty())
    }

    /** 我的课程: VIP plans (an unopened one goes to WeChat pay), study records and collections; un-collecting removes the row. */
    @Test
    fun myCoursesShowsPlansRecordsAndCollections() {
        // Two collections are made before the screen opens: 4 with type 1 and 211 with type 10.
        // The list shows 211, collected last, first.
        runBlocking { api.collect("4", type = 1, status = 1); api.collect("211", type = 10, status = 1) }
        val mine = open("/course/myCourse") as MyCourseActivity
        val tabs = mine.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("已购课程", "学习记录", "我的收藏"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        Screens.until { mine.supportFragmentManager.fragments.any { it is AlreadyBoughtCourseFragment } }
        val bought = mine.supportFragmentManager.fragments.filterIsInstance<AlreadyBoughtCourseFragment>().first()
        Screens.until { bought.adapter.data.isNotEmpty() }
        // Status 0 marks a plan that has not been opened, whose tap asks for pay info.
        assertEquals(0, bought.adapter.data[0].status)
        val states = mutableListOf<String>()
        // Records each view state as its state followed by its message, so the exact sequence
        // after the tap can be checked.
        bought.viewModel.viewState.observeForever { states += "${it.getState()} ${it.getMessage()}" }
        rows(bought.requireView().findViewById(R.id.recy))[0].performClick()
        // Moves the main looper on by a second, so delayed steps after the tap can run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        Screens.until { states.last().startsWith("2") }
        // Before the last state, which starts with 2, the only state must be 1 with 正在获取支付信息. No
        // activity may have been started.
        assertEquals(listOf("1 正在获取支付信息"), states.dropLast(1))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        val pager = mine.findViewById<ViewPager2>(R.id.view_pager)
        // Page 2 is 我的收藏. By then the 学习记录 fragment has been created too.
        pager.currentItem = 2
        Screens.until { mine.supportFragmentManager.fragments.any { it is MyCollectFragment } }
        assertTrue(mine.supportFragmentManager.fragments.any { it is StudyRecordFragment })
        val collects = mine.supportFragmentManager.fragments.filterIsInstance<MyCollectFragment>().first()
        Screens.until { collects.adapter.data.isNotEmpty() }
        assertEquals(listOf(211, 4), collects.adapter.data.map { it.courseId })
        // The type 10 row opens the same detail screen, filled from memoryDetail, whose video URL
        // ends in mem_film1.mp4.
        row(collects.requireView().findViewById(R.id.recy), "纪录片：医者仁心").performClick()
        Screens.idle()
        assertTrue((started() as CourseDetailActivity).memoryDetail!!.videoUrl.endsWith("mem_film1.mp4"))
        // A refreshCollect with collect false for id 4, the message an un-collect posts, must
        // remove that row at once without a reload.
        EventBus.post(EventMessage("refreshCollect").setData(CollectInfo().apply { id = "4"; collect = false }))
        assertEquals(listOf(211), collects.adapter.data.map { it.courseId })
    }
}
