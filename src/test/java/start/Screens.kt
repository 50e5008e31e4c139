/*
 * Helpers shared by the tests and the start run. They provide one replaceable RxJava clock that
 * moves only when a test advances it, and waits that run the main looper while network work
 * finishes on other threads. They also read a view tree's visible texts, the latest dialog and the
 * latest toast, and turn a recorded start intent into a live activity. useTestClock should run
 * before a screen starts timers, and routeFromThisApp before router navigation in each test.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import app.net.TestServer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * Drives the program as a person would under Robolectric: waits on its clock, reads what a screen
 * or dialog shows, taps a text, and opens the screen that the program started.
 */
object Screens {

    /**
     * RxJava does not use this clock until useTestClock runs; each call replaces it, so timers
     * scheduled on an old clock never fire.
     */
    private var clock = TestScheduler()

    /** The stand-in server, started once, with the app pointed at it. */
    val server: StubServer get() = TestServer.server

    /**
     * A new clock for each test, so that timers left by another test's screens never fire; and
     * external storage mounted, as a phone has it, so that the program's files go to Robolectric's.
     */
    fun useTestClock() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        clock = TestScheduler()
        // Computation is where RxJava's timer and interval run by default, so their delays wait
        // for waitSeconds instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Work sent to the io scheduler runs on the thread that subscribes instead of a pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * The router starts once per JVM and keeps the first test's application: point it at this
     * test's, as a fresh process would have it.
     */
    fun routeFromThisApp() =
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitSeconds(seconds: Long) {
        // Both clocks move by the same seconds: the Rx clock first, then the main looper, then
        // idle runs whatever those two posted.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
        idle()
    }

    /** Idles the main looper until [done] holds, for the network calls running on real threads. */
    fun until(done: () -> Boolean) {
        // At most 200 rounds with a 50 ms sleep each, so about ten seconds before it fails.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * A dismissed dialog gives null, even though Robolectric still holds it as the latest.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts() = dialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** The latest toast's text; utilcode's ToastUtils puts it in its own view. */
    fun toast(): String? {
        // Idles first so that a toast posted by the last tap is counted.
        idle()
        return ShadowToast.getLatestToast()?.let { shown ->
            shown.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
        }
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The rows of [list], laid out on a screen tall enough to show them all. */
    fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates child views only for rows it lays out, so a height of 20000
        // pixels makes room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun texts(root: View): List<String> = when {
        // Hidden views and their children add nothing; texts come in depth-first order.
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView && root.text.isNotEmpty() -> listOf(root.text.toString())
        else -> emptyList()
    }

    fun tap(root: View, text: String) {
        find(root, text)!!.performClick()
        idle()
    }

    /** Taps the row, cell or tab showing [text]: the nearest view up from it that listens for clicks. */
    fun tapItem(root: View, text: String) {
        var view: View? = find(root, text)!!
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The screen the program started last, created and resumed as Android would; null when it started none. */
    fun started(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that [from] started, created and resumed as Android would. */
    fun next(from: Activity): Activity? {
        // Reads only the intents recorded for from, not those of the whole application as started
        // does.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
