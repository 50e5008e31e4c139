/*
 * Runs a first start and a later start of the program in a single test, printing each screen's
 * visible texts and any showing dialog along the way. The output reads as a walk through what a
 * person sees. The later start follows the guide clearing firstIn and gets a fresh clock, so it
 * shows the path a returning user takes.
 */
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

    /**
     * Prints nothing for a screen that was never started, as when next finds no intent.
     */
    private fun show(activity: Activity?) {
        if (activity == null) return
        println("== screen ${activity.javaClass.simpleName}: ${Screens.texts(activity.window.decorView)}")
        Screens.dialog()?.let { println("== dialog: ${Screens.texts(it.window!!.decorView)}") }
    }

    @Test
    fun start() {
        println("== stand-in server at ${Screens.server.baseUrl()}")
        Screens.useTestClock()
        // The person allows storage when the main screen asks for it.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        println("== first run")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        show(launch)
        // Four seconds passes the point where the agreement dialog appears.
        Screens.waitSeconds(4)
        show(launch)
        println("== tap 同意")
        Screens.tap(Screens.dialog()!!.window!!.decorView, "同意")
        val guide = Screens.next(launch)
        show(guide)
        println("== tap the guide")
        guide!!.window.decorView.findViewById<android.view.View>(com.yzq.module_member.R.id.layout_container).performClick()
        Screens.idle()
        val main = Screens.next(guide)
        show(main)
        println("== three seconds on the main screen")
        Screens.waitSeconds(3)
        // After the three seconds the run still waits, up to Screens.until's limit, for a dialog
        // from the main screen.
        Screens.until { Screens.dialog() != null }
        show(main)
        println("== later run (firstIn = ${UserPrefs.firstIn})")
        Screens.useTestClock()
        val again = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        Screens.waitSeconds(4)
        show(again)
        show(Screens.next(again))
    }
}
