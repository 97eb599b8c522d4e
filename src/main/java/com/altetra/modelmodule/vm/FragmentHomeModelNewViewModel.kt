/*
 * A view model that sends four repository calls through requestData: the multimedia list,
 * multimedia clicks, the Discord banner posters and poster clicks. Each method passes its success
 * callback as the loaded-data handler. It wraps its failure callback in an
 * InnerExceptionDealProcessor whose onErrorAll calls it and then returns true. The companion holds
 * a single MultiMediaBean LiveData shared by every instance, and autoLoadData loads nothing.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.modelmodule.repository.FragmentHomeModelNewModelRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class FragmentHomeModelNewViewModel(app: Application) :
    KiriBaseViewModel<FragmentHomeModelNewModelRepository>(app) {
    companion object {
        /**
         * The LiveData is built lazily on first access and lives in the companion, so all
         * instances and observers share one value for the whole process.
         */
        val multiMediaBean by lazy { MutableLiveData<MultiMediaBean>() }
    }

    override fun autoLoadData() {

    }

    /**
     * onSuccess receives the list from getMultimedia directly, and this method never writes it
     * into the companion LiveData.
     */
    fun getMultiMedia(onFailed: () -> Unit, onSuccess: (ArrayList<MultiMediaBean>) -> Unit) {
        requestData(
            mModel.getMultimedia(),
            onDataSuccessLoaded = onSuccess,
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Only this handler logs the error before reporting failure, while the other
                // handlers just call onFailed.
                override fun onErrorAll(): (Throwable) -> Boolean = { e ->
                    Log.i(TAG, "onErrorAll:initViewAfterSetLayout  jdoe 请求失败:${e}")
                    onFailed()
                    true
                }
            }
        )
    }

    fun multimediaClick(
        onFailed: () -> Unit,
        onSuccess: (String) -> Unit,
        id: String
    ) {
        requestData(
            mModel.multimediaClick(
                id
            ),
            onDataSuccessLoaded = onSuccess,
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed()
                    true
                }
            }
        )
    }

    //首页Discord的Banner
    fun fetchDiscordBannerPlan(
        onFailed: () -> Unit,
        onSuccess: (List<PosterBean>) -> Unit
    ) {
        requestData(
            mModel.fetchDiscordBannerPlan("2"),
            onDataSuccessLoaded = onSuccess,
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed()
                    true
                }
            }
        )

    }

    fun posterClick(
        posterId: String,
        onFailed: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // The repository result is dropped, and onSuccess is invoked with no arguments.
        requestData(
            mModel.posterClick(posterId),
            onDataSuccessLoaded = { onSuccess() },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed()
                    true
                }
            }
        )
    }

}
