/*
 * Wraps calls on the API interface that DynamicDomainSupportHelper returns and passes each one to
 * requestData, along with a success lambda and error processors that route the outcome to caller
 * callbacks. Fetched configuration pairs are written to SafeSPUtils. Fetched user info goes to
 * UserInfoHelper and also triggers an event on LiveEventBus. The other calls only forward results
 * to the caller. The helper itself keeps no state, so each function stands alone.
 */
package com.belnovik.libcore.helper

import android.util.Log
import com.belnovik.libcore.network.ResponseCode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.room.bean.PosterBean
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.util.SafeSPUtils

/**
 * Has only a companion object, so every function is called on the class with no instance.
 */
class DataUpdateHelper {

    companion object {

        private const val TAG = "DataUpdateHelper"

        /**
         * Copies each fetched configuration pair into SafeSPUtils. Callers get no callback, and
         * errors go to a processor with no overrides.
         */
        fun autoLoadedConfigInfo() {
            // The API is looked up again through DynamicDomainSupportHelper on every call rather
            // than cached.
            requestData(
                requestBody = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
                    .fetchAppConfiguration(),
                onDataSuccessLoaded = {
                    for (data in it) {
                        // Each pair is wrapped on its own, so a failing putValue drops only that
                        // pair and the loop goes on with the rest.
                        runCatching {
                            // Only blank keys or values are skipped; null ones are still stored
                            if (data.sKey?.isBlank() != true && data.sValue?.isBlank() != true) {
                                // For example, ("a", " ") is skipped, while (null, "x") is stored:
                                // null?.isBlank() is null, which is not true.
                                SafeSPUtils.putValue(data.sKey, data.sValue)
                            }
                        }
                    }
                },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {},
            )
        }

        /**
         * 自动刷新用户信息
         */
        fun autoRefreshUserInfo(
            errorLoad: () -> Unit = {},
            onNetError: () -> Unit = {},
            successLoad: (userInfo: UserInfo) -> Unit = {},
        ) {
            // In onDataSuccessLoaded, UserInfoHelper.loginOrRefresh gets the data before the event
            // is posted and before successLoad runs.
            requestData(
                requestBody = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
                    .fetchUserInfo(),
                onDataSuccessLoaded = {
                    UserInfoHelper.loginOrRefresh(it)
                    LiveEventBus.get("EVENT_USER_INFO_UPDATE_EVENT", Boolean::class.java).post(true)
                    successLoad.invoke(it)
                },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    // errorLoad takes no arguments, so the Throwable is dropped here.
                    override fun onErrorAll(): (Throwable) -> Boolean {
                        return {
                            errorLoad.invoke()
                            true
                        }
                    }

                    // Reports network failures separately through onNetError. Both callbacks
                    // default to doing nothing.
                    override fun onNetworkError(): (Throwable) -> Boolean {
                        return {
                            onNetError.invoke()
                            true
                        }
                    }
                },
            )
        }


        /**
         * onSuccess receives either the server string or "" for empty data. onFailed receives a
         * server code listed in codeRange, or -1 for any other error.
         */
        fun checkFeaturelessUpload(
            onFailed: (Int) -> Unit,
            onSuccess: (String) -> Unit,
        ) {
            requestData(
                requestBody = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
                    .checkFeaturelessUpload(),
                onDataSuccessLoaded = {
                    Log.i(TAG, "liup 检查ai nerf 可用成功:$it")
                    onSuccess.invoke(it)
                },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    // An empty response counts as success with "", so callers must read "" as "no
                    // data" and not as a failure.
                    override fun emptyData(): () -> Boolean {
                        return {
                            Log.d(TAG, "liup emptyData: 没有数据")
                            onSuccess.invoke("")
                            true
                        }
                    }

                    override fun onErrorAll(): (Throwable) -> Boolean {
                        return {
                            Log.i(TAG, "onErrorAll: liup 检查ai nerf 是否可以免费试用失败:${it}")
                            // -1 marks a generic failure, as distinct from the server codes passed
                            // by codeProcessor.
                            onFailed.invoke(-1)
                            true
                        }
                    }
                },
                selfDealProcessor = object : SelfDealExceptionProcessor() {
                    // Passes the raw code to onFailed for the codes that codeRange lists.
                    override fun codeProcessor(): (Int) -> Boolean {
                        return {
                            Log.i(TAG, "liup 出错的code码:$it")
                            onFailed.invoke(it)
                            true
                        }
                    }

                    // Only the AiNerf Limit and NotVip codes get this handling.
                    override fun codeRange(): List<ResultApiCode> = listOf(
                        ResultApiCode(ResponseCode.AiNerf.Limit.code),
                        ResultApiCode(ResponseCode.AiNerf.NotVip.code),
                    )
                },
            )
        }

        /**
         * type is passed unchanged to fetchDiscordBannerPlan. onSuccess takes a nullable list, so
         * callers must handle null.
         */
        fun getPoster(onFailed: () -> Unit, onSuccess: (List<PosterBean>?) -> Unit, type: String) {
            requestData(
                requestBody = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
                    .fetchDiscordBannerPlan(type),
                onDataSuccessLoaded = {
                    onSuccess.invoke(it)
                },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    // onFailed gets no details; the Throwable is only logged.
                    override fun onErrorAll(): (Throwable) -> Boolean {
                        return {
                            Log.i(TAG, "onErrorAll: liup 更新poster结果:上传页数据失败:${it}")
                            onFailed.invoke()
                            true
                        }
                    }
                },
            )
        }

        /**
         * Always asks for plan type "1" and has no failure callback, so callers hear only of
         * success.
         */
        fun loadCreatorBanner(successLoad: (List<PosterBean>) -> Unit) {
            requestData(
                requestBody = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
                    .fetchDiscordBannerPlan("1"),
                onDataSuccessLoaded = { data ->
                    successLoad.invoke(data)
                },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    // Empty data is only logged, so successLoad is not called in that case.
                    override fun emptyData(): () -> Boolean {
                        return {
                            Log.d(TAG, "emptyData: 没有BannerInfo")
                            true
                        }
                    }
                },
            )
        }
    }

}
