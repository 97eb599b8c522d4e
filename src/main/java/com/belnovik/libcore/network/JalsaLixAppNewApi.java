package com.belnovik.libcore.network;

import ad.UnitValue;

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

import j5.InviteStatus;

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

import sb.RxObservable;

import top.quanotra.mkbaselib.network.EasyResponse;

import zj.NonNull2;

/**
 * Retrofit service for the app's server API. Paths without a leading slash resolve against the
 * base URL the Retrofit instance is built with. Several methods share a route and differ only in
 * name, parameter style or parsed type, so a server change to one route affects every method that
 * uses it.
 */
public interface JalsaLixAppNewApi {

    @GET("v1/app/calculate/get")
    @NonNull2
    RxObservable<EasyResponse<ModelTaskInfo>> getSingleModelInfo(@Query("serialize") @NonNull2 String serialize);

    @GET("v1/app/model/checkExportModel")
    @NonNull2
    RxObservable<EasyResponse<Integer>> fetchModelExportStatus(
            @Query("serialize") @NonNull2 String serialize
    );

    /**
     * Same route as requestExportModelByOnetimeBuy. This variant sends the serial as a query
     * parameter with no body, while the other sends a RequestBody.
     */
    @POST("v1/app/model/payExportModel")
    @NonNull2
    RxObservable<EasyResponse<String>> exportModelByPayBenefits(
            @Query("serialize") @NonNull2 String serialize
    );

    @POST("v1/app/model/vipExportModel")
    @NonNull2
    RxObservable<EasyResponse<String>> exportModelByVIP(
            @Query("serialize") @NonNull2 String serialize
    );

    @GET("v1/app/calculate/getSchedule")
    @NonNull2
    RxObservable<EasyResponse<ModelQueueInfo>> fetchModelQueueCount(
            @Query("serialize") @NonNull2 String modelSerialize
    );

    @GET("v1/app/calculateNerf/getSchedule")
    @NonNull2
    RxObservable<EasyResponse<ModelQueueInfo>> getModelNerfCount(
            @Query("taskId") @NonNull2 String modelSerialize
    );

    /**
     * Same route and parameter as getModelNerfCount, parsed into the same type.
     */
    @GET("v1/app/calculateNerf/getSchedule")
    @NonNull2
    RxObservable<EasyResponse<ModelQueueInfo>> fetchModelQueueCount3dgs(
            @Query("taskId") @NonNull2 String modelSerialize
    );

    @GET("v1/app/calculate/checkFeaturelessUpload")
    @NonNull2
    RxObservable<EasyResponse<String>> checkFeaturelessUpload();

    @GET("v1/app/calculate/index")
    @NonNull2
    RxObservable<EasyResponse<PageData<ModelTaskInfo>>> fetchUserModelList(
            @Query("name") @NonNull2 String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Same route as fetchUserModelList plus the score parameter.
     */
    @GET("v1/app/calculate/index")
    @NonNull2
    RxObservable<EasyResponse<PageData<ModelTaskInfo>>> fetchUserModelListLikes(
            @Query("name") @NonNull2 String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("score") int score
    );

    @GET("v1/app/calculateNerf/page")
    @NonNull2
    RxObservable<EasyResponse<PageData<NerfInfo>>> pullNerfList(
            @Query("name") @NonNull2 String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("property") int property
    );

    @GET("v1/app/calculateNerf/page")
    @NonNull2
    RxObservable<EasyResponse<PageData<NerfInfo>>> pullNerfListLikes(
            @Query("name") @NonNull2 String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("property") int property,
            @Query("score") int score
    );

    /**
     * Overload of the query form below. The name travels in the body here, and both hit the same
     * PUT route.
     */
    @PUT("v1/app/user/updateByName")
    @NonNull2
    RxObservable<EasyResponse<String>> modifyUsername(
           @Body @NonNull2 RequestBody body
    );

    /**
     * Sends the name as a query parameter with no request body.
     */
    @PUT("v1/app/user/updateByName")
    @NonNull2
    RxObservable<EasyResponse<String>> modifyUsername(
            @Query("name") @NonNull2 String username
    );

    @GET
    @NonNull2
    @Streaming
    Response<ResponseBody> downloadFile(
            @Url @NonNull2 String url,
            @Header("Range") @NonNull2 String range
            );

    @PUT("v1/app/model/updateScore")
    @NonNull2
    RxObservable<EasyResponse<String>> updateScore(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/auth/logout")
    @NonNull2
    RxObservable<EasyResponse<String>> userRequestLogout();

    @GET("v1/app/calculate/checkUploadAnonymous")
    @NonNull2
    RxObservable<EasyResponse<String>> fetchGuestUserIsTakeShootAgain();

    @GET("v1/app/boundary/getExplore")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<MultiMediaBean>>> getExplore();

    @GET("v1/app/boundary/getMultimedia")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<MultiMediaBean>>> getMultimedia();

    @POST("v1/app/boundary/posterClick/{posterId}")
    @NonNull2
    RxObservable<EasyResponse<UnitValue>> posterClick(@Path("posterId") @NonNull2 String posterId);

    @POST("v1/app/boundary/multimediaClick/{id}")
    @NonNull2
    RxObservable<EasyResponse<String>> multimediaClick(@Path("id") @NonNull2 String posterId,@Body @NonNull2 RequestBody body);

    @POST("v1/app/calculate/editModel")
    @NonNull2
    RxObservable<EasyResponse<EditModelRespBean>> editModel(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculateCrop/add")
    @NonNull2
    RxObservable<EasyResponse<ModelCropResponse>> requestModelCrop(
            @Body @NonNull2 RequestBody body
    );

    @HTTP(method = "DELETE", path = "v1/app/calculateNerf/delete", hasBody = true)
    @NonNull2
    RxObservable<EasyResponse<String>> deleteNerfByTaskIds(
            @Body @NonNull2 RequestBody body
    );

    @PUT("v1/app/calculateNerf/update")
    @NonNull2
    RxObservable<EasyResponse<String>> modifyNerfInfo(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculate/delete")
    @NonNull2
    RxObservable<EasyResponse<String>> deleteModelsByModelSerialize(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculate/edit")
    @NonNull2
    RxObservable<EasyResponse<String>> changeModelNameAndTagEt(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculate/exportModeSendEmail")
    @NonNull2
    RxObservable<EasyResponse<String>> exportModelToUserEmail(
            @Body @NonNull2 RequestBody body
    );

    @GET("v1/app/invitation/getInvitePath")
    @NonNull2
    RxObservable<EasyResponse<String>> getInviteFriendsUrl();

    @POST("v1/app/boundary/addFeedback")
    @NonNull2
    RxObservable<EasyResponse<String>> sendUserFeedback(
            @Body @NonNull2 RequestBody body
    );

    @GET("v1/open/getAppConfig")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<ConfigData>>> fetchAppConfiguration();

    @POST("v1/app/calculate/deleteAllModel")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> deleteAllModels();

    @DELETE("v1/app/calculateNerf/deleteAll")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> deleteAllNerf();

    @GET("v1/app/share/getShareModelPath")
    @NonNull2
    RxObservable<EasyResponse<String>> getShareModelUrl(@Query("serialize") @NonNull2 String serialize);

    @GET("v1/app/boundary/getShareModelPath")
    @NonNull2
    RxObservable<EasyResponse<String>> fetchModelShareUrl(@Query("serialize") @NonNull2 String serialize);

    @GET("v1/app/boundary/getScoreParam")
    @NonNull2
    RxObservable<EasyResponse<ReviewParams>> getScoreParams();

    @GET("v1/app/calculate/getTag")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<ModelTagInfo>>> fetchModelTagList();

    @GET("v1/open/getVersionConfig")
    @NonNull2
    RxObservable<EasyResponse<CheckUpdateResult>> fetchAppUpdateInfo(
            @Query("number") long serverVersionCode,
            @Query("deviceType") int deviceType
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("v1/app/user/changePassword")
    @NonNull2
    RxObservable<EasyResponse<String>> requestUpdateUserPassword(
            @Body @NonNull2 RequestBody body
    );

    /**
     * Same route as createUploadFeaturePhotoModelTaskFromServer with the same response type.
     */
    @POST("v1/app/calculate/addFeatureless")
    @NonNull2
    RxObservable<EasyResponse<CreateAiNerfTaskResponseData>> createAiNerfTask(
            @Body @NonNull2 RequestBody body
    );

    @POST("v2/app/calculateNerf/add")
    @NonNull2
    RxObservable<EasyResponse<CreateUploadTaskResponseData>> createNerfTask(
            @Body @NonNull2 RequestBody body
    );

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segment of the base URL. fetchAppUpdateInfo takes the same parameters but stays under the
     * base URL.
     */
    @GET("/api/external/getVersionConfig")
    @NonNull2
    RxObservable<EasyResponse<CheckUpdateResult>> update(
            @Query("number") long serverVersionCode,
            @Query("deviceType") int deviceType
    );

    @GET("v1/app/model/checkUserScore")
    @NonNull2
    RxObservable<EasyResponse<String>> checkUserScore();

    @GET("v1/app/calculateTopology/checkTaskStatus")
    @NonNull2
    RxObservable<EasyResponse<UnitValue>> checkTaskStatus();

    @POST("v1/app/auth/updateDeviceToken")
    @NonNull2
    RxObservable<EasyResponse<String>> updateDeviceToken(
            @Body @NonNull2 RequestBody body
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/auth/open/login")
    @NonNull2
    RxObservable<EasyResponse<String>> login(
            @Body @NonNull2 RequestBody body
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/checkOldPass")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> verifyUserOldPassword(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/user/open/sendEmail")
    @NonNull2
    RxObservable<EasyResponse<String>> sendVerifyEmail(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/boundary/open/addAppeal")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> userAppealWhileForgetHisPassword(
            @Body @NonNull2 RequestBody body
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/open/verifyEmailCode")
    @NonNull2
    RxObservable<EasyResponse<String>> requestVerifyCode(
            @Body @NonNull2 RequestBody body
    );

    @GET("v1/app/page/getActivityPopupStatus")
    @NonNull2
    RxObservable<EasyResponse<ActivityPopupStatus>> getActivityPopupStatus();

    @POST("v1/app/page/saveActivityPopupStatus")
    @NonNull2
    RxObservable<EasyResponse<String>> saveActivityPopupStatus(
            @Body @NonNull2 RequestBody body
    );

    @GET("v1/app/order/getActivityTime")
    @NonNull2
    RxObservable<EasyResponse<ActivityTime>> getActivityTime();

    @GET("v1/app/invitation/count")
    @NonNull2
    RxObservable<EasyResponse<MyInviteCountInfo>> inviteFriendsCount();

    /**
     * InviteStatus is turned into query text by the registered string converter, which by default
     * uses toString(). Changing that method changes the value the server receives.
     */
    @GET("v1/app/invitation/page")
    @NonNull2
    RxObservable<EasyResponse<PageData<InviteHistoryInfo>>> inviteHistoryQuery(
            @Query("status") @NonNull2 InviteStatus inviteStateType,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    @GET("v1/app/coupons/myCoupons")
    @NonNull2
    RxObservable<EasyResponse<MyCouponDetailsInfo>> queryMyCouponDetailsInfo();

    @POST("v2/app/calculate/finish")
    @NonNull2
    RxObservable<EasyResponse<String>> notifyServerTaskUploadSuccess(
            @Body @NonNull2 RequestBody body);

    @POST("v2/app/calculateNerf/finish")
    @NonNull2
    RxObservable<EasyResponse<String>> notifyNerfUploadDone(@Body @NonNull2 RequestBody body);

    @GET("v1/app/user/info")
    @NonNull2
    RxObservable<EasyResponse<UserInfo>> getUserInfo();

    @POST("v2/app/calculateTopology")
    @NonNull2
    RxObservable<EasyResponse<String>> requestRetopo(@Body @NonNull2 RequestBody body);

    /**
     * The int id is written into the path as its decimal text, e.g. 42 gives "getStatus/42".
     */
    @GET("v1/app/calculateTopology/getStatus/{calculateId}")
    @NonNull2
    RxObservable<EasyResponse<Integer>> getExportStatus(@Path("calculateId") int calculateId);

    @GET("v1/app/calculateTopology/getParam/{calculateId}")
    @NonNull2
    RxObservable<EasyResponse<RetopoParams>> getLastRetopoParams(@Path("calculateId") int calculateId);

    @POST("v1/app/calculateNerf/exportSendEmail")
    @NonNull2
    RxObservable<EasyResponse<String>> sendDevNerfExportLinkToEmail(@Body @NonNull2 RequestBody body);

    @POST("v1/app/calculateNerf/getExportPath")
    @NonNull2
    RxObservable<EasyResponse<String>> getDevNerfExportLink(@Body @NonNull2 RequestBody body);

    /**
     * The type query selects which poster plan the server returns from the shared getPoster route.
     */
    @GET("v1/app/boundary/getPoster")
    @NonNull2
    RxObservable<EasyResponse<List<PosterBean>>> fetchDiscordBannerPlan(@Query("type") @NonNull2 String type);

    /**
     * Same endpoint as fetchDiscordBannerPlan, called without the type parameter, and the result
     * is parsed into an ArrayList.
     */
    @GET("v1/app/boundary/getPoster")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<PosterBean>>> fetchCreatorBannerPlan();

    @GET("v1/app/page/questionnaire")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<Question>>> questionnaire();

    @POST("v1/app/auth/linkApple")
    @NonNull2
    RxObservable<EasyResponse<String>> linkApple(@Body @NonNull2 RequestBody body);

    @POST("v1/app/auth/linkGoogle")
    @NonNull2
    RxObservable<EasyResponse<String>> linkGoogle(@Body @NonNull2 RequestBody body);

    @GET("v1/app/order/page")
    @NonNull2
    RxObservable<EasyResponse<PageData<OrderListInfo>>> fetchUserOrderList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/open/anonymousLogin")
    @NonNull2
    RxObservable<EasyResponse<GuestUserInfo>> startGuestUserTest(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/order/create")
    @NonNull2
    RxObservable<EasyResponse<String>> requestCreateOrder(@Body @NonNull2 RequestBody body);

    @POST("v1/app/pay/verifyInAppOrderStatus")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> fetchVerifyInAppBuyOrderStatus(@Body @NonNull2 RequestBody body);

    @POST("v1/app/pay/verifyInAppConsumeStatus")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> fetchVerifyConsumeStatus(@Body @NonNull2 RequestBody body);

    @POST("v1/app/order/getModelPrice")
    @NonNull2
    RxObservable<EasyResponse<ProductInfo>> fetchProductIdByModel(@Body @NonNull2 RequestBody body);

    @GET("v1/app/order/getLastOrderInfo")
    @NonNull2
    RxObservable<EasyResponse<LastSubOrderInfo>> fetchLastOrderInfo();

    @GET("v1/app/order/getSubscriptionGoods")
    @NonNull2
    RxObservable<EasyResponse<List<SubscriptionGoods>>> getSubscriptionGoods();

    @GET("v1/app/order/pageList")
    @NonNull2
    RxObservable<EasyResponse<PageData<OrderListInfo>>> orderDetails(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("v1/app/order/getSubscriptionRecord")
    @NonNull2
    RxObservable<EasyResponse<PageData<PurchaseHistoryItem>>> getSubscriptionRecords(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Same route as getUserInfo.
     */
    @GET("v1/app/user/info")
    @NonNull2
    RxObservable<EasyResponse<UserInfo>> fetchUserInfo();

    @GET("v1/goods/getActivityGoodsInfo")
    @NonNull2
    RxObservable<EasyResponse<List<SubscriptionGoods>>> getActivityGoodsInfo();

    @GET("v1/app/order/getOfferGoods")
    @NonNull2
    RxObservable<EasyResponse<OfferGoods>> getOfferGoods(@Query("code") @NonNull2 String offerCode);

    @GET("v1/app/order/getGoodsList")
    @NonNull2
    RxObservable<EasyResponse<SubscriptionProductInfo>> fetchSubscriptionProductList();

    @GET("v1/app/invitation/getInvitePath")
    @NonNull2
    RxObservable<EasyResponse<String>> fetchUserInviteFriendsUrl();

    @GET("v1/app/invitation/count")
    @NonNull2
    RxObservable<EasyResponse<MyInviteCountInfo>> fetchUserInviteFriendsCount();

    @GET("v1/app/model/getExport")
    @NonNull2
    RxObservable<EasyResponse<String>> exportOfficialRecommendModel(@Query("serialize") @NonNull2 String exportSN);

    @GET("v1/app/model/getCalculateFormatList")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<UploadFileFormat>>> fetchModelFileFormatList();

    @POST("v1/app/calculate/addTask")
    @NonNull2
    RxObservable<EasyResponse<CreateUploadTaskResponseData>> createUploadTaskFromServer(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculate/addFeatureless")
    @NonNull2
    RxObservable<EasyResponse<CreateAiNerfTaskResponseData>> createUploadFeaturePhotoModelTaskFromServer(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculate/add")
    @NonNull2
    RxObservable<EasyResponse<UploadedModelResponseData>> createUploadPhotoModelTaskFromServer(
            @Body @NonNull2 RequestBody body
    );

    @POST("v1/app/calculate/editProperty")
    @NonNull2
    RxObservable<EasyResponse<String>> editProperties(
            @Body @NonNull2 RequestBody body
    );

    /**
     * POST with the serial in the query string and no request body.
     */
    @POST("v1/app/calculate/getIdentifyingCode")
    @NonNull2
    RxObservable<EasyResponse<ProductInfo>> getProductIdByModel(
            @Query("serialize") @NonNull2 String serializeGoodsId
    );

    @GET("v2/app/calculateNerf/show")
    @NonNull2
    RxObservable<EasyResponse<Model3DGSOrNerfProperties>> fetchModel3DGSOrNerfProperties(
            @Query("taskId") @NonNull2 String TaskId
    );

    /**
     * Uses the calculate route, while fetchModelExportStatus checks the model route with the same
     * parameter.
     */
    @GET("v1/app/calculate/checkExportModel")
    @NonNull2
    RxObservable<EasyResponse<Integer>> checkExportState(
            @Query("serialize") @NonNull2 String serialize
    );

    @POST("v1/app/calculateNerf/editProperty")
    @NonNull2
    RxObservable<EasyResponse<String>> edit3DGSOrNerfProperties(
            @Body @NonNull2 RequestBody body
    );

    @GET("v1/app/calculateNerf/getErrorCode")
    @NonNull2
    RxObservable<EasyResponse<String>> getNerfModelErrorCode(@Query("taskId") @NonNull2 String taskId);

    @GET("v1/app/model/getErrorCode")
    @NonNull2
    RxObservable<EasyResponse<String>> getModelErrorCode(@Query("serialize") @NonNull2 String serialize);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/app/user/open/register")
    @NonNull2
    RxObservable<EasyResponse<String>> requestRegisterUser(@Body @NonNull2 RequestBody body);

    @POST("v1/app/calculateNerf/export3dgs")
    @NonNull2
    RxObservable<EasyResponse<String>> requestSend3dgsModelExportUrlToEmail(@Body @NonNull2 RequestBody body);

    @POST("v1/app/model/exportModelSendEmail")
    @NonNull2
    RxObservable<EasyResponse<String>> requestSendModelExportUrlToEmail(@Body @NonNull2 RequestBody body);

    @POST("v1/app/model/exportModel")
    @NonNull2
    RxObservable<EasyResponse<String>> requestSendModelExportModel(@Body @NonNull2 RequestBody body);

    /**
     * Same route and body as requestSendModelExportModel.
     */
    @POST("v1/app/model/exportModel")
    @NonNull2
    RxObservable<EasyResponse<String>> requestExportModelByPremium(@Body @NonNull2 RequestBody body);

    @POST("v1/app/model/couponsExportModel")
    @NonNull2
    RxObservable<EasyResponse<String>> requestExportModelByCoupons(@Body @NonNull2 RequestBody body);

    @POST("v1/app/model/payExportModel")
    @NonNull2
    RxObservable<EasyResponse<String>> requestExportModelByOnetimeBuy(@Body @NonNull2 RequestBody body);

    @POST("v1/app/boundary/activationCode")
    @NonNull2
    RxObservable<EasyResponse<RedeemBean>> requestExchangeActiveCode(@Body @NonNull2 RequestBody body);

    /**
     * Same route and response type as requestExchangeActiveCode.
     */
    @POST("v1/app/boundary/activationCode")
    @NonNull2
    RxObservable<EasyResponse<RedeemBean>> activeCode(@Body @NonNull2 RequestBody body);

    @GET("v1/app/officialModel/open/page")
    @NonNull2
    RxObservable<EasyResponse<PageData<OfficialRecommendModelInfo>>> queryOfficialRecommendModelList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * Same path as getOfficialPageList. This call sends no type parameter and parses the page into
     * PageOffcialModelData instead of PageData.
     */
    @GET("v1/app/officialModel/open/pageList")
    @NonNull2
    RxObservable<EasyResponse<PageOffcialModelData<OfficialRecommendModelInfo>>> fetchOfficialModelList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    @GET("v1/app/officialModel/open/show/{id}")
    @NonNull2
    RxObservable<EasyResponse<OfficialRecommendModelInfo>> fetchOfficialModel(@Path("id") @NonNull2 String modelId);

    @GET("v1/app/officialModel/getExportPath/{id}")
    @NonNull2
    RxObservable<EasyResponse<String>> fetchOfficialRecommendModelExport(@Path("id") @NonNull2 String modelId);

    /**
     * Same route as checkPurchased. The serial goes in the query of a POST without a body.
     */
    @POST("v1/app/order/checkPurchased")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> fetchOrderPurchaseStatus(@Query("serialize") @NonNull2 String modelId);

    @POST("v1/app/order/checkPurchased")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> checkPurchased(@Query("serialize") @NonNull2 String modelId);

    @GET("v1/app/order/checkOldAppUserPayment")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> checkOldAppUserPayment();

    /**
     * Same route and response type as getSingleModelInfo.
     */
    @GET("v1/app/calculate/get")
    @NonNull2
    RxObservable<EasyResponse<ModelTaskInfo>> fetchSingleModelInfo(@Query("serialize") @NonNull2 String exportSN);

    @GET("v1/app/calculate/show")
    @NonNull2
    RxObservable<EasyResponse<ModelProperties>> fetchModelProperties(@Query("serialize") @NonNull2 String modelSN);

    @GET("v1/app/officialModel/open/get3DGSModel/{id}")
    @NonNull2
    RxObservable<EasyResponse<Export3dgsBean>> get3DGSModel(@Path("id") @NonNull2 String modelId);

    @GET("v1/app/officialModel/open/pageList")
    @NonNull2
    RxObservable<EasyResponse<PageData<OfficialRecommendModelInfo>>> getOfficialPageList(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("type") int type
    );

    /**
     * Same route and parameters as pullNerfList, but items are parsed as ModelTaskInfo instead of
     * NerfInfo. A field missing from either class is left at its default.
     */
    @GET("v1/app/calculateNerf/page")
    @NonNull2
    RxObservable<EasyResponse<PageData<ModelTaskInfo>>> fetch3DGSModelList(
            @Query("name") @NonNull2 String query,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("property") int property
    );

    @GET("v1/app/page/checkOldUserActivityPopup")
    @NonNull2
    RxObservable<EasyResponse<String>> checkOldUserActivityPopup();

    @POST("v1/app/page/saveQuestionnaireRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> saveQuestionnaireRecord(@Body @NonNull2 RequestBody body);

    @POST("v1/app/boundary/addCommentRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> addCommentRecord();

    /**
     * Same route as addCommentRecord. Neither sends a body.
     */
    @POST("v1/app/boundary/addCommentRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> saveReviewState();

    @GET("v2/app/page/questionnaire")
    @NonNull2
    RxObservable<EasyResponse<ArrayList<Question>>> informationQuestionnaire(@Query("multimediaId") @NonNull2 String multimediaId);

    @POST("v2/app/page/saveQuestionnaireRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> saveInformationQuestionnaireRecord(@Body @NonNull2 RequestBody body);

    @POST("v1/app/coupons/save")
    @NonNull2
    RxObservable<EasyResponse<String>> afterQuizCompletedRequireGetCoupons();

    /**
     * Same route as afterQuizCompletedRequireGetCoupons. Neither sends a body.
     */
    @POST("v1/app/coupons/save")
    @NonNull2
    RxObservable<EasyResponse<String>> fetchQuizCompletedCoupons();

    @POST("v1/goods/saveActivityBuyRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> saveActivityBuyRecord(@Body @NonNull2 RequestBody body);

    @POST("v1/app/order/saveOfferCodeBuyRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> saveOfferCodeBuyRecord(@Body @NonNull2 RequestBody body);

    @POST("v1/app/order/saveNextSubRecord")
    @NonNull2
    RxObservable<EasyResponse<String>> saveNextSubInfo(@Body @NonNull2 RequestBody body);

    /**
     * Same route as fetchVerifyConsumeStatus.
     */
    @POST("v1/app/pay/verifyInAppConsumeStatus")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> verifyConsumeStatus(@Body @NonNull2 RequestBody body);

    /**
     * Same route as fetchVerifyInAppBuyOrderStatus.
     */
    @POST("v1/app/pay/verifyInAppOrderStatus")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> verifyOrderStatus(@Body @NonNull2 RequestBody body);

    @POST("v1/app/pay/verifySubOrderStatus")
    @NonNull2
    RxObservable<EasyResponse<Boolean>> verifySubOrderStatus(@Body @NonNull2 RequestBody body);

    // Bit 0 of the mask selects the default (empty) name query
    static RxObservable pullNerfListLikes(
                   JalsaLixAppNewApi api,
                   String query,
                   int pageSize,
                   int pageNum,
                   int property,
                   int score,
                   int mask,
                   Object o) {
        // Only a null trailing argument is accepted. Anything else throws before any request is
        // built.
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pullNerfListLikes");
        }
        if ((mask & 1) != 0) {
            query = "";
        }
        // pageSize, pageNum, property and score have no defaults and are forwarded unchanged
        // whatever the mask holds.
        return api.pullNerfListLikes(query, pageSize, pageNum, property, score);
    }

    // Bit 1 of the mask selects the default range header
    static Response downloadFile(
                   JalsaLixAppNewApi api,
                   String url,
                   String range,
                   int mask,
                   Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadFile");
        }
        // url has no default, so bit 0 of the mask is not read here. A mask of 3 behaves exactly
        // like 2.
        if ((mask & 2) != 0) {
            range = "bytes=0";
        }
        return api.downloadFile(url, range);
    }

    /**
     * Mask bit 0 replaces serialize with an empty string. A mask of 0 passes the given serial
     * through unchanged.
     */
    static RxObservable getSingleModelInfo(JalsaLixAppNewApi api, String serialize, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSingleModelInfo");
        }
        if ((mask & 1) != 0) {
            serialize = "";
        }
        return api.getSingleModelInfo(serialize);
    }

    /**
     * Same default rule as getSingleModelInfo. Bit 0 empties the serial, and other bits are
     * ignored.
     */
    static RxObservable fetchSingleModelInfo(JalsaLixAppNewApi api, String serialize, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchSingleModelInfo");
        }
        if ((mask & 1) != 0) {
            serialize = "";
        }
        return api.fetchSingleModelInfo(serialize);
    }

    /**
     * Bit 0 resets query to an empty string. pageSize, pageNum and property always pass through as
     * given.
     */
    static RxObservable fetch3DGSModelList(JalsaLixAppNewApi api, String query, int pageSize,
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
     * Bit 0 resets query to an empty string. pageSize, pageNum and property always pass through as
     * given.
     */
    static RxObservable pullNerfList(JalsaLixAppNewApi api, String query, int pageSize,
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
     * Bit 0 resets query to an empty string. pageSize and pageNum always pass through as given.
     */
    static RxObservable fetchUserModelList(JalsaLixAppNewApi api, String query, int pageSize,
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
     * Bit 0 resets query to an empty string. pageSize, pageNum and score always pass through as
     * given.
     */
    static RxObservable fetchUserModelListLikes(JalsaLixAppNewApi api, String query, int pageSize,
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
         * Each method here forwards its arguments, mask and trailing object unchanged. The same
         * null check and bit rules apply, e.g. a mask of 2 with a null object sends Range
         * "bytes=0".
         */
        public static Response downloadFile2(
                       JalsaLixAppNewApi api,
                       String url,
                       String range,
                       int o,
                       Object o2)
        {
            return JalsaLixAppNewApi.downloadFile(api, url, range, o, o2);
        }

        public static RxObservable fetch3DGSModelList2(JalsaLixAppNewApi jalsaLixAppNewApi,
                String str, int pageSize, int pageNum, int property, int mask, Object obj) {
            return JalsaLixAppNewApi.fetch3DGSModelList(jalsaLixAppNewApi, str, pageSize, pageNum, property, mask, obj);
        }

        public static RxObservable fetchSingleModelInfo2(JalsaLixAppNewApi jalsaLixAppNewApi,
                String serialize, int o, Object obj) {
            return JalsaLixAppNewApi.fetchSingleModelInfo(jalsaLixAppNewApi, serialize, o, obj);
        }

        public static RxObservable fetchUserModelList2(JalsaLixAppNewApi jalsaLixAppNewApi, String query, int pageSize,
                int pageNum, int o, Object obj) {
            return JalsaLixAppNewApi.fetchUserModelList(jalsaLixAppNewApi, query, pageSize, pageNum, o, obj);
        }

        public static RxObservable fetchUserModelListLikes2(JalsaLixAppNewApi jalsaLixAppNewApi, String str, int pageSize, int pageNum, int score, int mask, Object obj) {
            return JalsaLixAppNewApi.fetchUserModelListLikes(jalsaLixAppNewApi, str, pageSize, pageNum, score, mask, obj);
        }

        public static RxObservable getSingleModelInfo2(JalsaLixAppNewApi jalsaLixAppNewApi, String query, int o2, Object o) {
            return JalsaLixAppNewApi.getSingleModelInfo(jalsaLixAppNewApi, query, o2, o);
        }

        public static RxObservable pullNerfList2(JalsaLixAppNewApi jalsaLixAppNewApi, String query,
                                                  int pageSize, int pageNum, int property, int o, Object obj) {
            return JalsaLixAppNewApi.pullNerfList(jalsaLixAppNewApi, query, pageSize, pageNum, property, o, obj);
        }

        public static RxObservable pullNerfListLikes2(JalsaLixAppNewApi jalsaLixAppNewApi, String query,
                        int pageSize, int pageNum, int property, int score, int o, Object obj) {
            return JalsaLixAppNewApi.pullNerfListLikes(jalsaLixAppNewApi, query, pageSize, pageNum, property, score, o, obj);
        }

    }
}
