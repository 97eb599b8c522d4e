/*
 * Asks the repository to grant coupons once a quiz is finished and passes the outcome to one of
 * three caller callbacks. A successful or empty response writes false to a per-email first-quiz
 * key in SafeSPUtils and then calls onSuccess. A general error calls onRequestFailed. The
 * already-answered response code is routed to its own processor.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.util.SafeSPUtils
import com.altetra.usermodule.repository.UserQuizRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class UserQuizResultViewModel(
    app: Application
) : KiriBaseViewModel<UserQuizRepository>(app) {

    /**
     * Empty, so the coupon request starts only when afterQuizCompletedRequireGetCoupons is called.
     */
    override fun autoLoadData() {
    }

    /**
     * 问卷结束之后请求领取优惠券
     */
    fun afterQuizCompletedRequireGetCoupons(
        onRequestFailed: () -> Unit,
        onAlreadyAnswerTheQuestion: () -> Unit,
        onSuccess: () -> Unit
    ) {
        requestData(
            mModel.afterQuizCompletedRequireGetCoupons(),
            false,
            {
                //免去再次判断是否完成过问卷
                SafeSPUtils.putValue("isFirstQuizParam_${UserInfoHelper.userInfo.email}", false)
                onSuccess()
            }, object : InnerExceptionDealProcessor {
                // A failure only calls onRequestFailed and leaves the per-email quiz flag
                // unwritten.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onRequestFailed()
                    true
                }

                // An empty response still counts as success, so the per-email quiz flag is
                // written on this path as well.
                override fun emptyData(): () -> Boolean = {
                    SafeSPUtils.putValue("isFirstQuizParam_${UserInfoHelper.userInfo.email}", false)
                    onSuccess()
                    true
                }
            }, object : SelfDealExceptionProcessor() {
                // Only AlreadyAnswerTheQuestion leads to onAlreadyAnswerTheQuestion, and this path
                // writes no quiz flag.
                override fun codeProcessor(): ((Int) -> Boolean) = {
                    if (it == ResponseCode.User.AlreadyAnswerTheQuestion.code) {
                        onAlreadyAnswerTheQuestion()
                    }
                    true
                }

                // Lists the single code this processor claims, matching the check in
                // codeProcessor.
                override fun codeRange(): ArrayList<ResultApiCode> =
                    arrayListOf(ResultApiCode(ResponseCode.User.AlreadyAnswerTheQuestion.code))
            }
        )
    }

}
