/*
 * Declares the Retrofit service for the app's backend. Each method maps one HTTP call, with its
 * path and parameters, to an RxJava Observable whose payload is wrapped in EasyResponse; the
 * streaming download is the one exception and returns the raw Response. Calls are cold: a request
 * is sent only when the Observable is subscribed, and each subscription sends it again. Request
 * bodies arrive as prebuilt OkHttp RequestBody objects, so callers do the encoding. Several
 * endpoints are reachable through two methods with different names or parameter styles, so
 * changing a path means checking every method that carries it.
 */
package com.belnovik.libcore.network

import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.CheckUpdateResult
import com.belnovik.libcore.network.bean.ConfigData
import com.belnovik.libcore.network.bean.CreateAiNerfTaskResponseData
import com.belnovik.libcore.network.bean.CreateNerfTaskResponseData
import com.belnovik.libcore.network.bean.EditModelRespBean
import com.belnovik.libcore.network.bean.GuestUserInfo
import com.belnovik.libcore.network.bean.InviteHistoryInfo
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.network.bean.ModelCropResponse
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.ModelQueueInfo
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo
import com.belnovik.libcore.network.bean.MyInviteCountInfo
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.network.bean.OrderListInfo
import com.belnovik.libcore.network.bean.ProductInfo
import com.belnovik.libcore.network.bean.PurchaseHistoryItem
import com.belnovik.libcore.network.bean.Question
import com.belnovik.libcore.network.bean.RedeemBean
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import com.belnovik.libcore.network.bean.UploadedModelResponseData
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.room.bean.PosterBean

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import kotlin.Unit

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import top.quanotra.mkbaselib.network.EasyResponse

private const val CONTENT_TYPE = "Content-Type: application/json;charset=UTF-8"

/**
 * Paths without a leading slash are resolved against the Retrofit base URL. For methods that
 * return EasyResponse, a non-2xx status reaches the subscriber as an error rather than as a value.
 */
interface JalsaLixAppNewApi {

    @Streaming
    @GET
    fun downloadFile(
        @Url url: String,
        @Header("Range") range: String = "bytes=0"
    ): Observable<Response<ResponseBody>>

    /**
     * The credentials come pre-encoded in loginBody, and CONTENT_TYPE forces the JSON media type
     * on it.
     */
    @Headers(CONTENT_TYPE)
    @POST("v1/app/auth/open/login")
    fun login(@Body loginBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * Takes no parameters; fetchLastOrderInfo sends an identical request.
     */
    @GET("v1/app/order/getLastOrderInfo")
    fun getLastSubOrderInfo(): Observable<EasyResponse<LastSubOrderInfo>>

    /**
     * Sends the same GET and has the same payload type as getLastSubOrderInfo, so both must change
     * together if the path moves.
     */
    @GET("v1/app/order/getLastOrderInfo")
    fun fetchLastOrderInfo(): Observable<EasyResponse<LastSubOrderInfo>>

    /**
     * Sends the model in a JSON body. getProductIdByModel instead puts serialize in the query and
     * calls a different path; both yield ProductInfo.
     */
    @POST("v1/app/order/getModelPrice")
    fun fetchProductIdByModel(@Body verifyBody: RequestBody): Observable<EasyResponse<ProductInfo>>

    /**
     * 获取模型识别码对应的商品信息
     */
    @POST("v1/app/calculate/getIdentifyingCode")
    fun getProductIdByModel(@Query("serialize") serialize: String): Observable<EasyResponse<ProductInfo>>

    /**
     * Returns a single SubscriptionProductInfo object and takes no paging parameters.
     */
    @GET("v1/app/order/getGoodsList")
    fun fetchSubscriptionProductList(): Observable<EasyResponse<SubscriptionProductInfo>>

    /**
     * 检查老版本用户的支付记录
     */
    @GET("v1/app/order/checkOldAppUserPayment")
    fun checkOldAppUserPayment(): Observable<EasyResponse<Boolean>>

    /**
     * getSingleModelInfo sends the same request. The default value is used only when the caller
     * omits the argument.
     */
    @GET("v1/app/calculate/get")
    fun fetchSingleModelInfo(@Query("serialize") serialize: String = ""): Observable<EasyResponse<ModelTaskInfo>>

    /**
     * 查询模型属性
     */
    @GET("v1/app/calculate/show")
    fun fetchModelProperties(@Query("serialize") serialize: String): Observable<EasyResponse<ModelProperties>>

    /**
     * Returns a bare Int from model/. checkExportState calls calculate/ with the same parameter
     * and payload type.
     */
    @GET("v1/app/model/checkExportModel")
    fun fetchModelExportStatus(@Query("serialize") serialize: String): Observable<EasyResponse<Int>>

    /**
     * Retrofit ignores annotation order. The JSON header applies to registerBody just as it does
     * for login.
     */
    @POST("v1/app/user/open/register")
    @Headers(CONTENT_TYPE)
    fun requestRegisterUser(@Body registerBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * This method has no CONTENT_TYPE header, so the media type comes from sendBody itself.
     */
    @POST("v1/app/user/open/sendEmail")
    fun sendVerifyEmail(@Body sendBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * Sends the code in a JSON body and returns the payload as a String.
     */
    @POST("v1/app/user/open/verifyEmailCode")
    @Headers(CONTENT_TYPE)
    fun requestVerifyCode(@Body registerBody: RequestBody): Observable<EasyResponse<String>>

    @POST("v1/app/auth/logout")
    fun userRequestLogout(): Observable<EasyResponse<String>>

    /**
     * 忘记密码时提交申诉
     */
    @POST("v1/app/boundary/open/addAppeal")
    fun userAppealWhileForgetHisPassword(@Body body: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     * getUserInfo at the end of the interface sends the same request.
     */
    @GET("v1/app/user/info")
    fun fetchUserInfo(): Observable<EasyResponse<UserInfo>>

    /**
     * Returns all coupons in one object, with no paging.
     */
    @GET("v1/app/coupons/myCoupons")
    fun queryMyCouponDetailsInfo(): Observable<EasyResponse<MyCouponDetailsInfo>>

    /**
     * A bodiless POST to coupons/save; afterQuizCompletedRequireGetCoupons sends exactly the same
     * request.
     */
    @POST("v1/app/coupons/save")
    fun fetchQuizCompletedCoupons(): Observable<EasyResponse<String>>

    /**
     * Identical to fetchQuizCompletedCoupons. Each subscription posts again, so the callers decide
     * how often this runs.
     */
    @POST("v1/app/coupons/save")
    fun afterQuizCompletedRequireGetCoupons(): Observable<EasyResponse<String>>

    /**
     * Retrofit URL-encodes id before placing it in the path, so a slash in id does not create an
     * extra path segment.
     */
    @GET("v1/app/officialModel/getExportPath/{id}")
    fun fetchOfficialRecommendModelExport(@Path("id") id: String): Observable<EasyResponse<String>>

    /**
     * Takes serialize as a query parameter, whereas fetchOfficialRecommendModelExport puts an id
     * in the path.
     */
    @GET("v1/app/model/getExport")
    fun exportOfficialRecommendModel(@Query("serialize") serialize: String): Observable<EasyResponse<String>>

    /**
     * The parameter requestPage is sent as pageNum. For example, pageSize 20 and requestPage 3
     * produce pageSize=20&pageNum=3.
     */
    @GET("v1/app/officialModel/open/page")
    fun queryOfficialRecommendModelList(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<OfficialRecommendModelInfo>>>

    /**
     * Uses the same paging parameters as queryOfficialRecommendModelList but a different path, and
     * wraps the page in PageOffcialModelData instead of PageData.
     */
    @GET("v1/app/officialModel/open/pageList")
    fun fetchOfficialModelList(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageOffcialModelData<OfficialRecommendModelInfo>>>
    /**
     * 获取邀请码页面地址
     **/
    @GET("v1/app/invitation/getInvitePath")
    fun fetchUserInviteFriendsUrl(): Observable<EasyResponse<String>>

    /**
     * 获取邀请好友个数
     */
    @GET("v1/app/invitation/count")
    fun fetchUserInviteFriendsCount(): Observable<EasyResponse<MyInviteCountInfo>>

    /**
     * 获取模型模型精修状态
     * */
    @GET("v1/app/calculateTopology/getStatus/{calculateId}")
    fun getExportStatus(@Path("calculateId") calculateId: Int): Observable<EasyResponse<Int>>

    /**
     *  游客登录
     * */
    @POST("v1/app/user/open/anonymousLogin")
    @Headers(CONTENT_TYPE)
    fun startGuestUserTest(@Body registerBody: RequestBody): Observable<EasyResponse<GuestUserInfo>>

    /**
     * 获取模型分享地址
     */
    @GET("v1/app/boundary/getShareModelPath")
    fun fetchModelShareUrl(@Query("serialize") serialize: String?): Observable<EasyResponse<String?>>

    /**
     * 修改模型名称和标签
     */
    @POST("v1/app/calculate/edit")
    fun changeModelNameAndTagEt(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Sends a DELETE with no body, so no task ids are included.
     */
    @DELETE("v1/app/calculateNerf/deleteAll")
    fun deleteAllNerf(): Observable<EasyResponse<Boolean>>

    @HTTP(method = "DELETE", path = "v1/app/calculateNerf/delete", hasBody = true)
    fun deleteNerfByTaskIds(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Model deletion uses POST, unlike NeRF deletion, and this call sends no model list.
     */
    @POST("v1/app/calculate/deleteAllModel")
    fun deleteAllModels(): Observable<EasyResponse<Boolean>>

    /**
     * Identifies the models in the body and returns a String, whereas deleteAllModels returns a
     * Boolean.
     */
    @POST("v1/app/calculate/delete")
    fun deleteModelsByModelSerialize(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Sends a prebuilt body. getLastRetopoParams and getExportStatus read from the same
     * calculateTopology group using a numeric calculateId.
     */
    @POST("v1/app/calculateTopology")
    fun requestRetopo(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * 模型裁剪
     */
    @POST("v1/app/calculateCrop/add")
    fun requestModelCrop(@Body body: RequestBody): Observable<EasyResponse<ModelCropResponse>>

    /**
     * Returns EditModelRespBean, while changeModelNameAndTagEt posts to calculate/edit and returns
     * only a String.
     */
    @POST("v1/app/calculate/editModel")
    fun editModel(@Body body: RequestBody): Observable<EasyResponse<EditModelRespBean>>

    /**
     * The Int becomes the path segment through toString; for example, 42 produces
     * calculateTopology/getParam/42.
     */
    @GET("v1/app/calculateTopology/getParam/{calculateId}")
    fun getLastRetopoParams(@Path("calculateId") calculateId: Int): Observable<EasyResponse<RetopoParams>>

    /**
     * Posts under model/, while exportModelToUserEmail posts to a different path under calculate/.
     */
    @POST("v1/app/model/exportModelSendEmail")
    fun requestSendModelExportUrlToEmail(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Delivers the tags as a mutable ArrayList.
     */
    @GET("v1/app/calculate/getTag")
    fun fetchModelTagList(): Observable<EasyResponse<ArrayList<ModelTagInfo>>>

    /**
     * Uses UploadFileFormat from the bean package outside network.
     */
    @GET("v1/app/model/getCalculateFormatList")
    fun fetchModelFileFormatList(): Observable<EasyResponse<ArrayList<UploadFileFormat>>>

    /**
     * Takes no parameters, and the answer arrives as a String rather than a Boolean.
     */
    @GET("v1/app/calculate/checkUploadAnonymous")
    fun fetchGuestUserIsTakeShootAgain(): Observable<EasyResponse<String>>

    /**
     * 查询邀请记录
     */
    @GET("v1/app/invitation/page")
    fun inviteHistoryQuery(
        @Query("status") status: InviteFriendsHistoryType,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<InviteHistoryInfo>>>

    /**
     * Sends the same request as fetchUserInviteFriendsCount.
     */
    @GET("v1/app/invitation/count")
    fun inviteFriendsCount(): Observable<EasyResponse<MyInviteCountInfo>>

    /**
     * 多媒体点击
     * <p>
     * multimediaId 模块id
     * id 轮播图或海报的id
     */
    @POST("v1/app/boundary/multimediaClick/{id}")
    fun multimediaClick(
        @Path("id") multimediaId: String,
        @Query("id") id: String
    ): Observable<EasyResponse<String>>

    /**
     * 获取discord轮播图
     */
    @GET("v1/app/boundary/getPoster")
    fun fetchDiscordBannerPlan(
        @Query("type") type: String
    ): Observable<EasyResponse<List<PosterBean>>>

    /**
     * 获取 creator 轮播计划
     */
    @GET("v1/app/boundary/getPoster")
    fun fetchCreatorBannerPlan(
    ): Observable<EasyResponse<ArrayList<PosterBean>>>

    /**
     * poster点击
     *
     * @param posterId 海报id
     **/
    @POST("v1/app/boundary/posterClick/{posterId}")
    fun posterClick(@Path("posterId") posterId: String): Observable<EasyResponse<Unit>>

    /**
     * 用户模型队列
     */
    @GET("v1/app/calculate/getSchedule")
    fun fetchModelQueueCount(@Query("serialize") serialize: String): Observable<EasyResponse<ModelQueueInfo>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL. fetchAppUpdateInfo, by contrast, calls v1/open relative to the
     * base URL.
     */
    @GET("/api/external/getVersionConfig")
    fun update(
        @Query("number") versionCode: Long,
        @Query("deviceType") deviceType: Int
    ): Observable<EasyResponse<CheckUpdateResult>>

    /**
     * 配置项
     */
    @GET("v1/open/getAppConfig")
    fun fetchAppConfiguration(): Observable<EasyResponse<ArrayList<ConfigData>>>

    /**
     * 获取版本升级信息
     *
     * @param versionCode 版本code
     * @param deviceType 设备类型
     */
    @GET("v1/open/getVersionConfig")
    fun fetchAppUpdateInfo(
        @Query("number") versionCode: Long,
        @Query("deviceType") deviceType: Int
    ): Observable<EasyResponse<CheckUpdateResult>>

    /**
     * Overloaded with the version below. Passing a String sends the name as a query parameter,
     * while passing a RequestBody sends it in the body; both PUT to the same path.
     */
    @PUT("v1/app/user/updateByName")
    fun modifyUsername(@Query("name") name: String): Observable<EasyResponse<String>>

    /**
     *  发送建议和反馈
     *
     * @param feedbackBody 请求体
     */
    @POST("v1/app/boundary/addFeedback")
    fun sendUserFeedback(@Body feedbackBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * Kotlin selects this overload only when a RequestBody is passed.
     */
    @PUT("v1/app/user/updateByName")
    fun modifyUsername(@Body checkBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * Posts to the auth group with a caller-built body.
     */
    @POST("v1/app/auth/updateDeviceToken")
    fun updateDeviceToken(@Body sendBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * A bodiless POST that carries no parameters.
     */
    @POST("v1/app/boundary/addCommentRecord")
    fun saveReviewState(): Observable<EasyResponse<String>>

    /**
     * Takes no arguments and shares the boundary group with saveReviewState.
     */
    @GET("v1/app/boundary/getScoreParam")
    fun getScoreParams(): Observable<EasyResponse<ReviewParams>>

    /**
     *  多媒体信息
     */
    @GET("v1/app/boundary/getMultimedia")
    fun getMultimedia(): Observable<EasyResponse<ArrayList<MultiMediaBean>>>

    /**
     * 获取模型分享地址
     **/
    @GET("v1/app/share/getShareModelPath")
    fun getShareModelUrl(@Query("serialize") serialize: String): Observable<EasyResponse<String>>

    /**
     *  消耗型已支付订单验证
     *  verifyConsumeStatus
     */
    @POST("v1/app/pay/verifyInAppConsumeStatus")
    fun verifyConsumeStatus(@Body verifyBody: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     *  非消耗星已支付订单验证
     *  verifyOrderStatus
     */
    @POST("v1/app/pay/verifyInAppOrderStatus")
    fun verifyOrderStatus(@Body verifyBody: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     *  消耗型已支付订单验证
     *  verifyConsumeStatus
     */
    @POST("v1/app/pay/verifyInAppConsumeStatus")
    fun fetchVerifyConsumeStatus(@Body verifyBody: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     * Handles subscriptions, while the calls above handle one-time purchases. All of them return a
     * Boolean from a caller-built body.
     */
    @POST("v1/app/pay/verifySubOrderStatus")
    fun verifySubOrderStatus(@Body verifyBody: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     *  非消耗星已支付订单验证
     *  verifyOrderStatus
     */
    @POST("v1/app/pay/verifyInAppOrderStatus")
    fun fetchVerifyInAppBuyOrderStatus(@Body verifyBody: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     * 查询订列表
     *
     * @param pageSize 请求数
     * @param requestPage 请求页
     **/
    @GET("v1/app/order/pageList")
    fun orderDetails(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<OrderListInfo>>>

    /**
     * 分页查询用户订单
     */
    @GET("v1/app/order/page")
    fun fetchUserOrderList(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<OrderListInfo>>>

    /**
     * 查询用户模型接口
     */
    @GET("v1/app/calculate/index")
    fun fetchUserModelList(
        @Query("name") name: String = "",
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<ModelTaskInfo>>>


    /**
     * 邮箱密码验证
     */
    @POST("v1/app/user/checkOldPass")
    @Headers(CONTENT_TYPE)
    fun verifyUserOldPassword(@Body checkBody: RequestBody): Observable<EasyResponse<Boolean>>

    /**
     * 更改密码
     */
    @PUT("v1/app/user/changePassword")
    @Headers(CONTENT_TYPE)
    fun requestUpdateUserPassword(@Body changeBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * 创建订单
     */
    @POST("v1/app/order/create")
    fun requestCreateOrder(@Body createBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * 创建订单
     */
    @POST("v1/app/order/create")
    fun createOrder(@Body createBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * 创建模型上传任务
     */
    @POST("v1/app/calculate/add")
    fun createUploadModelTaskFromServer(@Body body: RequestBody): Observable<EasyResponse<UploadedModelResponseData>>


    /**
     * 无特征上传接口
     */
    @POST("v1/app/calculate/addFeatureless")
    fun createAiNerfTask(@Body body: RequestBody): Observable<EasyResponse<CreateAiNerfTaskResponseData>>


    /**
     * 检查无特征上传
     */
    @GET("v1/app/calculate/checkFeaturelessUpload")
    fun checkFeaturelessUpload(): Observable<EasyResponse<String>>

    /**
     * 图片上传结束通知
     */
    @POST("v1/app/calculate/finish")
    fun notifyServerTaskImageUploadSuccess(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * 激活码兑换
     */
    @POST("v1/app/boundary/activationCode")
    fun requestExchangeActiveCode(@Body body: RequestBody): Observable<EasyResponse<RedeemBean>>

    /**
     * 完成问卷保存接口
     * */
    @POST("v1/app/page/saveQuestionnaireRecord")
    fun saveQuestionnaireRecord(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Sends serialize only in the query with an empty body; checkPurchased sends the same request.
     */
    @POST("v1/app/order/checkPurchased")
    fun fetchOrderPurchaseStatus(@Query("serialize") serialize: String): Observable<EasyResponse<Boolean>>

    /**
     * Same parameter and Int payload as fetchModelExportStatus, but under calculate/ instead of
     * model/.
     */
    @GET("v1/app/calculate/checkExportModel")
    fun checkExportState(@Query("serialize") serialize: String): Observable<EasyResponse<Int>>

    /**
     * 查询自己订阅记录
     */
    @GET("v1/app/order/getSubscriptionRecord")
    fun getSubscriptionRecords(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<PurchaseHistoryItem>>>

    /**
     * 问卷
     */
    @GET("v1/app/page/questionnaire")
    fun questionnaire(): Observable<EasyResponse<java.util.ArrayList<Question>>>

    /**
     * 保存订阅信息
     */
    @POST("v1/app/order/saveNextSubRecord")
    fun saveNextSubInfo(@Body infoBody: RequestBody): Observable<EasyResponse<String>>

    /**
     * 获取邀请好友地址
     */
    @GET("v1/app/invitation/getInvitePath")
    fun getInviteFriendsUrl(): Observable<EasyResponse<String>>

    /**
     * 订阅激活时间
     * */
    @GET("v1/app/order/getActivityTime")
    fun getActivityTime(): Observable<EasyResponse<ActivityTime>>

    /**
     * Takes only a body, while the pay and VIP exports each have both a query form and a body
     * form.
     */
    @POST("v1/app/model/couponsExportModel")
    fun requestExportModelByCoupons(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * The query form of payExportModel; requestExportModelByOnetimeBuy is its body form.
     */
    @POST("v1/app/model/payExportModel")
    fun exportModelByPayBenefits(@Query("serialize") serialize: String): Observable<EasyResponse<String>>

    /**
     * The body form of payExportModel.
     */
    @POST("v1/app/model/payExportModel")
    fun requestExportModelByOnetimeBuy(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * The query form of vipExportModel; requestExportModelByPremium is its body form.
     */
    @POST("v1/app/model/vipExportModel")
    fun exportModelByVIP(@Query("serialize") serialize: String): Observable<EasyResponse<String>>

    /**
     * The body form of vipExportModel, posted to the same path as exportModelByVIP.
     */
    @POST("v1/app/model/vipExportModel")
    fun requestExportModelByPremium(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Uses PUT with a caller-built body.
     */
    @PUT("v1/app/calculateNerf/update")
    fun modifyNerfInfo(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Because name has a default and comes first, callers can skip it only by passing pageSize and
     * requestPage as named arguments.
     */
    @GET("v1/app/calculateNerf/page")
    fun pullNerfList(
        @Query("name") name: String = "",
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") requestPage: Int
    ): Observable<EasyResponse<PageData<NerfInfo>>>

    /**
     * 用户模型队列
     */
    @GET("v1/app/calculateNerf/getSchedule")
    fun getModelNerfCount(@Query("taskId") taskId: String): Observable<EasyResponse<ModelQueueInfo>>

    /**
     * 上传结束
     */
    @GET("v1/app/calculateNerf/finish")
    fun notifyNerfUploadDone(@Query("taskId") taskId: String = ""): Observable<EasyResponse<String>>


    /**
     * 查询单个模型信息
     */
    @GET("v1/app/calculate/get")
    fun getSingleModelInfo(@Query("serialize") serialize: String = ""): Observable<EasyResponse<ModelTaskInfo>>

    /**
     *创建 dev nerf 任务
     */
    @POST("v1/app/calculateNerf/add")
    fun createNerfTask(@Body body: RequestBody): Observable<EasyResponse<CreateNerfTaskResponseData>>

    /**
     *获取 dev nerf 的导出链接
     */
    @POST("v1/app/calculateNerf/getExportPath")
    fun getDevNerfExportLink(@Body body: RequestBody): Observable<EasyResponse<String>>


    /**
     *发送 dev nerf 的导出链接到邮箱
     */
    @POST("v1/app/calculateNerf/exportSendEmail")
    fun sendDevNerfExportLinkToEmail(@Body body: RequestBody): Observable<EasyResponse<String>>

    /**
     * Posts to calculate/exportModeSendEmail, a different path from
     * requestSendModelExportUrlToEmail under model/.
     */
    @POST("v1/app/calculate/exportModeSendEmail")
    fun exportModelToUserEmail(@Body body: RequestBody): Observable<EasyResponse<String>>

    // 获取用户信息
    @GET("v1/app/user/info")
    fun getUserInfo(): Observable<EasyResponse<UserInfo>>

    // 检查购买记录
    @POST("v1/app/order/checkPurchased")
    fun checkPurchased(@Query("serialize") serialize: String): Observable<EasyResponse<Boolean>>

    // 激活码兑换
    @POST("v1/app/boundary/activationCode")
    fun activeCode(@Body body: RequestBody): Observable<EasyResponse<RedeemBean>>
}
