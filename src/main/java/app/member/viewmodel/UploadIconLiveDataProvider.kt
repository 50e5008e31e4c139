/*
 * Each call creates a fresh LiveData for icon upload responses, which stays empty until it is
 * assigned.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.ResoUploadIcon

object UploadIconLiveDataProvider : () -> MutableLiveData<ResoUploadIcon> {

	override fun invoke() = MutableLiveData<ResoUploadIcon>()

}
