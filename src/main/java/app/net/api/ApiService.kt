/*
 * Declares the Retrofit service that the call functions in this package use, obtained through
 * LoggingApiClient.instance().createApiService(). Each method maps one server path to a suspend
 * function, so a caller awaits the reply inside a coroutine and does not handle callbacks. Almost
 * every endpoint is a POST that takes a ready-made RequestBody, so the field layout of a request
 * is set by whoever builds that body; the callers shown build it with toRequestBody on a request
 * object. Most replies are declared as BaseResp of a response type, and the callers shown pass
 * them to ResponseUnwrapper.unwrap. The path strings are relative, so they resolve against the
 * base URL of the Retrofit instance that creates the service.
 */
package app.net.api

import com.yzq.common.data.BaseResp
import com.yzq.common.data.CheckLogin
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    //*******************************************基础模块*******************************************/
    @POST("home/index")
    suspend fun getHomeIndex(@Body requestBody: RequestBody): BaseResp<RespCourseMain>

    /**
     * The reply is parsed straight into CheckLogin and not into the BaseResp envelope that the
     * other endpoints use, so its fields are whatever CheckLogin declares.
     */
    @POST("userinfo/checkLogin")
    suspend fun checkLogin(@Body requestBody: RequestBody): CheckLogin

    /**
     * The payload type is Any, so no specific class is declared for the data part of the reply.
     * The same holds for every BaseResp<Any> endpoint below.
     */
    @POST("userinfo/getMyPassword")
    suspend fun getMyPassword(@Body requestBody: RequestBody): BaseResp<Any>

    /**
     * The reply carries a RespUpdate. Any file it points to would be fetched separately, because
     * downloadFile takes a complete URL and not a path from this service.
     */
    @POST("appversion/getNewVersion")
    suspend fun getNewVersion(@Body requestBody: RequestBody): BaseResp<RespUpdate>

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    @POST("userinfo/updateUserInfo")
    suspend fun updateUserInfo(@Body requestBody: RequestBody): BaseResp<Any>

    /**
     * sign() calls this endpoint with emptyRequestBody() and builds no request object of its own.
     */
    @POST("usersign/sign")
    suspend fun signIn(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("userstudy/addStudy")
    suspend fun addStudy(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("userpointslog/pointlogs")
    suspend fun getPointLogs(@Body requestBody: RequestBody): BaseResp<RespIntegral>

    /**
     * studyRecord sends a RequestCommonPaging built from page and pageSize, in that order, as the
     * body of this endpoint.
     */
    @POST("userstudy/studys")
    suspend fun getStudyRecord(@Body requestBody: RequestBody): BaseResp<RespStudyRecord>

    @POST("userstudy/clearStudy")
    suspend fun clearStudy(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("vip/viplist")
    suspend fun getVipList(@Body requestBody: RequestBody): BaseResp<RespVipList>

    /**
     * The reply is a NewMsgCount. getSystemMessages, below, returns the message list itself as a
     * RespMsgList.
     */
    @POST("usermsg/newCount")
    suspend fun getNewMsgCount(@Body requestBody: RequestBody): BaseResp<NewMsgCount>

    @POST("usermsg/sysmsgs")
    suspend fun getSystemMessages(@Body requestBody: RequestBody): BaseResp<RespMsgList>

    //*******************************************登录模块*******************************************/
    @POST("userinfo/login")
    suspend fun login(@Body requestBody: RequestBody): BaseResp<RespLogin>

    @POST("userinfo/logout")
    suspend fun logout(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("userinfo/register")
    suspend fun register(@Body requestBody: RequestBody): BaseResp<RespRegister>

    @POST("userinfo/smsCode")
    suspend fun sendSmsCode(@Body requestBody: RequestBody): BaseResp<Any>

    //*******************************************个人信息模块*******************************************/
    @POST("userinfo/userInfo")
    suspend fun getUserInfo(@Body requestBody: RequestBody): BaseResp<RespUserInfo>

    @Multipart
    @POST("userinfo/upload")
    suspend fun uploadIcon(@Part part: MultipartBody.Part): BaseResp<ResoUploadIcon>

    //*******************************************地址模块*******************************************/
    @POST("useraddress/addresses")
    suspend fun getAddressList(@Body requestBody: RequestBody): BaseResp<RespAddressList>

    @POST("useraddress/updateAddress")
    suspend fun updateAddress(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("useraddress/delAddress")
    suspend fun deleteAddress(@Body requestBody: RequestBody): BaseResp<Any>

    //*******************************************纪念馆模块*******************************************/
    @POST("memorialhallfeedback/addFeedback")
    suspend fun addFeedback(@Body requestBody: RequestBody): BaseResp<Any>

    /**
     * This endpoint reads feedback entries and returns them as Feeds. It shares the
     * memorialhallfeedback path prefix with addFeedback, which addFeedback() uses to post new
     * entries.
     */
    @POST("memorialhallfeedback/feeds")
    suspend fun getFeeds(@Body requestBody: RequestBody): BaseResp<Feeds>


    //*******************************************书院模块*******************************************/
    @POST("courseinfo/getAllCourses")
    suspend fun getAllCourses(@Body requestBody: RequestBody): BaseResp<RespAllCourse>

    @POST("courseinfo/getCourseByCategory")
    suspend fun getCoursesByCategory(@Body requestBody: RequestBody): BaseResp<RespCourseCategory>

    @POST("courseinfo/getCourseDetail")
    suspend fun getCourseDetail(@Body requestBody: RequestBody): BaseResp<RespCourseDetail>

    @POST("courseinfo/getRecommentCourses")
    suspend fun getRecommendCourses(@Body requestBody: RequestBody): BaseResp<RespRecommentCourse>

    /**
     * This endpoint posts to the same path as getAllCourses. The two differ only in the body the
     * caller sends and the type the reply is parsed into, here RespCourseListByKeyword, so both
     * must keep matching the one server path.
     */
    @POST("courseinfo/getAllCourses")
    suspend fun searchCourses(@Body requestBody: RequestBody): BaseResp<RespCourseListByKeyword>

    @POST("userquestion/questions")
    suspend fun getCourseQuestions(@Body requestBody: RequestBody): BaseResp<RespCourseQuestions>

    /**
     * submitQuestion posts a RequestSubmitCourseQuestion built from the course id and question
     * text to this endpoint.
     */
    @POST("userquestion/addQuestion")
    suspend fun addQuestion(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("userskill/skills")
    suspend fun getCourseSkills(@Body requestBody: RequestBody): BaseResp<RespCourseSkills>

    /**
     * submitSkill also builds a RequestSubmitCourseQuestion for this endpoint, with skillId as the
     * first argument and skillText as the second.
     */
    @POST("userskill/addSkill")
    suspend fun addSkill(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("userpraise/addPraise")
    suspend fun addPraise(@Body requestBody: RequestBody): BaseResp<Any>

    /**
     * This endpoint pairs with addPraise. Each is a separate POST with its own body, and the reply
     * type gives no praise state back.
     */
    @POST("userpraise/cancelPraise")
    suspend fun cancelPraise(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("usercollect/collect")
    suspend fun collectCourse(@Body requestBody: RequestBody): BaseResp<Any>

    /**
     * This path carries a v2 segment, unlike the other collect path; the reply is parsed as
     * RespCollectCourse.
     */
    @POST("usercollect/v2/collectcs")
    suspend fun getCollectedCourses(@Body requestBody: RequestBody): BaseResp<RespCollectCourse>

    //*******************************************搜索模块*******************************************/
    @POST("hotkeyword/getKeywords")
    suspend fun getHotKeywords(@Body requestBody: RequestBody): BaseResp<RespCourseHotKeyword>

    @POST("hotkeyword/getKeywordCourses")
    suspend fun getHotSearchCourses(@Body requestBody: RequestBody): BaseResp<RespHotSearchCourse>

    //*******************************************商城模块*******************************************/
    @POST("goods/index")
    suspend fun getGoodsIndex(@Body requestBody: RequestBody): BaseResp<RespGoodsIndex>

    @POST("goods/goodsByGcid")
    suspend fun getGoodsByCategory(@Body requestBody: RequestBody): BaseResp<RespGoodsByCategory>

    @POST("goods/detail")
    suspend fun getGoodsDetail(@Body requestBody: RequestBody): BaseResp<RespGoodsDetail>

    @POST("goods/collects")
    suspend fun getGoodsCollects(@Body requestBody: RequestBody): BaseResp<RespGoodsCollectList>

    /**
     * submitOrder calls this endpoint with a RequestSubmitOrder and gets a RespSubmitOrder back.
     * It is a different path from toConfirmOrder, which getConfirmOrders uses below, so the two
     * must not be swapped.
     */
    @POST("goodsorder/confirmOrder")
    suspend fun confirmOrder(@Body requestBody: RequestBody): BaseResp<RespSubmitOrder>

    @POST("goodsorder/orderDetail")
    suspend fun getOrderDetail(@Body requestBody: RequestBody): BaseResp<RespOrderDetails>

    /**
     * This endpoint posts to goodsorder/toConfirmOrder and parses the reply as RespConfirmOrders,
     * unlike confirmOrder above.
     */
    @POST("goodsorder/toConfirmOrder")
    suspend fun getConfirmOrders(@Body requestBody: RequestBody): BaseResp<RespConfirmOrders>

    @POST("goodsorder/orders")
    suspend fun getOrders(@Body requestBody: RequestBody): BaseResp<RespOrderList>

    @POST("goodsorder/changeOrderStatus")
    suspend fun changeOrderStatus(@Body requestBody: RequestBody): BaseResp<Any>


    /**
     * The cart endpoints live under the goods path, next to the goods listing and detail
     * endpoints, and not under goodsorder.
     */
    @POST("goods/mycars")
    suspend fun getCartList(@Body requestBody: RequestBody): BaseResp<RespCartList>

    @POST("goods/addCar")
    suspend fun addCar(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("goods/delCar")
    suspend fun deleteCar(@Body requestBody: RequestBody): BaseResp<Any>

    @POST("pay/getAliPayInfo")
    suspend fun getAliPayInfo(@Body requestBody: RequestBody): BaseResp<RespAliPayInfo>

    /**
     * The server path is pay/getPayInfo, while the method name and the RespWeChatPayInfo reply
     * type name the payment kind. A change to either side must keep the method paired with this
     * exact path.
     */
    @POST("pay/getPayInfo")
    suspend fun getWeChatPayInfo(@Body requestBody: RequestBody): BaseResp<RespWeChatPayInfo>


    //*******************************************纪念馆模块*******************************************/
    @POST("memorialhallinfo/index")
    suspend fun getMemorialHall(@Body requestBody: RequestBody): BaseResp<MemorialHall>

    @POST("memorialhallinfo/getMemByCategory")
    suspend fun getMemorialsByCategory(@Body requestBody: RequestBody): BaseResp<MemoryCategory>

    /**
     * The payload type is Any, so only the BaseResp envelope of the reply is typed.
     */
    @POST("memorialhallinfo/updatePlay")
    suspend fun updatePlay(@Body requestBody: RequestBody): BaseResp<Any>

}
