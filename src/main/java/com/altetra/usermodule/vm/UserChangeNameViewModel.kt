/*
 * Sends a nickname change with isShowProgressIndicator set. The caller's onSuccess runs both when
 * the response carries data and when it comes back empty. Any error only dismisses the loading
 * dialog.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserAccountSettingsRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserChangeNameViewModel(app: Application) :
    KiriBaseViewModel<UserAccountSettingsRepository>(app) {

    override fun autoLoadData() {

    }

    fun modifyUsername(nickName: String, onSuccess: () -> Unit) {

        requestData(
            mModel.modifyUsername(username = nickName),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                onSuccess()
            }, innerDealExceptionProcessor = ModifyUsernameExceptionProcessor(onSuccess, this)
        )
    }

    /**
     * Holds the view model so that onErrorAll can call its dismissLoadingDialog. Errors never
     * reach onSuccess, so the caller gets no callback when the change fails.
     */
    class ModifyUsernameExceptionProcessor(
        private val onSuccess: () -> Unit,
        private val model: UserChangeNameViewModel
    ) : InnerExceptionDealProcessor {

        override fun emptyData(): () -> Boolean =
            {
                onSuccess()
                true
            }

        override fun onErrorAll(): (Throwable) -> Boolean = {
            model.dismissLoadingDialog()
            true
        }
    }
}
