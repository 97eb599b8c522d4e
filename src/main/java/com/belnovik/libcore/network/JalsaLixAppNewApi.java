/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, assuming an RxJava 3 call
 * adapter is registered. Each abstract method maps one relative path and verb to a call, binding
 * its arguments as query parameters, path segments, headers or a caller-built OkHttp RequestBody.
 * Each returns an Observable that performs the request when subscribed. Every method except
 * downloadFile wraps its payload in EasyResponse; the download returns the raw Retrofit Response
 * so status and headers stay visible. Static helpers at the end replace selected arguments with
 * defaults chosen by bits of an int mask, and the nested DefaultArgumentsKt class forwards to
 * them.
 */
package com.belnovik.libcore.network;

import kotlin.Unit;

import com.belnovik.libcore.bean.UploadFileFormat;
import com.belnovik.libcore.network.bean.ActivityPopupStatus;
import com.belnovik.libcore.network.bean.ActivityTime;
import com.belnovik.libcore.network.bean.CheckUpdateResult;
import com.belnovik.libcore.network.bean.ConfigData;
import com.belnovik.libcore.network.bean.CreateAiNerfTaskResponseData;
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData;
import com.belnovik.libcore.network.bean.EditModelRespBean;
import com.belnovik.libcore.network.bean.Export3dgsBean;
import com.belnovik.libcore.network.bean.GuestUserInfo;
import com.belnovik.libcore.network.bean.InviteHistoryInfo;
import com.belnovik.libcore.network.bean.LastSubOrderInfo;
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties;
import com.belnovik.libcore.network.bean.ModelCropResponse;
import com.belnovik.libcore.network.bean.ModelProperties;
import com.belnovik.libcore.network.bean.ModelQueueInfo;
import com.belnovik.libcore.network.bean.ModelTagInfo;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.network.bean.MultiMediaBean;
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo;
import com.belnovik.libcore.network.bean.MyInviteCountInfo;
import com.belnovik.libcore.network.bean.NerfInfo;
import com.belnovik.libcore.network.bean.OfferGoods;
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo;
import com.belnovik.libcore.network.bean.OrderListInfo;
import com.belnovik.libcore.network.bean.ProductInfo;
import com.belnovik.libcore.network.bean.PurchaseHistoryItem;
import com.belnovik.libcore.network.bean.Question;
import com.belnovik.libcore.network.bean.RedeemBean;
import com.belnovik.libcore.network.bean.RetopoParams;
import com.belnovik.libcore.network.bean.ReviewParams;
import com.belnovik.libcore.network.bean.SubscriptionGoods;
import com.belnovik.libcore.network.bean.SubscriptionProductInfo;
import com.belnovik.libcore.network.bean.UploadedModelResponseData;
import com.belnovik.libcore.network.bean.UserInfo;
import com.belnovik.libcore.room.bean.PosterBean;


import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;

import top.quanotra.mkbaselib.network.EasyResponse;

import androidx.annotation.NonNull;

public interface JalsaLixAppNewApi {

    /**
     * Uses the same path and query name as fetchSingleModelInfo. An empty serialize string is
     * still sent, as the parameter with no value after the equals sign.
     */
    @GET("v1/app/calculate/get")
    @NonNull
    Observable<EasyResponse<ModelTaskInfo>> getSingleModelInfo(@Query("serialize") @NonNull String serialize);

    /**
     * Returns an Integer status code whose meaning is defined by the server. checkExportState asks
     * the calculate module the same question, while this one asks the model module.
     */
    @GET("v1/app/model/checkExportModel")
    @NonNull
    Observable<EasyResponse<Integer>> fetchModelExportStatus(
            @Query("serialize") @NonNull String serialize
    );

    /**
     * payExportModel is also reached by requestExportModelByOnetimeBuy, which sends a request body
     * instead of this single serialize query parameter.
     */
    @POST("v1/app/model/payExportModel")
    @NonNull
    Observable<EasyResponse<String>> exportModelByPayBenefits(
            @Query("serialize") @NonNull String serialize
    );

    /**
     * Same query shape as the pay-based export; only the path segment differs, so the server
     * decides which benefit is consumed.
     */
    @POST("v1/app/model/vipExportModel")
    @NonNull
    Observable<EasyResponse<String>> exportModelByVIP(
            @Query("serialize") @NonNull String serialize
    );

    /**
     * Queue position for a regular model, keyed by serialize, in contrast to the two calculateNerf
     * schedule calls below, which key by taskId.
     */
    @GET("v1/app/calculate/getSchedule")
    @NonNull
    Observable<EasyResponse<ModelQueueInfo>> fetchModelQueueCount(
            @Query("serialize") @NonNull String modelSerialize
    );

    /**
     * The Java parameter is named modelSerialize, but its value goes out as the taskId query
     * parameter. fetchModelQueueCount3dgs below is identical.
     */
    @GET("v1/app/calculateNerf/getSchedule")
    @NonNull
    Observable<EasyResponse<ModelQueueInfo>> getModelNerfCount(
            @Query("taskId") @NonNull String modelSerialize
    );

    /**
     * Identical request to getModelNerfCount, so any server-side change to the calculateNerf
     * schedule affects both callers.
     */
    @GET("v1/app/calculateNerf/getSchedule")
    @NonNull
    Observable<EasyResponse<ModelQueueInfo>> fetchModelQueueCount3dgs(
            @Query("taskId") @NonNull String modelSerialize
    );

    @GET("v1/app/calculate/checkFeaturelessUpload")
    @NonNull
    Observable<EasyResponse<String>> checkFeaturelessUpload();

    /**
     * pageSize and pageNum are primitive ints and are therefore always sent; the static helper of
     * the same name near the end can replace the name filter with an empty string.
     */
    @GET("v1/app/calculate/index")
    @NonNull
    Observable<EasyResponse<PageData<ModelTaskInfo>>> fetchUserModelList(
            @Query("name") @NonNull String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Adds a score filter to the same list path; an int score is always sent, so zero is
     * transmitted rather than omitted.
     */
    @GET("v1/app/calculate/index")
    @NonNull
    Observable<EasyResponse<PageData<ModelTaskInfo>>> fetchUserModelListLikes(
            @Query("name") @NonNull String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("score") int score
    );

    /**
     * property is an int filter sent on every call; fetch3DGSModelList hits this same path but
     * deserializes items as ModelTaskInfo instead of NerfInfo.
     */
    @GET("v1/app/calculateNerf/page")
    @NonNull
    Observable<EasyResponse<PageData<NerfInfo>>> pullNerfList(
            @Query("name") @NonNull String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("property") int property
    );

    /**
     * Same as pullNerfList plus score. Both have mask-driven helpers below that can blank the name
     * filter.
     */
    @GET("v1/app/calculateNerf/page")
    @NonNull
    Observable<EasyResponse<PageData<NerfInfo>>> pullNerfListLikes(
            @Query("name") @NonNull String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("property") int property,
            @Query("score") int score
    );

    /**
     * One of two overloads on the same PUT path; Java picks one by argument type, and this one
     * sends the caller's body as is.
     */
    @PUT("v1/app/user/updateByName")
    @NonNull
    Observable<EasyResponse<String>> modifyUsername(
           @Body @NonNull RequestBody body
    );

    @PUT("v1/app/user/updateByName")
    @NonNull
    Observable<EasyResponse<String>> modifyUsername(
            @Query("name") @NonNull String username
    );

    @GET
    @NonNull
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(
            @Url @NonNull String url,
            @Header("Range") @NonNull String range
            );

    /**
     * The score value travels in the caller-built body, not as a query parameter.
     */
    @PUT("v1/app/model/updateScore")
    @NonNull
    Observable<EasyResponse<String>> updateScore(
            @Body @NonNull RequestBody body
    );

    /**
     * Takes no arguments, so any session identity must come from headers added outside this
     * interface.
     */
    @POST("v1/app/auth/logout")
    @NonNull
    Observable<EasyResponse<String>> userRequestLogout();

    @GET("v1/app/calculate/checkUploadAnonymous")
    @NonNull
    Observable<EasyResponse<String>> fetchGuestUserIsTakeShootAgain();

    /**
     * Explore and multimedia lists share the boundary module and the same item type, and differ
     * only in path.
     */
    @GET("v1/app/boundary/getExplore")
    @NonNull
    Observable<EasyResponse<ArrayList<MultiMediaBean>>> getExplore();

    @GET("v1/app/boundary/getMultimedia")
    @NonNull
    Observable<EasyResponse<ArrayList<MultiMediaBean>>> getMultimedia();

    /**
     * The id is URL-encoded into the {posterId} segment. Unit as the payload type means no data is
     * read from the result.
     */
    @POST("v1/app/boundary/posterClick/{posterId}")
    @NonNull
    Observable<EasyResponse<Unit>> posterClick(@Path("posterId") @NonNull String posterId);

    /**
     * The Java parameter is named posterId but fills the {id} segment; this call also carries a
     * body, unlike posterClick.
     */
    @POST("v1/app/boundary/multimediaClick/{id}")
    @NonNull
    Observable<EasyResponse<String>> multimediaClick(@Path("id") @NonNull String posterId,@Body @NonNull RequestBody body);

    /**
     * Returns an EditModelRespBean, unlike the plain-string edit call at calculate/edit.
     */
    @POST("v1/app/calculate/editModel")
    @NonNull
    Observable<EasyResponse<EditModelRespBean>> editModel(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculateCrop/add")
    @NonNull
    Observable<EasyResponse<ModelCropResponse>> requestModelCrop(
            @Body @NonNull RequestBody body
    );

    @HTTP(method = "DELETE", path = "v1/app/calculateNerf/delete", hasBody = true)
    @NonNull
    Observable<EasyResponse<String>> deleteNerfByTaskIds(
            @Body @NonNull RequestBody body
    );

    @PUT("v1/app/calculateNerf/update")
    @NonNull
    Observable<EasyResponse<String>> modifyNerfInfo(
            @Body @NonNull RequestBody body
    );

    /**
     * Model deletion uses POST with a body, while the NeRF deletion above uses DELETE with a body,
     * so the two are not interchangeable.
     */
    @POST("v1/app/calculate/delete")
    @NonNull
    Observable<EasyResponse<String>> deleteModelsByModelSerialize(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculate/edit")
    @NonNull
    Observable<EasyResponse<String>> changeModelNameAndTagEt(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculate/exportModeSendEmail")
    @NonNull
    Observable<EasyResponse<String>> exportModelToUserEmail(
            @Body @NonNull RequestBody body
    );

    @GET("v1/app/invitation/getInvitePath")
    @NonNull
    Observable<EasyResponse<String>> getInviteFriendsUrl();

    @POST("v1/app/boundary/addFeedback")
    @NonNull
    Observable<EasyResponse<String>> sendUserFeedback(
            @Body @NonNull RequestBody body
    );

    /**
     * Under the open prefix, like the other open endpoints here such as login, register and the
     * version check.
     */
    @GET("v1/open/getAppConfig")
    @NonNull
    Observable<EasyResponse<ArrayList<ConfigData>>> fetchAppConfiguration();

    @POST("v1/app/calculate/deleteAllModel")
    @NonNull
    Observable<EasyResponse<Boolean>> deleteAllModels();

    /**
     * A plain DELETE with no body returning a Boolean, in contrast to deleteAllModels, which uses
     * POST.
     */
    @DELETE("v1/app/calculateNerf/deleteAll")
    @NonNull
    Observable<EasyResponse<Boolean>> deleteAllNerf();

    /**
     * Share links come from two different modules: this call uses the share module and
     * fetchModelShareUrl the boundary module, with the same query.
     */
    @GET("v1/app/share/getShareModelPath")
    @NonNull
    Observable<EasyResponse<String>> getShareModelUrl(@Query("serialize") @NonNull String serialize);

    @GET("v1/app/boundary/getShareModelPath")
    @NonNull
    Observable<EasyResponse<String>> fetchModelShareUrl(@Query("serialize") @NonNull String serialize);

    @GET("v1/app/boundary/getScoreParam")
    @NonNull
    Observable<EasyResponse<ReviewParams>> getScoreParams();

    @GET("v1/app/calculate/getTag")
    @NonNull
    Observable<EasyResponse<ArrayList<ModelTagInfo>>> fetchModelTagList();

    /**
     * Version numbers travel as a long number query plus an int deviceType, both always present.
     */
    @GET("v1/open/getVersionConfig")
    @NonNull
    Observable<EasyResponse<CheckUpdateResult>> fetchAppUpdateInfo(
            @Query("number") long serverVersionCode,
            @Query("deviceType") int deviceType
    );

    /**
     * The fixed Content-Type header takes precedence over the media type carried by the
     * RequestBody, so the body should already be JSON text.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("v1/app/user/changePassword")
    @NonNull
    Observable<EasyResponse<String>> requestUpdateUserPassword(
            @Body @NonNull RequestBody body
    );

    /**
     * Same path as createUploadFeaturePhotoModelTaskFromServer, with the same response type.
     */
    @POST("v1/app/calculate/addFeatureless")
    @NonNull
    Observable<EasyResponse<CreateAiNerfTaskResponseData>> createAiNerfTask(
            @Body @NonNull RequestBody body
    );

    /**
     * A v2 route, so it is resolved under the base URL with a different version segment than the
     * v1 calls.
     */
    @POST("v2/app/calculateNerf/add")
    @NonNull
    Observable<EasyResponse<CreateUploadTaskResponseData>> createNerfTask(
            @Body @NonNull RequestBody body
    );

    /**
     * The leading slash makes this path absolute: Retrofit keeps only the base URL's scheme and
     * host and drops any path the base URL carries, unlike fetchAppUpdateInfo.
     */
    @GET("/api/external/getVersionConfig")
    @NonNull
    Observable<EasyResponse<CheckUpdateResult>> update(
            @Query("number") long serverVersionCode,
            @Query("deviceType") int deviceType
    );

    @GET("v1/app/model/checkUserScore")
    @NonNull
    Observable<EasyResponse<String>> checkUserScore();

    /**
     * Unit payload, so callers only learn success or failure from the wrapper, not any data.
     */
    @GET("v1/app/calculateTopology/checkTaskStatus")
    @NonNull
    Observable<EasyResponse<Unit>> checkTaskStatus();

    @POST("v1/app/auth/updateDeviceToken")
    @NonNull
    Observable<EasyResponse<String>> updateDeviceToken(
            @Body @NonNull RequestBody body
    );

    /**
     * Login, email-code verification, old-password check, anonymous login and register all force
     * the JSON content type; the other body-carrying calls use whatever type their RequestBody
     * declares.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/auth/open/login")
    @NonNull
    Observable<EasyResponse<String>> login(
            @Body @NonNull RequestBody body
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/checkOldPass")
    @NonNull
    Observable<EasyResponse<Boolean>> verifyUserOldPassword(
            @Body @NonNull RequestBody body
    );

    /**
     * No fixed header here, so the media type comes from the RequestBody the caller builds.
     */
    @POST("v1/app/user/open/sendEmail")
    @NonNull
    Observable<EasyResponse<String>> sendVerifyEmail(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/boundary/open/addAppeal")
    @NonNull
    Observable<EasyResponse<Boolean>> userAppealWhileForgetHisPassword(
            @Body @NonNull RequestBody body
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/open/verifyEmailCode")
    @NonNull
    Observable<EasyResponse<String>> requestVerifyCode(
            @Body @NonNull RequestBody body
    );

    /**
     * The popup status read here pairs with saveActivityPopupStatus below, which writes it back
     * through a body.
     */
    @GET("v1/app/page/getActivityPopupStatus")
    @NonNull
    Observable<EasyResponse<ActivityPopupStatus>> getActivityPopupStatus();

    @POST("v1/app/page/saveActivityPopupStatus")
    @NonNull
    Observable<EasyResponse<String>> saveActivityPopupStatus(
            @Body @NonNull RequestBody body
    );

    @GET("v1/app/order/getActivityTime")
    @NonNull
    Observable<EasyResponse<ActivityTime>> getActivityTime();

    /**
     * Same path as fetchUserInviteFriendsCount; both return MyInviteCountInfo.
     */
    @GET("v1/app/invitation/count")
    @NonNull
    Observable<EasyResponse<MyInviteCountInfo>> inviteFriendsCount();

    /**
     * InviteFriendsHistoryType is turned into query text by the registered string converter, which by default
     * uses toString(). Changing that method changes the value the server receives.
     */
    @GET("v1/app/invitation/page")
    @NonNull
    Observable<EasyResponse<PageData<InviteHistoryInfo>>> inviteHistoryQuery(
            @Query("status") @NonNull InviteFriendsHistoryType inviteStateType,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Takes no parameters and returns one details object rather than a page.
     */
    @GET("v1/app/coupons/myCoupons")
    @NonNull
    Observable<EasyResponse<MyCouponDetailsInfo>> queryMyCouponDetailsInfo();

    /**
     * A v2 completion notice for calculate uploads; notifyNerfUploadDone is the calculateNerf
     * counterpart with the same body-only shape.
     */
    @POST("v2/app/calculate/finish")
    @NonNull
    Observable<EasyResponse<String>> notifyServerTaskUploadSuccess(
            @Body @NonNull RequestBody body);

    @POST("v2/app/calculateNerf/finish")
    @NonNull
    Observable<EasyResponse<String>> notifyNerfUploadDone(@Body @NonNull RequestBody body);

    /**
     * Same path and payload as fetchUserInfo further down.
     */
    @GET("v1/app/user/info")
    @NonNull
    Observable<EasyResponse<UserInfo>> getUserInfo();

    /**
     * Starts retopology through a v2 route; the status and last-parameter lookups below stay on
     * v1.
     */
    @POST("v2/app/calculateTopology")
    @NonNull
    Observable<EasyResponse<String>> requestRetopo(@Body @NonNull RequestBody body);

    /**
     * The int id is converted to text for the path; for example, calculateId 42 yields
     * v1/app/calculateTopology/getStatus/42.
     */
    @GET("v1/app/calculateTopology/getStatus/{calculateId}")
    @NonNull
    Observable<EasyResponse<Integer>> getExportStatus(@Path("calculateId") int calculateId);

    /**
     * Same id-in-path scheme as getExportStatus, returning the RetopoParams stored for that id.
     */
    @GET("v1/app/calculateTopology/getParam/{calculateId}")
    @NonNull
    Observable<EasyResponse<RetopoParams>> getLastRetopoParams(@Path("calculateId") int calculateId);

    /**
     * Both the email and the link variant take only a body, so the target task is identified
     * inside it.
     */
    @POST("v1/app/calculateNerf/exportSendEmail")
    @NonNull
    Observable<EasyResponse<String>> sendDevNerfExportLinkToEmail(@Body @NonNull RequestBody body);

    @POST("v1/app/calculateNerf/getExportPath")
    @NonNull
    Observable<EasyResponse<String>> getDevNerfExportLink(@Body @NonNull RequestBody body);

    /**
     * Sends a type query parameter; fetchCreatorBannerPlan calls the same path with no parameter
     * at all and declares an ArrayList payload instead of a List.
     */
    @GET("v1/app/boundary/getPoster")
    @NonNull
    Observable<EasyResponse<List<PosterBean>>> fetchDiscordBannerPlan(@Query("type") @NonNull String type);

    @GET("v1/app/boundary/getPoster")
    @NonNull
    Observable<EasyResponse<ArrayList<PosterBean>>> fetchCreatorBannerPlan();

    @GET("v1/app/page/questionnaire")
    @NonNull
    Observable<EasyResponse<ArrayList<Question>>> questionnaire();

    /**
     * Apple and Google account linking differ only in path segment and both return a string.
     */
    @POST("v1/app/auth/linkApple")
    @NonNull
    Observable<EasyResponse<String>> linkApple(@Body @NonNull RequestBody body);

    @POST("v1/app/auth/linkGoogle")
    @NonNull
    Observable<EasyResponse<String>> linkGoogle(@Body @NonNull RequestBody body);

    /**
     * Paged order list; orderDetails uses the pageList path with the same paging parameters and
     * the same item type.
     */
    @GET("v1/app/order/page")
    @NonNull
    Observable<EasyResponse<PageData<OrderListInfo>>> fetchUserOrderList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Returns GuestUserInfo rather than the plain string returned by the regular login.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/open/anonymousLogin")
    @NonNull
    Observable<EasyResponse<GuestUserInfo>> startGuestUserTest(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/order/create")
    @NonNull
    Observable<EasyResponse<String>> requestCreateOrder(@Body @NonNull RequestBody body);

    /**
     * Same path and body form as verifyOrderStatus below; fetchVerifyConsumeStatus likewise
     * duplicates verifyConsumeStatus.
     */
    @POST("v1/app/pay/verifyInAppOrderStatus")
    @NonNull
    Observable<EasyResponse<Boolean>> fetchVerifyInAppBuyOrderStatus(@Body @NonNull RequestBody body);

    @POST("v1/app/pay/verifyInAppConsumeStatus")
    @NonNull
    Observable<EasyResponse<Boolean>> fetchVerifyConsumeStatus(@Body @NonNull RequestBody body);

    /**
     * A POST whose body selects the model; getProductIdByModel returns the same ProductInfo type
     * from a different path using a query parameter.
     */
    @POST("v1/app/order/getModelPrice")
    @NonNull
    Observable<EasyResponse<ProductInfo>> fetchProductIdByModel(@Body @NonNull RequestBody body);

    @GET("v1/app/order/getLastOrderInfo")
    @NonNull
    Observable<EasyResponse<LastSubOrderInfo>> fetchLastOrderInfo();

    @GET("v1/app/order/getSubscriptionGoods")
    @NonNull
    Observable<EasyResponse<List<SubscriptionGoods>>> getSubscriptionGoods();

    @GET("v1/app/order/pageList")
    @NonNull
    Observable<EasyResponse<PageData<OrderListInfo>>> orderDetails(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("v1/app/order/getSubscriptionRecord")
    @NonNull
    Observable<EasyResponse<PageData<PurchaseHistoryItem>>> getSubscriptionRecords(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    @GET("v1/app/user/info")
    @NonNull
    Observable<EasyResponse<UserInfo>> fetchUserInfo();

    /**
     * Uses the goods module directly under v1 rather than under v1/app.
     */
    @GET("v1/goods/getActivityGoodsInfo")
    @NonNull
    Observable<EasyResponse<List<SubscriptionGoods>>> getActivityGoodsInfo();

    /**
     * The offer code travels as the code query parameter.
     */
    @GET("v1/app/order/getOfferGoods")
    @NonNull
    Observable<EasyResponse<OfferGoods>> getOfferGoods(@Query("code") @NonNull String offerCode);

    @GET("v1/app/order/getGoodsList")
    @NonNull
    Observable<EasyResponse<SubscriptionProductInfo>> fetchSubscriptionProductList();

    @GET("v1/app/invitation/getInvitePath")
    @NonNull
    Observable<EasyResponse<String>> fetchUserInviteFriendsUrl();

    @GET("v1/app/invitation/count")
    @NonNull
    Observable<EasyResponse<MyInviteCountInfo>> fetchUserInviteFriendsCount();

    /**
     * Unlike fetchOfficialRecommendModelExport, the model key here is a query parameter, not a
     * path segment.
     */
    @GET("v1/app/model/getExport")
    @NonNull
    Observable<EasyResponse<String>> exportOfficialRecommendModel(@Query("serialize") @NonNull String exportSN);

    @GET("v1/app/model/getCalculateFormatList")
    @NonNull
    Observable<EasyResponse<ArrayList<UploadFileFormat>>> fetchModelFileFormatList();

    /**
     * One of three creation routes: addTask and add return different response types, and
     * addFeatureless matches createAiNerfTask.
     */
    @POST("v1/app/calculate/addTask")
    @NonNull
    Observable<EasyResponse<CreateUploadTaskResponseData>> createUploadTaskFromServer(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculate/addFeatureless")
    @NonNull
    Observable<EasyResponse<CreateAiNerfTaskResponseData>> createUploadFeaturePhotoModelTaskFromServer(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculate/add")
    @NonNull
    Observable<EasyResponse<UploadedModelResponseData>> createUploadPhotoModelTaskFromServer(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculate/editProperty")
    @NonNull
    Observable<EasyResponse<String>> editProperties(
            @Body @NonNull RequestBody body
    );

    @POST("v1/app/calculate/getIdentifyingCode")
    @NonNull
    Observable<EasyResponse<ProductInfo>> getProductIdByModel(
            @Query("serialize") @NonNull String serializeGoodsId
    );

    /**
     * The parameter named TaskId is sent as the lowercase taskId query key.
     */
    @GET("v2/app/calculateNerf/show")
    @NonNull
    Observable<EasyResponse<Model3DGSOrNerfProperties>> fetchModel3DGSOrNerfProperties(
            @Query("taskId") @NonNull String TaskId
    );

    /**
     * Same Integer status shape as fetchModelExportStatus but on the calculate module path.
     */
    @GET("v1/app/calculate/checkExportModel")
    @NonNull
    Observable<EasyResponse<Integer>> checkExportState(
            @Query("serialize") @NonNull String serialize
    );

    @POST("v1/app/calculateNerf/editProperty")
    @NonNull
    Observable<EasyResponse<String>> edit3DGSOrNerfProperties(
            @Body @NonNull RequestBody body
    );

    /**
     * NeRF error codes are keyed by taskId; the model version below keys by serialize.
     */
    @GET("v1/app/calculateNerf/getErrorCode")
    @NonNull
    Observable<EasyResponse<String>> getNerfModelErrorCode(@Query("taskId") @NonNull String taskId);

    @GET("v1/app/model/getErrorCode")
    @NonNull
    Observable<EasyResponse<String>> getModelErrorCode(@Query("serialize") @NonNull String serialize);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/open/register")
    @NonNull
    Observable<EasyResponse<String>> requestRegisterUser(@Body @NonNull RequestBody body);

    @POST("v1/app/calculateNerf/export3dgs")
    @NonNull
    Observable<EasyResponse<String>> requestSend3dgsModelExportUrlToEmail(@Body @NonNull RequestBody body);

    @POST("v1/app/model/exportModelSendEmail")
    @NonNull
    Observable<EasyResponse<String>> requestSendModelExportUrlToEmail(@Body @NonNull RequestBody body);

    /**
     * requestExportModelByPremium posts to this same path with the same body type.
     */
    @POST("v1/app/model/exportModel")
    @NonNull
    Observable<EasyResponse<String>> requestSendModelExportModel(@Body @NonNull RequestBody body);

    @POST("v1/app/model/exportModel")
    @NonNull
    Observable<EasyResponse<String>> requestExportModelByPremium(@Body @NonNull RequestBody body);

    @POST("v1/app/model/couponsExportModel")
    @NonNull
    Observable<EasyResponse<String>> requestExportModelByCoupons(@Body @NonNull RequestBody body);

    @POST("v1/app/model/payExportModel")
    @NonNull
    Observable<EasyResponse<String>> requestExportModelByOnetimeBuy(@Body @NonNull RequestBody body);

    /**
     * activeCode below sends an identical request; both return RedeemBean.
     */
    @POST("v1/app/boundary/activationCode")
    @NonNull
    Observable<EasyResponse<RedeemBean>> requestExchangeActiveCode(@Body @NonNull RequestBody body);

    @POST("v1/app/boundary/activationCode")
    @NonNull
    Observable<EasyResponse<RedeemBean>> activeCode(@Body @NonNull RequestBody body);

    @GET("v1/app/officialModel/open/page")
    @NonNull
    Observable<EasyResponse<PageData<OfficialRecommendModelInfo>>> queryOfficialRecommendModelList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Declares PageOffcialModelData as the page wrapper, while getOfficialPageList on the same
     * path declares PageData and adds a type filter.
     */
    @GET("v1/app/officialModel/open/pageList")
    @NonNull
    Observable<EasyResponse<PageOffcialModelData<OfficialRecommendModelInfo>>> fetchOfficialModelList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * The id is URL-encoded into the path, so a value containing a slash stays within one segment.
     */
    @GET("v1/app/officialModel/open/show/{id}")
    @NonNull
    Observable<EasyResponse<OfficialRecommendModelInfo>> fetchOfficialModel(@Path("id") @NonNull String modelId);

    @GET("v1/app/officialModel/getExportPath/{id}")
    @NonNull
    Observable<EasyResponse<String>> fetchOfficialRecommendModelExport(@Path("id") @NonNull String modelId);

    /**
     * checkPurchased below is the same POST; neither sends a body beyond the one Retrofit supplies
     * empty.
     */
    @POST("v1/app/order/checkPurchased")
    @NonNull
    Observable<EasyResponse<Boolean>> fetchOrderPurchaseStatus(@Query("serialize") @NonNull String modelId);

    @POST("v1/app/order/checkPurchased")
    @NonNull
    Observable<EasyResponse<Boolean>> checkPurchased(@Query("serialize") @NonNull String modelId);

    @GET("v1/app/order/checkOldAppUserPayment")
    @NonNull
    Observable<EasyResponse<Boolean>> checkOldAppUserPayment();

    @GET("v1/app/calculate/get")
    @NonNull
    Observable<EasyResponse<ModelTaskInfo>> fetchSingleModelInfo(@Query("serialize") @NonNull String exportSN);

    @GET("v1/app/calculate/show")
    @NonNull
    Observable<EasyResponse<ModelProperties>> fetchModelProperties(@Query("serialize") @NonNull String modelSN);

    @GET("v1/app/officialModel/open/get3DGSModel/{id}")
    @NonNull
    Observable<EasyResponse<Export3dgsBean>> get3DGSModel(@Path("id") @NonNull String modelId);

    /**
     * Sends a third int filter, type, that fetchOfficialModelList on the same path never sends.
     */
    @GET("v1/app/officialModel/open/pageList")
    @NonNull
    Observable<EasyResponse<PageData<OfficialRecommendModelInfo>>> getOfficialPageList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("type") int type
    );

    /**
     * Shares the calculateNerf page path with pullNerfList but declares ModelTaskInfo items, so
     * those fields must match what that path returns.
     */
    @GET("v1/app/calculateNerf/page")
    @NonNull
    Observable<EasyResponse<PageData<ModelTaskInfo>>> fetch3DGSModelList(
            @Query("name") @NonNull String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("property") int property
    );

    @GET("v1/app/page/checkOldUserActivityPopup")
    @NonNull
    Observable<EasyResponse<String>> checkOldUserActivityPopup();

    @POST("v1/app/page/saveQuestionnaireRecord")
    @NonNull
    Observable<EasyResponse<String>> saveQuestionnaireRecord(@Body @NonNull RequestBody body);

    /**
     * saveReviewState is an identical bodyless POST to this path.
     */
    @POST("v1/app/boundary/addCommentRecord")
    @NonNull
    Observable<EasyResponse<String>> addCommentRecord();

    @POST("v1/app/boundary/addCommentRecord")
    @NonNull
    Observable<EasyResponse<String>> saveReviewState();

    /**
     * The v2 questionnaire is scoped by a multimediaId query; the v1 form takes no parameters.
     */
    @GET("v2/app/page/questionnaire")
    @NonNull
    Observable<EasyResponse<ArrayList<Question>>> informationQuestionnaire(@Query("multimediaId") @NonNull String multimediaId);

    @POST("v2/app/page/saveQuestionnaireRecord")
    @NonNull
    Observable<EasyResponse<String>> saveInformationQuestionnaireRecord(@Body @NonNull RequestBody body);

    /**
     * fetchQuizCompletedCoupons is the same bodyless POST.
     */
    @POST("v1/app/coupons/save")
    @NonNull
    Observable<EasyResponse<String>> afterQuizCompletedRequireGetCoupons();

    @POST("v1/app/coupons/save")
    @NonNull
    Observable<EasyResponse<String>> fetchQuizCompletedCoupons();

    @POST("v1/goods/saveActivityBuyRecord")
    @NonNull
    Observable<EasyResponse<String>> saveActivityBuyRecord(@Body @NonNull RequestBody body);

    @POST("v1/app/order/saveOfferCodeBuyRecord")
    @NonNull
    Observable<EasyResponse<String>> saveOfferCodeBuyRecord(@Body @NonNull RequestBody body);

    @POST("v1/app/order/saveNextSubRecord")
    @NonNull
    Observable<EasyResponse<String>> saveNextSubInfo(@Body @NonNull RequestBody body);

    @POST("v1/app/pay/verifyInAppConsumeStatus")
    @NonNull
    Observable<EasyResponse<Boolean>> verifyConsumeStatus(@Body @NonNull RequestBody body);

    @POST("v1/app/pay/verifyInAppOrderStatus")
    @NonNull
    Observable<EasyResponse<Boolean>> verifyOrderStatus(@Body @NonNull RequestBody body);

    /**
     * Subscription orders have their own verification path, while in-app orders and consumption
     * each have two methods on shared paths.
     */
    @POST("v1/app/pay/verifySubOrderStatus")
    @NonNull
    Observable<EasyResponse<Boolean>> verifySubOrderStatus(@Body @NonNull RequestBody body);

    // Bit 0 of the mask selects the default (empty) name query
    static Observable pullNerfListLikes(
                   JalsaLixAppNewApi api,
                   String query,
                   int pageSize,
                   int pageNum,
                   int property,
                   int score,
                   int mask,
                   Object o) {
        // Only a null final argument lets the call proceed; any other value throws before the
        // endpoint is touched.
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pullNerfListLikes");
        }
        // Example: mask 1 or 3 sends an empty name parameter, while mask 0 or 2 keeps the caller's
        // query; pageSize, pageNum, property and score are never replaced.
        if ((mask & 1) != 0) {
            query = "";
        }
        // Returns the raw Observable type, so callers lose the payload type and need an unchecked
        // cast to reach EasyResponse.
        return api.pullNerfListLikes(query, pageSize, pageNum, property, score);
    }

    // Bit 1 of the mask selects the default range header
    static Observable downloadFile(
                   JalsaLixAppNewApi api,
                   String url,
                   String range,
                   int mask,
                   Object o) {
        // As in every helper here, a non-null final argument throws UnsupportedOperationException
        // instead of being ignored.
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadFile");
        }
        // Only the bit with value 2 is tested: mask 2 or 3 swaps range for the fixed value
        // starting at byte 0, and mask 1 leaves both url and range as given.
        if ((mask & 2) != 0) {
            range = "bytes=0";
        }
        // The url is never defaulted, so it must be non-null and either absolute or resolvable
        // against the base URL.
        return api.downloadFile(url, range);
    }

    /**
     * The bit with value 1 defaults the single serialize argument; higher bits have no effect.
     */
    static Observable getSingleModelInfo(JalsaLixAppNewApi api, String serialize, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSingleModelInfo");
        }
        // With mask 1 the call still goes out, carrying serialize with no value, so the server
        // sees the key without a model.
        if ((mask & 1) != 0) {
            serialize = "";
        }
        return api.getSingleModelInfo(serialize);
    }

    /**
     * Mirrors getSingleModelInfo exactly but delegates to fetchSingleModelInfo, which uses the
     * same path and query.
     */
    static Observable fetchSingleModelInfo(JalsaLixAppNewApi api, String serialize, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchSingleModelInfo");
        }
        if ((mask & 1) != 0) {
            serialize = "";
        }
        return api.fetchSingleModelInfo(serialize);
    }

    /**
     * The bit with value 1 defaults the query; pageSize, pageNum and property always pass through
     * unchanged.
     */
    static Observable fetch3DGSModelList(JalsaLixAppNewApi api, String query, int pageSize,
            int pageNum, int property, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetch3DGSModelList");
        }
        if ((mask & 1) != 0) {
            query = "";
        }
        return api.fetch3DGSModelList(query, pageSize, pageNum, property);
    }

    /**
     * Same masking rule as fetch3DGSModelList, reaching the NerfInfo variant of the same page
     * path.
     */
    static Observable pullNerfList(JalsaLixAppNewApi api, String query, int pageSize,
            int pageNum, int property, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pullNerfList");
        }
        if ((mask & 1) != 0) {
            query = "";
        }
        return api.pullNerfList(query, pageSize, pageNum, property);
    }

    /**
     * Example: mask 1 with pageSize 20 and pageNum 1 requests the first page of 20 with an empty
     * name filter.
     */
    static Observable fetchUserModelList(JalsaLixAppNewApi api, String query, int pageSize,
            int pageNum, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchUserModelList");
        }
        if ((mask & 1) != 0) {
            query = "";
        }
        return api.fetchUserModelList(query, pageSize, pageNum);
    }

    /**
     * Masks only the query; a score of 0 is still sent as a filter value.
     */
    static Observable fetchUserModelListLikes(JalsaLixAppNewApi api, String query, int pageSize,
            int pageNum, int score, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchUserModelListLikes");
        }
        if ((mask & 1) != 0) {
            query = "";
        }
        return api.fetchUserModelListLikes(query, pageSize, pageNum, score);
    }

    // Entry points that apply the default arguments before calling the API
    final class DefaultArgumentsKt {
        /**
         * Forwards every argument unchanged, including mask and the final object, so the same
         * defaults apply and the same exception is thrown.
         */
        public static Observable downloadFile2(
                       JalsaLixAppNewApi api,
                       String url,
                       String range,
                       int mask,
                       Object o)
        {
            return JalsaLixAppNewApi.downloadFile(api, url, range, mask, o);
        }

        /**
         * A pass-through with no logic of its own; it exists only as a public entry on the nested
         * class.
         */
        public static Observable fetch3DGSModelList2(JalsaLixAppNewApi jalsaLixAppNewApi,
                String query, int pageSize, int pageNum, int property, int mask, Object o) {
            return JalsaLixAppNewApi.fetch3DGSModelList(jalsaLixAppNewApi, query, pageSize, pageNum, property, mask, o);
        }

        /**
         * Passing mask 0 here sends the caller's serialize value exactly as given.
         */
        public static Observable fetchSingleModelInfo2(JalsaLixAppNewApi jalsaLixAppNewApi,
                String serialize, int mask, Object o) {
            return JalsaLixAppNewApi.fetchSingleModelInfo(jalsaLixAppNewApi, serialize, mask, o);
        }

        /**
         * Passes the mask straight through; passing 1 clears the name filter for the user model
         * list.
         */
        public static Observable fetchUserModelList2(JalsaLixAppNewApi jalsaLixAppNewApi, String query, int pageSize,
                int pageNum, int mask, Object o) {
            return JalsaLixAppNewApi.fetchUserModelList(jalsaLixAppNewApi, query, pageSize, pageNum, mask, o);
        }

        public static Observable fetchUserModelListLikes2(JalsaLixAppNewApi jalsaLixAppNewApi, String query, int pageSize, int pageNum, int score, int mask, Object o) {
            return JalsaLixAppNewApi.fetchUserModelListLikes(jalsaLixAppNewApi, query, pageSize, pageNum, score, mask, o);
        }

        /**
         * The Java parameter here is named query, but it lands in the serialize argument of
         * getSingleModelInfo.
         */
        public static Observable getSingleModelInfo2(JalsaLixAppNewApi jalsaLixAppNewApi, String query, int mask, Object o) {
            return JalsaLixAppNewApi.getSingleModelInfo(jalsaLixAppNewApi, query, mask, o);
        }

        /**
         * Delegates to the masked pullNerfList helper with its arguments in the same order.
         */
        public static Observable pullNerfList2(JalsaLixAppNewApi jalsaLixAppNewApi, String query,
                                                  int pageSize, int pageNum, int property, int mask, Object o) {
            return JalsaLixAppNewApi.pullNerfList(jalsaLixAppNewApi, query, pageSize, pageNum, property, mask, o);
        }

        /**
         * The final two arguments must be mask then the null object, matching the helper's
         * parameter order.
         */
        public static Observable pullNerfListLikes2(JalsaLixAppNewApi jalsaLixAppNewApi, String query,
                        int pageSize, int pageNum, int property, int score, int mask, Object o) {
            return JalsaLixAppNewApi.pullNerfListLikes(jalsaLixAppNewApi, query, pageSize, pageNum, property, score, mask, o);
        }

    }
}
