package start

import android.app.Activity
import app.settings.UserPrefs
import com.welvatro.hm_kajs.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the program under Robolectric, as Android starts it, against the
 * stand-in server; it waits as a person would and prints what each screen and dialog shows.
 * Not one of the tests (its name is outside the test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {

    private fun show(activity: Activity?) {
        if (activity == null) return
        println("== screen ${activity.javaClass.simpleName}: ${Screens.texts(activity.window.decorView)}")
        Screens.dialog()?.let { println("== dialog: ${Screens.texts(it.window!!.decorView)}") }
    }

    @Test
    fun start() {
        println("== stand-in server at ${Screens.server.baseUrl()}")
        Screens.useTestClock()
        println("== first run")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        show(launch)
        Screens.waitSeconds(4)
        show(launch)
        println("== tap 同意")
        Screens.tap(Screens.dialog()!!.window!!.decorView, "同意")
        val guide = Screens.next(launch)
        show(guide)
        println("== tap the guide")
        guide!!.window.decorView.findViewById<android.view.View>(com.yzq.module_member.R.id.layout_container).performClick()
        Screens.idle()
        show(Screens.next(guide))
        println("== later run (firstIn = ${UserPrefs.firstIn})")
        val again = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        Screens.waitSeconds(4)
        show(again)
        show(Screens.next(again))
    }
}
