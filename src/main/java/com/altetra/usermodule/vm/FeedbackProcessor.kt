/*
 * Treats an empty-data response as success by calling onSuccess; on any error it only dismisses
 * the view model's loading dialog.
 */
package com.altetra.usermodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class FeedbackProcessor(val onSuccess: () -> Unit, val model: UserModelViewModel) :
    InnerExceptionDealProcessor {
    override fun emptyData(): () -> Boolean = {
        onSuccess();true
    }

    override fun onErrorAll(): (Throwable) -> Boolean = {
        model.dismissLoadingDialog();true
    }

}
