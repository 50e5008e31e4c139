/*
 * Shares the loaded course as a web page through the WeChat Open SDK. It registers the app and
 * wraps the course's share URL and title in a media message. It then sends the message to the
 * given scene.
 */
package app.course.livedata

import app.context.AppContext
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yzq.course_module.vm.view_model.CourseDetailViewModel

class ShareCourseCoroutine(private val viewModel: CourseDetailViewModel, private val scene: Int) {

    /**
     * This is not a suspend function, so it runs entirely on the caller's thread.
     */
    operator fun invoke() {

        // Course detail must already be loaded, because a null value throws.
        val course = viewModel.courseLiveData.value!!
        val api = WXAPIFactory.createWXAPI(AppContext, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")

        val webPage = WXWebpageObject()
        webPage.webpageUrl = course.shareUrl

        val msg = WXMediaMessage(webPage)
        msg.title = course.title

        val req = SendMessageToWX.Req()
        req.message = msg
        // The current time in milliseconds is used as the transaction id of the request.
        req.transaction = System.currentTimeMillis().toString()
        req.scene = scene
        api.sendReq(req)

    }
}
