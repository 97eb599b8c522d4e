/*
 * Declares a Retrofit service whose methods each map one call to a relative HTTP path on the base
 * URL that the Retrofit instance supplies. The endpoints cover calculation tasks, NeRF tasks,
 * model export, orders and subscriptions, account login and linking, and app content such as
 * posters and multimedia. Every method ends with a Continuation parameter and returns Object,
 * which is how Retrofit recognises a Kotlin suspend function; the caller resumes with the decoded
 * ApiResult, or with an exception on failure. The interface keeps no state and needs no call
 * order.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CalculateApi {
    /**
     * 查看是否可以上传文件
     */
    @GET("v1/app/calculate/checkUploadAnonymous")
    Object checkUploadAnonymous(Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * No Content-Type override, so the server sees whatever media type the caller built into
     * requestBody, such as a multipart or JSON body.
     */
    @POST("v1/app/calculate/addTask")
    Object addCalculateTask(@Body RequestBody requestBody, Continuation<? super ApiResult<CreateUploadTaskResponse>> $completion);

    /**
     * Calculation tasks are keyed by the "serialize" string in these calls, while the NeRF calls
     * further down use "taskId".
     */
    @GET("v1/app/calculate/getSchedule")
    Object getCalculateSchedule(@Query("serialize") String serialize, Continuation<? super ApiResult<ModelQueueInfo>> $completion);

    @GET("v1/app/calculate/index")
    Object listCalculates(@Query("name") String name, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, Continuation<? super ApiResult<SubscriptionPage<CalculateItem>>> $completion);

    @GET("v1/app/calculate/get")
    Object getCalculate(@Query("serialize") String serialize, Continuation<? super ApiResult<CalculateItem>> $completion);

    @GET("v1/app/calculate/show")
    Object getCalculateDetail(@Query("serialize") String serialize, Continuation<? super ApiResult<ModelProperties>> $completion);

    @GET("v1/app/model/getErrorCode")
    Object getModelErrorCode(@Query("serialize") String serialize, Continuation<? super ApiResult<String>> $completion);

    /**
     * Deletion here is a POST with a JSON body, unlike the NeRF delete below, which uses the
     * DELETE method.
     */
    @POST("v1/app/calculate/delete")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object deleteCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * The int is turned into text and URL-encoded into the {calculateId} segment, so a value of 42
     * requests v1/app/calculateTopology/getStatus/42.
     */
    @GET("v1/app/calculateTopology/getStatus/{calculateId}")
    Object getTopologyStatus(@Path("calculateId") int calculateId, Continuation<? super ApiResult<Integer>> $completion);

    @POST("v2/app/calculateTopology")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object createTopologyCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * No Content-Type override, unlike the JSON edit calls around it.
     */
    @POST("v2/app/calculate/finish")
    Object finishCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @GET("v1/app/boundary/getShareModelPath")
    Object getShareModelPath(@Query("serialize") String serialize, Continuation<? super ApiResult<String>> $completion);

    @POST("v1/app/model/exportModel")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object exportModel(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    @POST("v1/app/model/exportModelSendEmail")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object sendExportModelEmail(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @GET("v1/app/calculateTopology/checkTaskStatus")
    Object checkTaskStatus(Continuation<? super ApiResult<LocalizedText>> $completion);

    @GET("v2/app/calculateNerf/show")
    Object getNerfCalculateDetail(@Query("taskId") String taskId, Continuation<? super ApiResult<NerfCalculateDetail>> $completion);

    @POST("v2/app/calculateNerf/add")
    Object addNerfCalculate(@Body RequestBody body, Continuation<? super ApiResult<CreateUploadTaskResponse>> $completion);

    /**
     * Same endpoint and body as exportNerf3dgsUrl; the two differ only in decoding the payload as
     * LocalizedText rather than a String.
     */
    @POST("v1/app/calculateNerf/export3dgs")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object exportNerf3dgs(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * Use this variant when the caller needs the plain string the server returns, for example a
     * download location, instead of localized text.
     */
    @POST("v1/app/calculateNerf/export3dgs")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object exportNerf3dgsUrl(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    @POST("v2/app/calculateNerf/finish")
    Object finishNerfCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @GET("v1/app/calculateNerf/getSchedule")
    Object getNerfSchedule(@Query("taskId") String taskId, Continuation<? super ApiResult<ModelQueueInfo>> $completion);

    @GET("v1/app/calculateNerf/getErrorCode")
    Object getNerfErrorCode(@Query("taskId") String taskId, Continuation<? super ApiResult<String>> $completion);

    @POST("v1/app/calculateNerf/editProperty")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object editNerfProperty(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @HTTP(method = "DELETE", path = "v1/app/calculateNerf/delete", hasBody = true)
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object deleteNerfCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @GET("v1/app/calculateNerf/page")
    Object pageNerfCalculates(@Query("name") String name, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("property") int property, Continuation<? super ApiResult<SubscriptionPage<NerfCalculateInfo>>> $completion);

    @POST("v1/app/calculate/edit")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object editCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @POST("v1/app/calculate/editModel")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object editCalculateModel(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @POST("v1/app/calculate/editProperty")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object editCalculateProperty(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * The NeRF update uses PUT, while the calculation edits above use POST.
     */
    @PUT("v1/app/calculateNerf/update")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object updateNerfCalculate(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @PUT("v1/app/model/updateScore")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object updateModelScore(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @POST("v1/app/auth/refreshToken")
    Object refreshToken(Continuation<? super ApiResult<TokenInfo>> $completion);

    @GET("v1/app/boundary/getScoreParam")
    Object getScoreParam(Continuation<? super ApiResult<ScoreParam>> $completion);

    /**
     * Paging here has no name filter; type selects the listing and is always sent.
     */
    @GET("v1/app/officialModel/open/pageList")
    Object pageOfficialModels(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("type") int type, Continuation<? super ApiResult<SubscriptionPage<OfficialModelInfo>>> $completion);

    /**
     * The id is a String, so characters such as '/' or spaces are percent-encoded before they are
     * placed in the path.
     */
    @GET("v1/app/officialModel/getExportPath/{id}")
    Object getOfficialModelExportPath(@Path("id") String id, Continuation<? super ApiResult<String>> $completion);

    @GET("v1/app/boundary/getExplore")
    Object getExploreItems(Continuation<? super ApiResult<List<ExploreItem>>> $completion);

    @GET("v1/app/order/getSubscriptionRecord")
    Object getSubscriptionRecords(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, Continuation<? super ApiResult<SubscriptionResponse>> $completion);

    @GET("v1/app/boundary/getPoster")
    Object getPosters(@Query("type") String type, Continuation<? super ApiResult<List<UploadTipResponse>>> $completion);

    @GET("v1/app/order/getLastOrderInfo")
    Object getLastOrderInfo(Continuation<? super ApiResult<LastOrderInfo>> $completion);

    /**
     * The request object is serialized by the converter factory registered on the Retrofit
     * instance, not passed as a prebuilt RequestBody.
     */
    @POST("v1/app/order/create")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object createOrder(@Body CreateSubscriptionOrderRequest createSubscriptionOrderRequest, Continuation<? super ApiResult<String>> $completion);

    @POST("v1/app/user/checkOldPass")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object checkOldPassword(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @PUT("v1/app/user/changePassword")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object changePassword(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @PUT("v1/app/user/updateByName")
    Object updateUserName(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @GET("v1/app/boundary/getMultimedia")
    Object getMultimedia(Continuation<? super ApiResult<List<HomeMultimediaInfo>>> $completion);

    /**
     * Combines a path id with a JSON body; the id selects the multimedia entry whose click is
     * recorded.
     */
    @POST("v1/app/boundary/multimediaClick/{id}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object recordMultimediaClick(@Path("id") String id, @Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    @GET("v1/goods/getActivityGoodsInfo")
    Object getActivityGoods(Continuation<? super ApiResult<List<ActivityGoods>>> $completion);

    @GET("v2/goods/getSubscriptionGoods")
    Object getSubscriptionGoods(Continuation<? super ApiResult<List<SubscriptionGoodsInfo>>> $completion);

    /**
     * Like createOrder, the typed payload depends on the registered converter to become JSON.
     */
    @POST("v1/app/order/saveNextSubRecord")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object saveNextSubscriptionRecord(@Body TaskPayload taskPayload, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * The Boolean in ApiResult carries the server's verdict on the order status, separate from
     * whether the HTTP call itself succeeded.
     */
    @POST("v1/app/pay/verifySubOrderStatus")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object verifySubOrderStatus(@Body MeshRequest meshRequest, Continuation<? super ApiResult<Boolean>> $completion);

    @GET("v1/app/user/info")
    Object getUserInfo(Continuation<? super ApiResult<UserInfo>> $completion);

    @POST("v1/app/auth/logout")
    Object logout(Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * Typed body, so serialization again depends on the Retrofit converter.
     */
    @POST("v1/goods/saveActivityBuyRecord")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object saveActivityBuyRecord(@Body KeyedRequest keyedRequest, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * No Content-Type override, so the media type of body is sent as built.
     */
    @POST("v1/app/auth/updateDeviceToken")
    Object updateDeviceToken(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    /**
     * Apple and Google linking share the same shape: a JSON body in and a String result out.
     */
    @POST("v1/app/auth/linkApple")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object linkAppleAccount(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    @POST("v1/app/auth/linkGoogle")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object linkGoogleAccount(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    /**
     * The open/ segment in this path and the ones below marks the user and auth calls used around
     * login and registration, such as sending and verifying email codes.
     */
    @POST("v1/app/user/open/sendEmail")
    Object sendEmail(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    /**
     * Returns a typed AnonymousLoginResponse, unlike openLogin, which decodes its result as a
     * plain String.
     */
    @POST("v1/app/user/open/anonymousLogin")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object anonymousLogin(@Body RequestBody body, Continuation<? super ApiResult<AnonymousLoginResponse>> $completion);

    @POST("v1/app/user/open/verifyEmailCode")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object verifyEmailCode(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @POST("v1/app/user/open/register")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object registerUser(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    @POST("v1/app/auth/open/login")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Object openLogin(@Body RequestBody body, Continuation<? super ApiResult<String>> $completion);

    /**
     * Takes no arguments; the call itself is the record.
     */
    @POST("v1/app/boundary/addCommentRecord")
    Object addCommentRecord(Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * No Content-Type override, so the media type of the feedback body is sent as built.
     */
    @POST("v1/app/boundary/addFeedback")
    Object addFeedback(@Body RequestBody body, Continuation<? super ApiResult<LocalizedText>> $completion);

    /**
     * The number is a long query value and deviceType an int, and both are always sent because
     * neither can be null.
     */
    @GET("v1/open/getVersionConfig")
    Object getVersionConfig(@Query("number") long number, @Query("deviceType") int deviceType, Continuation<? super ApiResult<VersionConfig>> $completion);
}
