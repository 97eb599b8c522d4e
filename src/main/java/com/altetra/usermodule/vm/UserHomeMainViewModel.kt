/*
 * Reports a poster click to the server and passes the outcome to the caller's callbacks.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserHomeMainRepository
import top.quanotra.mkbaselib.network.requestData

class UserHomeMainViewModel (app: Application) :
    KiriBaseViewModel<UserHomeMainRepository>(app){
    override fun autoLoadData() {

    }

    fun posterClick(
        posterId: String,
        onFailed: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // The response body is ignored; only whether the request succeeded or failed reaches the
        // caller.
        requestData(mModel.posterClick(posterId), onDataSuccessLoaded = { it ->
            onSuccess()
        }, innerDealExceptionProcessor = PosterClickFailProcessor(onFailed))
    }
}
