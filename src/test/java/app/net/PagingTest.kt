/*
 * Checks cursor paging of goods by category: each page reports its last gid as lastId, and passing
 * that back returns only later goods not seen before.
 */
package app.net

import app.net.api.ApiServiceModel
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
class PagingTest {
    private val api = ApiServiceModel()

    @Before
    fun server() {
        TestServer.server
    }

    /** ShopViewModel passes (category, lastId, size) and keeps the returned lastId for the next page. */
    @Test
    fun goodsPagesContinueAfterLastId() = runBlocking {
        // Cursor 0 with size 2 asks for the first page, which must hold exactly two goods and
        // report the second one's gid as lastId.
        val first = api.getGoodsByCategory(0, 0, 2)
        assertEquals(2, first.gs.size)
        assertEquals(first.gs.last().gid, first.lastId)
        val second = api.getGoodsByCategory(0, first.lastId, 2)
        assertTrue(second.gs.isNotEmpty())
        // Every second-page gid must lie above the cursor and be absent from the first page, so
        // pages neither overlap nor go backwards.
        assertTrue(second.gs.all { g -> first.gs.none { it.gid == g.gid } && g.gid > first.lastId })
    }
}
