/*
 * Feeds each emitted page of integral records into MyIntegralActivity's adapter, appending for
 * load-more pages and replacing the whole list otherwise.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.member.response.RespIntegral
import com.yzq.module_member.activity.MyIntegralActivity

/**
 * 积分记录列表变化
 */
internal class MyIntegralListObserver(private val activity: MyIntegralActivity) :
    Observer<List<RespIntegral.Pl>> {

    override fun onChanged(t: List<RespIntegral.Pl>) {
        // Comparing activity.page with activity.nextPage() decides between appending and
        // replacing; an empty list in the append branch ends load-more rather than adding nothing.
        if (activity.page == activity.nextPage()) {
            /*
             * 此时是对数据进行分页加载
             */
            if (t.size == 0) {
                /*
                 * 后台返回数据为空，直接提示到底
                 */
                activity.adapter.loadMoreEnd()
            } else {
                activity.adapter.addData(t)
                activity.adapter.loadMoreComplete()
            }
        } else {
            /*
             * 此时可能发生在第一次加载数据或者刷新数据时
             */
            activity.adapter.setNewData(t)
        }
    }
}
