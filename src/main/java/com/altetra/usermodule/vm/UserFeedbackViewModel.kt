/*
 * Submits user feedback with the contact email and the feedback text. The caller's onSuccess runs
 * whether the response has data or is empty. On any error, FeedbackExceptionProcessor only
 * dismisses the loading dialog and leaves the caller uninformed.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserFeedbackRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserFeedbackViewModel(app: Application) :
    KiriBaseViewModel<UserFeedbackRepository>(app) {

    override fun autoLoadData() {

    }

    fun onSubmit(contactEmail: String, feedbackContent: String, onSuccess: () -> Unit) {
        requestData(
            mModel.feedback(
                contactEmail = contactEmail, content = feedbackContent
            ),
            onDataSuccessLoaded = {
                onSuccess()
            },
            innerDealExceptionProcessor = FeedbackExceptionProcessor(onSuccess, this)
        )


    }

    /**
     * Keeps a reference to the view model only to call dismissLoadingDialog from onErrorAll.
     * emptyData returns true after calling onSuccess.
     */
    class FeedbackExceptionProcessor(private val onSuccess: () -> Unit, private val model: UserFeedbackViewModel) :
        InnerExceptionDealProcessor {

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
