/*
 * Each invocation builds a new, empty MutableLiveData for RespMsgList.Um lists.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.RespMsgList

object UmLiveDataFactory : () -> MutableLiveData<List<RespMsgList.Um>> {
    override fun invoke() = MutableLiveData<List<RespMsgList.Um>>()
}
