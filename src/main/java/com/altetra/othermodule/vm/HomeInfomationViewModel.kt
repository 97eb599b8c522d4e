/*
 * Wraps four repository requests for a home information screen, passing each to requestData with a
 * success lambda and an error processor that calls the caller's onFailed. Results reach the caller
 * only through the callbacks given on each call, and no method stores them here. The companion
 * holds one LiveData that all instances share.
 */
package com.altetra.othermodule.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.othermodule.repository.HomeInfomationRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class HomeInfomationViewModel(app: Application):KiriBaseViewModel<HomeInfomationRepository>(app) {

    companion object {
        /**
         * It sits in the companion, so it is created once on first access and every instance sees
         * the same holder, which also outlives any single view model.
         */
        val multiMediaBean: MutableLiveData<MultiMediaBean> by lazy { MutableLiveData<MultiMediaBean>() }
    }


    /**
     * This is empty, so nothing loads until the caller invokes one of the methods below.
     */
    override fun autoLoadData() {

    }

    fun fetchDiscordBannerPlan(
        onFailed: () -> Unit,
        onSuccess: (bannerPlan: MutableList<PosterBean>) -> Unit,
    ) {
        requestData(
            mModel.fetchDiscordBannerPlan("2"),
            false,
            {
                // The banner list goes to onSuccess as the repository call produced it.
                onSuccess(it)
            },
            object : InnerExceptionDealProcessor {
                // The lambda runs onFailed for any error and then returns true.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        onFailed()
                        true
                    }
                }
            })
    }


    fun getMultiMedia(
        onFailed: () -> Unit,
        onSuccess: (ArrayList<MultiMediaBean>) -> Unit,
    )
    {

        // Unlike the other requests, failures here are logged with the throwable before onFailed
        // runs.
        requestData(
            mModel.getMultimedia(),
            false,
            {
                onSuccess(it)
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.i(TAG,"onErrorAll:initViewAfterSetLayout  jdoe 请求失败:" + it)
                        onFailed()
                        true
                    }
                }
            })
    }


    fun multimediaClick(
        onFailed: () -> Unit,
        onSuccess: (record: String) -> Unit,
        id: String,
    ) {
        // The id is passed through unchanged, and the String result reaches onSuccess as record.
        requestData(
            mModel.multimediaClick(id),
            false,
            {
                onSuccess(it)
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        onFailed()
                        true
                    }
                }
            })
    }


    fun posterClick(
        posterId: String,
        onFailed: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // The response value is dropped, because onSuccess takes no arguments and only signals
        // that the request succeeded.
        requestData(
            mModel.posterClick(posterId),
            false,
            {
                onSuccess()
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        onFailed()
                        true
                    }
                }
            })
    }

}
