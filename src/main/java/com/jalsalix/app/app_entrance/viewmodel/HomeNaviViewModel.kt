/*
 * Starts the home screen's network requests and hands each outcome to caller-supplied success and
 * failure callbacks, so the view model keeps almost no state of its own. User info and creator
 * banners are loaded through DataUpdateHelper. Comment records, activity time, the guest upload
 * check and old-app payment go through mModel. Popup status and activity goods use an API looked
 * up from DynamicDomainSupportHelper for each call. Banner results are the one shared state: they
 * are copied into BannerCheckHelper.bannerListCurrent and published through
 * creatorPlanLoadedEvent.
 */
package com.jalsalix.app.app_entrance.viewmodel

import android.app.Application
import android.util.Log

import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.BannerCheckHelper
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ActivityPopupStatus
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.room.bean.PosterBean



import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.GsonUtils
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

class HomeNaviViewModel(app: Application) : KiriBaseViewModel<KiriCoreRepository>(app) {
    val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Only getActivityGoodsInfo uses this scope, to move its callbacks onto the Main dispatcher.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Load errors are swallowed by the empty errorLoad, so neither callback runs when the refresh
     * fails.
     */
    fun pullUserInfo(onFirstLogin: () -> Unit = {}, onNotFirstLogin: () -> Unit = {}) {
        DataUpdateHelper.autoRefreshUserInfo(
                errorLoad = {}
        ) {
            // The login event is recorded before branching, so it fires for first and returning
            // logins alike.
            SensorsHelper.eventLoginOK(it.id.toString())
            // Only a firstLogin of exactly 0 counts as a first login. Any other value, such as 1,
            // takes onNotFirstLogin.
            if (0 == it.firstLogin) {
                onFirstLogin.invoke()
            } else {
                onNotFirstLogin.invoke()
            }
        }
    }

    fun pullCreatorBannerPlan() {
        DataUpdateHelper.loadCreatorBanner { list ->
            BannerCheckHelper.bannerListCurrent.clear()
            BannerCheckHelper.bannerListCurrent.addAll(list)
            // Observers get the same list that was just stored in BannerCheckHelper, so both views
            // stay consistent.
            creatorPlanLoadedEvent.postValue(list)
        }
    }

    val creatorPlanLoadedEvent = MKLiveData<List<PosterBean>>()

    /**
     * Left empty, so nothing loads on its own. Each request starts only when its method is called.
     */
    override fun autoLoadData() {

    }

    /**
     * Any error runs onFailed and returns true from the handler. Success passes the server's
     * string through unchanged.
     */
    fun addCommentRecord(onFailed: () -> Unit, onSuccess: (String) -> Unit) {
        requestData(mModel.addCommentRecord(),
                onDataSuccessLoaded = onSuccess,
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    override fun onErrorAll(): (t: Throwable) -> Boolean {
                        return {
                            onFailed.invoke()
                            true
                        }
                    }
                })
    }

    /**
     * Same wiring as addCommentRecord, but the success value is an ActivityTime.
     */
    fun getActivityTime(onFailed: () -> Unit, onSuccess: (ActivityTime) -> Unit) {
        requestData(mModel.getActivityTime(),
                onDataSuccessLoaded = onSuccess,
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    override fun onErrorAll(): (t: Throwable) -> Boolean {
                        return {
                            onFailed.invoke()
                            true
                        }
                    }
                })
    }

    /**
     * Both a loaded result and an empty result count as success, so onSuccess never sees the
     * payload.
     */
    fun checkGuestUserUpload(onFailed: () -> Unit, onSuccess: () -> Unit) {
        requestData(mModel.checkGuestUserUpload(),
                onDataSuccessLoaded = { onSuccess.invoke() },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    override fun emptyData(): () -> Boolean {
                        return {
                            onSuccess.invoke()
                            true
                        }
                    }

                    override fun onErrorAll(): (t: Throwable) -> Boolean {
                        return {
                            onFailed.invoke()
                            true
                        }
                    }
                },
                selfDealProcessor = object : SelfDealExceptionProcessor() {
                    // The code argument is ignored. Every code listed in codeRange leads to
                    // onFailed.
                    override fun codeProcessor(): (code: Int) -> Boolean {
                        return {
                            onFailed.invoke()
                            true
                        }
                    }

                    // Only code 3008 is routed to codeProcessor. The shown code does not handle
                    // other codes itself.
                    override fun codeRange(): List<ResultApiCode> {
                        return mutableListOf(
                            ResultApiCode(3008),
                        )
                    }
                }
                )
    }

    //老版本的用户付费数据
    fun checkOldAppUserPayment( onFailed: () -> Unit,onSuccess: (Boolean) -> Unit) {
        // The success value is the server's Boolean, passed through as is.
        requestData(mModel.checkOldAppUserPayment(),
                onDataSuccessLoaded = onSuccess,
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    override fun onErrorAll(): (t: Throwable) -> Boolean {
                        return {
                            onFailed.invoke()
                            true
                        }
                    }
                })
    }

    /**
     * Both values go into one JSON request body. For example, popupStatus 1 and popupType 2 are
     * sent as fields named popupStatus and popupType.
     */
    fun saveActivityPopupStatus(popupStatus: Int,popupType: Int,onFailed: () -> Unit,onSuccess: (String) -> Unit) {
        requestData(
            DynamicDomainSupportHelper.getApi(
                JalsaLixAppNewApi::class.java
            ).saveActivityPopupStatus(
                arrayOf(
                        "popupStatus" to popupStatus,
                        "popupType" to popupType
                    ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = {data ->
                Log.i(TAG, "弹窗后点保存后的结果:$data" )
                onSuccess.invoke(data.toString())

            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // An empty response still counts as success and delivers "". Callers therefore
                // cannot tell an empty reply apart from a real empty string.
                override fun emptyData(): () -> Boolean {
                    return {
                        onSuccess.invoke("")
                        true
                    }

                }

                // onFailed runs before the throwable is logged.
                override fun onErrorAll(): (t: Throwable) -> Boolean {
                    return {
                        onFailed.invoke()

                        Log.i(TAG, "jdoe 加载接口失败:$it" )
                        true
                    }
                }
            }
        )
    }


    /**
     * The caller's callback runs before the log line, so the log comes after any work done in
     * onSuccess.
     */
    fun getActivityPopupStatus(onFailed: () -> Unit,onSuccess: (ActivityPopupStatus) -> Unit) {
        requestData(
            DynamicDomainSupportHelper.getApi(
                JalsaLixAppNewApi::class.java
            ).getActivityPopupStatus(),
            onDataSuccessLoaded = {data ->
                onSuccess.invoke(data)
                Log.i(TAG, "获取到的数据 ${data.popupStatus},${data.endHouse},新用户弹窗:${GsonUtils.toJson(data)}" )
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (t: Throwable) -> Boolean {
                    return {
                        onFailed.invoke()
                        Log.i(TAG, "jdoe 加载v2接口失败:$it" )
                        true
                    }
                }
            }
        )
    }

    /**
     * The old-user check returns a raw String instead of a parsed ActivityPopupStatus.
     */
    fun getActivityPopupStatusOld(onFailed: () -> Unit,onSuccess: (String) -> Unit) {
        requestData(
            DynamicDomainSupportHelper.getApi(
                JalsaLixAppNewApi::class.java
            ).checkOldUserActivityPopup(),
            onDataSuccessLoaded = {data ->
                onSuccess.invoke(data)
                Log.i(TAG, "获取到的数据 ,老用户弹窗:$data" )
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (t: Throwable) -> Boolean {
                    return {
                        onFailed.invoke()
                        Log.i(TAG, "jdoe 加载v2接口失败:$it" )
                        true
                    }
                }
            }
        )
    }

    /**
     * Unlike the other requests, both callbacks are posted to mainScope, so they run on the Main
     * dispatcher no matter which thread requestData finishes on.
     */
    fun getActivityGoodsInfo(onFailed: () -> Unit,onSuccess: (List<SubscriptionGoods>) -> Unit) {
        requestData(
            DynamicDomainSupportHelper.getApi(
                JalsaLixAppNewApi::class.java
            ).getActivityGoodsInfo(),
            onDataSuccessLoaded = {data ->
                mainScope.launch{
                    // The callback runs before the list is serialized for the log.
                    onSuccess.invoke(data)
                    Log.i(TAG, "获取到的数据:${GsonUtils.toJson(data)}" )
                }

            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (t: Throwable) -> Boolean {
                    return {
                        mainScope.launch{
                            onFailed.invoke()
                            Log.i(TAG, "jdoe 加载v2接口失败:$it" )
                        }

                        // true is returned as soon as the launch is queued, before onFailed has
                        // actually run.
                        true
                    }
                }
            }
        )
    }


}
