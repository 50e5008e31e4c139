/*
 * Each invoke returns a fresh empty MutableLiveData, so no two callers share one.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.update.resp.RespUpdate

object UpdateLiveDataProvider:() -> MutableLiveData<RespUpdate>  {

    override fun invoke(): MutableLiveData<RespUpdate> {
        return MutableLiveData()
    }

}
