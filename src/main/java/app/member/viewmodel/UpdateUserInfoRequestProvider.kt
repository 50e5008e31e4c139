/*
 * Each call returns a new default update request for callers to fill in.
 */
package app.member.viewmodel

import com.yzq.common.data.member.request.RequestUpdateUserInfo

object UpdateUserInfoRequestProvider : () -> RequestUpdateUserInfo {

	override fun invoke(): RequestUpdateUserInfo = RequestUpdateUserInfo()

}
