/*
 * Gives the rest of the app one suspend entry point for each remote API operation, covering
 * courses, members, shop orders and payments. Each method moves onto Dispatchers.IO with
 * withContext and hands its arguments to a package-level function or to a small call object. That
 * delegate builds the request body, calls the API service and returns the typed response. Helpers
 * that take the model itself can read its emptyBody, which is the one piece of the model shared
 * along this path. Results and exceptions from the helpers reach the caller unchanged, back on the
 * caller's own dispatcher.
 */
package app.net.api

import app.net.api.login as loginJob
import app.net.api.register as registerJob
import com.yzq.common.data.course.response.RespAllCourse
import com.yzq.common.data.course.response.RespCollectCourse
import com.yzq.common.data.course.response.RespCourseCategory
import com.yzq.common.data.course.response.RespCourseDetail
import com.yzq.common.data.course.response.RespCourseHotKeyword
import com.yzq.common.data.course.response.RespCourseListByKeyword
import com.yzq.common.data.course.response.RespCourseMain
import com.yzq.common.data.course.response.RespCourseQuestions
import com.yzq.common.data.course.response.RespCourseSkills
import com.yzq.common.data.course.response.RespHotSearchCourse
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.common.data.course.response.RespRecommentCourse
import com.yzq.common.data.course.response.RespStudyRecord
import com.yzq.common.data.member.request.RequestUpdateUserInfo
import com.yzq.common.data.member.response.NewMsgCount
import com.yzq.common.data.member.response.ResoUploadIcon
import com.yzq.common.data.member.response.RespIntegral
import com.yzq.common.data.member.response.RespLogin
import com.yzq.common.data.member.response.RespRegister
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.common.data.member.response.RespVipList
import com.yzq.common.data.memorial_hall.response.Feeds
import com.yzq.common.data.memorial_hall.response.MemorialHall
import com.yzq.common.data.memorial_hall.response.MemoryCategory
import com.yzq.common.data.pay.response.RespAliPayInfo
import com.yzq.common.data.pay.response.RespWeChatPayInfo
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.response.Address
import com.yzq.common.data.shop.response.RespAddressList
import com.yzq.common.data.shop.response.RespCartList
import com.yzq.common.data.shop.response.RespConfirmOrders
import com.yzq.common.data.shop.response.RespGoodsByCategory
import com.yzq.common.data.shop.response.RespGoodsCollectList
import com.yzq.common.data.shop.response.RespGoodsDetail
import com.yzq.common.data.shop.response.RespGoodsIndex
import com.yzq.common.data.shop.response.RespOrderDetails
import com.yzq.common.data.shop.response.RespOrderList
import com.yzq.common.data.shop.response.RespSubmitOrder
import com.yzq.common.data.update.resp.RespUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.ArrayList

/**
 * Keeps no per-request state, so this class puts no order on its calls: each method stands alone
 * and only reads the model's empty body when a helper asks for it.
 */
class ApiServiceModel {
    /**
     * Every method below has the same shape. withContext(Dispatchers.IO) suspends the caller, runs
     * the delegate on the IO pool and returns its value; a thrown exception or a cancellation
     * leaves withContext and reaches the caller.
     */
    suspend fun getCourseDetail(courseId: String): RespCourseDetail {
        return withContext(Dispatchers.IO) { CourseDetailRequest(courseId)() }
    }

    suspend fun getVerifyCode(phone: String): Any {
        // Qualified with the package name because an unqualified getVerifyCode(phone) would
        // resolve to this member first and call itself. The same holds for sign,
        // getHotSearchCourses, submitQuestion, submitSkill, getOrderList, submitOrder and
        // addFeedback below.
        return withContext(Dispatchers.IO) { app.net.api.getVerifyCode(phone) }
    }

    suspend fun getCourseMain(): RespCourseMain {
        // Passes this model to the request object, the way ClearRecordCall gets the model from
        // which it reads emptyBody.
        return withContext(Dispatchers.IO) { CourseMainDataRequest(this@ApiServiceModel)() }
    }

    suspend fun getGoodsIndex(): RespGoodsIndex {
        return withContext(Dispatchers.IO) { goodsIndexFn(this@ApiServiceModel) }
    }

    suspend fun getStudyRecord(page: Int, pageSize: Int): RespStudyRecord {
        return withContext(Dispatchers.IO) { studyRecord(page, pageSize) }
    }

    suspend fun checkUpdate(): RespUpdate {
        return withContext(Dispatchers.IO) { getNewVersion(this@ApiServiceModel) }
    }

    suspend fun getUserInfo(): RespUserInfo {
        // Not a self-call: the member takes no arguments, so this one-argument call resolves to
        // the package-level getUserInfo that takes the model. getVipList below relies on the same
        // rule.
        return withContext(Dispatchers.IO) { getUserInfo(this@ApiServiceModel) }
    }

    suspend fun getVipList(): RespVipList {
        return withContext(Dispatchers.IO) { getVipList(this@ApiServiceModel) }
    }

    suspend fun sendLogout(): Any {
        return withContext(Dispatchers.IO) { logout() }
    }

    suspend fun getMemorialHall(): MemorialHall {
        return withContext(Dispatchers.IO) { memorialhallIndex() }
    }

    suspend fun getNewMsgCount(): NewMsgCount {
        return withContext(Dispatchers.IO) { newMsgCount() }
    }

    suspend fun sign(): Any {
        return withContext(Dispatchers.IO) { app.net.api.sign() }
    }

    val token = ""
    // Empty body for requests that carry no parameters
    val emptyBody: RequestBody get() = "".toRequestBody()

    /** [emptyBody] in the call forms the request helpers use. */
    fun emptyBody() = emptyBody

    /**
     * emptyBody is a getter, not a stored value, so the property, emptyBody() and
     * emptyBodyOf(model) each build a new zero-length body on every read. The companion form takes
     * the model as an argument instead of a receiver.
     */
    companion object {
        fun emptyBodyOf(model: ApiServiceModel) = model.emptyBody
    }
    suspend fun setPassword(phone: String, pwd: String, verifyCode: String): Any {
        // phone becomes the account argument and verifyCode the code. The arguments are named, so
        // their order does not matter here, and register and login pass theirs the same way.
        return withContext(Dispatchers.IO) { setPwd(pwd = pwd, account = phone, code = verifyCode) }
    }

    suspend fun getCourseSkills(courseId: String, pageNum: Int, pageSize: Int): RespCourseSkills {
        return withContext(Dispatchers.IO) { getSkills(courseId, pageNum, pageSize) }
    }

    suspend fun getRecommendCourses(page: Int, pageSize: Int): RespRecommentCourse {
        return withContext(Dispatchers.IO) { getRecommentCourses(page, pageSize) }
    }

    suspend fun getGoodsCollectList(page: Int, pageSize: Int): RespGoodsCollectList {
        return withContext(Dispatchers.IO) { goodsCollectList(page, pageSize) }
    }

    suspend fun getMsgList(pageIndex: Int, pageSize: Int): RespMsgList {
        return withContext(Dispatchers.IO) { msgList(pageIndex, pageSize) }
    }

    suspend fun getHotSearchCourses(): RespHotSearchCourse {
        return withContext(Dispatchers.IO) { app.net.api.getHotSearchCourses() }
    }

    suspend fun register(phone: String, pwd: String, verifyCode: String): RespRegister {
        return withContext(Dispatchers.IO) { registerJob(pwd = pwd, account = phone, code = verifyCode) }
    }

    suspend fun submitQuestion(courseId: String, content: String): Any {
        return withContext(Dispatchers.IO) { app.net.api.submitQuestion(courseId, content) }
    }

    suspend fun submitSkill(courseId: String, content: String): Any {
        return withContext(Dispatchers.IO) { app.net.api.submitSkill(courseId, content) }
    }

    suspend fun getAddressList(): RespAddressList {
        // Request objects run in three forms in this class: invoked with (), execute() and
        // invokeSuspend(). Each follows its own class's entry point, and all of them run inside
        // the IO context.
        return withContext(Dispatchers.IO) { AddressListRequest(this@ApiServiceModel)() }
    }

    suspend fun getMemoryCategory(categoryId: String): MemoryCategory {
        return withContext(Dispatchers.IO) { memoryCategory(categoryId) }
    }

    suspend fun login(phone: String, pwd: String): RespLogin {
        return withContext(Dispatchers.IO) { loginJob(pwd = pwd, account = phone) }
    }

    suspend fun cancelPraise(type: String, targetId: Int): Any {
        return withContext(Dispatchers.IO) { CancelPraiseCall(type, targetId).execute() }
    }

    suspend fun getAllCourses(pageIndex: Int, pageSize: Int): RespAllCourse {
        return withContext(Dispatchers.IO) { AllCoursesRequest(pageIndex, pageSize)() }
    }

    suspend fun getOrderDetails(id: Int): RespOrderDetails {
        return withContext(Dispatchers.IO) { orderDetails(id) }
    }

    suspend fun updatePlay(id: Int): Any {
        return withContext(Dispatchers.IO) { UpdatePlayCall(id).execute() }
    }

    suspend fun getCourseCategories(cid: String, typeId: String, pageSize: Int, pageIndex: Int, subTypeId: Int): RespCourseCategory {
        // The arguments go through in the declared order, with pageSize before pageIndex, so
        // callers must pass them in that order too.
        return withContext(Dispatchers.IO) { CourseByCategoryRequest(cid, typeId, pageSize, pageIndex, subTypeId)() }
    }

    suspend fun getWeChatPayInfo(orderNo: String, orderDesc: String, status: Int): RespWeChatPayInfo {
        return withContext(Dispatchers.IO) { getPayInfo(orderNo, orderDesc, status) }
    }

    suspend fun getGoodsDetail(goodsId: Int): RespGoodsDetail {
        return withContext(Dispatchers.IO) { goodsDetail(goodsId) }
    }

    suspend fun getCourseQuestions(courseId: String, pageNum: Int, pageSize: Int): RespCourseQuestions {
        return withContext(Dispatchers.IO) { CourseQuestionsRequest(courseId, pageNum, pageSize)() }
    }

    suspend fun getCollectedCourses(pageNum: Int, pageSize: Int): RespCollectCourse {
        // Collected courses use the general paging call, whose result is typed as
        // RespCollectCourse.
        return withContext(Dispatchers.IO) { CommonPagingCall(pageNum, pageSize).invokeSuspend() }
    }

    suspend fun getIntegral(pageNum: Int, pageSize: Int, type: Int): RespIntegral {
        return withContext(Dispatchers.IO) { integralList(pageNum, pageSize, type) }
    }

    suspend fun addPraise(type: String, targetId: Int): Any {
        return withContext(Dispatchers.IO) { AddPraiseCall(type, targetId).execute() }
    }

    suspend fun clearRecord(): Any {
        // Passes the model so ClearRecordCall can send its emptyBody to an endpoint that takes no
        // parameters.
        return withContext(Dispatchers.IO) { ClearRecordCall(this@ApiServiceModel).invokeSuspend() }
    }

    suspend fun getHotKeywords(): RespCourseHotKeyword {
        return withContext(Dispatchers.IO) { CourseHotKeywordRequest(this@ApiServiceModel)() }
    }

    suspend fun uploadIcon(file: File): ResoUploadIcon {
        return withContext(Dispatchers.IO) { UploadIconCall(file).execute() }
    }

    suspend fun searchCoursesByKeyword(keyword: String, pageIndex: Int, pageSize: Int): RespCourseListByKeyword {
        return withContext(Dispatchers.IO) { coursesByKeywordFn(keyword, pageIndex, pageSize) }
    }

    suspend fun updateProfile(params: RequestUpdateUserInfo): Any {
        return withContext(Dispatchers.IO) { UpdateUserInfoCall(params).execute() }
    }

    suspend fun getOrderList(pageSize: Int, status: Int, lastId: Int): RespOrderList {
        // Reorders the arguments: this method takes (pageSize, status, lastId) and passes (lastId,
        // pageSize, status). For example, getOrderList(10, 2, 55) calls getOrderList(55, 10, 2),
        // so a change to either signature must keep the two orders in step.
        return withContext(Dispatchers.IO) { app.net.api.getOrderList(lastId, pageSize, status) }
    }

    suspend fun getAliPayInfo(orderNo: String, body: String, receiptAmount: Int): RespAliPayInfo {
        return withContext(Dispatchers.IO) { AliPayInfoRequest(orderNo, body, receiptAmount)() }
    }

    suspend fun getFeeds(pageIndex: Int): Feeds {
        return withContext(Dispatchers.IO) { FeedsRequest(pageIndex)() }
    }

    suspend fun downloadApk(url: String): String {
        // The String returned is whatever DownloadApkRequest yields; this method neither writes
        // nor checks a file.
        return withContext(Dispatchers.IO) { DownloadApkRequest(url)() }
    }

    /**
     * productId defaults to a new empty list on each call, so no two calls share a default list.
     */
    suspend fun collect(skillId: String, productId: ArrayList<Int> = arrayListOf(), type: Int, status: Int): Any {
        return withContext(Dispatchers.IO) { CollectCall(skillId, productId, type, status).invokeSuspend() }
    }

    suspend fun getGoodsByCategory(goodsCategoryId: Int, lastId: Int, pageSize: Int): RespGoodsByCategory {
        // Swaps the last two arguments: lastId arrives before pageSize, but goodsByCategoryFn
        // receives (goodsCategoryId, pageSize, lastId). For example, (3, 40, 20) becomes (3, 20,
        // 40).
        return withContext(Dispatchers.IO) { goodsByCategoryFn(goodsCategoryId, pageSize, lastId) }
    }

    suspend fun addToCart(goodsId: Int, count: Int, cartId: String = ""): Any {
        return withContext(Dispatchers.IO) { AddToCartCall(goodsId, count, cartId).execute() }
    }

    suspend fun getCartList(): RespCartList {
        return withContext(Dispatchers.IO) { CartListCall(this@ApiServiceModel).execute() }
    }

    suspend fun deleteCartItems(cartIds: ArrayList<Int>): Any {
        return withContext(Dispatchers.IO) { DeleteCartsRequest(cartIds)() }
    }

    suspend fun getConfirmOrders(list: List<RequestCart>, status: Int): RespConfirmOrders {
        return withContext(Dispatchers.IO) { ConfirmOrdersCall(list, status).invokeSuspend() }
    }

    suspend fun deleteAddress(addressId: Int): Any {
        return withContext(Dispatchers.IO) { DeleteAddressRequest(addressId)() }
    }

    suspend fun saveAddress(address: Address): Any {
        return withContext(Dispatchers.IO) { UpdateAddressCall(address).execute() }
    }

    suspend fun submitOrder(
        addressId: Int,
        goodsList: List<RequestCart>,
        payType: Int,
        amount: Double,
        status: Int
    ): RespSubmitOrder {
        return withContext(Dispatchers.IO) { app.net.api.submitOrder(addressId, goodsList, payType, amount, status) }
    }

    suspend fun changeOrderStatus(status: Int, orderId: Int): Any {
        // Passes status and then orderId; ChangeOrderStatusCall swaps them when it builds the
        // body.
        return withContext(Dispatchers.IO) { ChangeOrderStatusCall(status, orderId).invokeSuspend() }
    }

    suspend fun addFeedback(content: String): Any {
        return withContext(Dispatchers.IO) { app.net.api.addFeedback(content) }
    }
}

/** An empty request body, for requests that carry no parameters. */
fun emptyRequestBody() = "".toRequestBody()
