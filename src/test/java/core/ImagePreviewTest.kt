/*
 * Opens the image preview screen through the router the way the app does, with a photo group
 * serialized to JSON and a start index. The test takes the started intent from the application and
 * builds the activity from it. It then checks the pager's position, each page's name and info
 * text, and that tapping a photo closes the screen.
 */
package core

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.util.json.JsonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.common.R
import com.yzq.common.data.media.Photo
import com.yzq.common.data.media.Photos
import com.yzq.common.ui.ImagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {

    /** Opened as the memorial list opens it: /common/preview with the group's JSON and the tapped index. */
    @Test
    fun opensAtTheIndexShowsNameAndInfoAndClosesOnTap() {
        Screens.server // the app's client keeps the first base URL it reads: make it the stand-in server's
        // Only the second photo carries info text, so the checks below can tell a visible info
        // view from a hidden one.
        val photos = Photos(mutableListOf(Photo("正门", "http://127.0.0.1:1/a.png", 0, ""), Photo("碑文", "http://127.0.0.1:1/b.png", 1, "1950年立")))
        // navigation only queues the start; Screens.idle lets it happen, and the intent it
        // produced is then read from the application shadow.
        ARouter.getInstance().build("/common/preview").withInt("index", 1).withString("content", JsonUtils.toJson(photos)).navigation(RuntimeEnvironment.getApplication())
        Screens.idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()

        val pager = preview.findViewById<ViewPager>(R.id.pager)
        assertEquals(1, pager.currentItem)
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) }
        // Pages are found by their title text rather than by child index, so the checks do not
        // depend on the order in which the pager adds its page views.
        fun page(name: String) = pages.first { it.findViewById<AppCompatTextView>(R.id.title_view).text == name }
        assertEquals("1950年立", page("碑文").findViewById<AppCompatTextView>(R.id.info_view).text.toString())
        assertEquals(View.VISIBLE, page("碑文").findViewById<View>(R.id.info_view).visibility)
        assertEquals(View.GONE, page("正门").findViewById<View>(R.id.info_view).visibility)

        // Tapping the photo on any page is expected to finish the activity.
        page("碑文").findViewById<View>(R.id.photo_view).performClick()
        assertTrue(preview.isFinishing)
    }
}
