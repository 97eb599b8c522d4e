/*
 * Passes two questionnaire repository calls to callers through callbacks. Each method hands a
 * repository call to requestData, sends a successful result to onSuccess, and sends errors to
 * onFailed through an InnerExceptionDealProcessor. Saving a record also treats an empty response
 * as success.
 */
package com.altetra.othermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.Question
import com.altetra.othermodule.repository.HomeInfomationRepository
import java.util.ArrayList
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class GuideViewModel(app: Application) : KiriBaseViewModel<HomeInfomationRepository>(app) {

    /**
     * The body is empty, so this view model starts no request here.
     */
    override fun autoLoadData() {

    }

    /**
     * 获取问卷列表
     * @param onFailed callback(it:Throwable)
     * @param onSuccess callback(it: ArrayList<Question>)
     */
    fun questionnaire(
        onFailed: (it:Throwable)-> Unit,
        onSuccess: (it: ArrayList<Question>)-> Unit){
        // The fetched question list goes unchanged to onSuccess; errors go through the processor
        // below.
        requestData(mModel.questionnaire(), false, {
            onSuccess(it)
        }, object :
            InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                onFailed(it)
                true
            }
        })
    }

    /**
     * 保存问卷记录
     * @param onFailed callback(it:Throwable)
     * @param onSuccess callback(it: string)
     */
    fun saveQuestionnaireRecord(
        request: String,
        onFailed: (it:Throwable)-> Unit,
        onSuccess: (it: String)-> Unit){
        requestData(mModel.saveQuestionnaireRecord(request), false, {
            onSuccess(it)
        }, object :
            InnerExceptionDealProcessor {
            // An empty response is reported to onSuccess as an empty string rather than as a
            // failure.
            override fun emptyData(): () -> Boolean = {
                onSuccess("")
                true
            }
            override fun onErrorAll(): (Throwable) -> Boolean = {
                onFailed(it)
                true
            }
        })
    }
}
