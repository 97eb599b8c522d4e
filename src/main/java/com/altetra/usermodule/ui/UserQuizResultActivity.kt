/*
 * Shows the screen that ends the quiz. It asks the view model to finish the completed quiz and
 * waits for one of three callbacks: error, a repeat pass or a first pass. The pass callbacks fill
 * in the page, and the enjoy button closes it.
 */
package com.altetra.usermodule.ui

import android.graphics.Typeface
import android.view.View
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserQuizResultBinding
import com.altetra.usermodule.vm.UserQuizResultViewModel

class UserQuizResultActivity :
    KiriBaseMvvmActivity<UserQuizResultViewModel, ActivityUserQuizResultBinding>() {
    override val layoutResourceId: Int
        get() = R.layout.activity_user_quiz_result

    override fun initToolbar() {
        initImmersionBar(mBinding.viewTop)
    }

    override fun initDataAfterPrepareLayoutView() {
        // The first callback switches the page to its error view. The second shows the repeat-pass
        // layout and the third the first-pass layout. Only the last two wrap their work in
        // runOnUiThread, so they may be called off the main thread.
        mViewModel.afterQuizCompletedRequireGetCoupons({
            changeStatusViewToError()
        }, {
            runOnUiThread {
                changeStatusViewToNormal()
                showResult(false)
            }
        }, {
            runOnUiThread {
                changeStatusViewToNormal()
                showResult(true)
            }
        })
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acivQuizResultActionEnjoy.setOnClickListener {
            finishCurrentActivity()
        }
    }

    /**
     * Every part of the page changes with the flag except the title font, which is set the same
     * way in both cases.
     */
    private fun showResult(isFirstQuiz: Boolean) {
        if (isFirstQuiz) {
            // The page-view event is logged only for a first pass, so a repeat pass never reports
            // it.
            SensorsHelper.eventPageView(
                SensorsEventPageViewEnum.QuizFirstOverPage
            )
        }
        mBinding.actvQuizResultTitle.typeface = Typeface.createFromAsset(
            assets,
            "font/barlow_condensed_semi_bold.ttf"
        )
        mBinding.actvQuizResultContent.setText(
            if (isFirstQuiz) {
                R.string.quiz_question_congratulations_first_passed_content
            } else {
                R.string.quiz_question_congratulations_passed_content
            }
        )
        // GONE rather than INVISIBLE lets the rest of the layout close up the gap when the image
        // is hidden.
        mBinding.acivQuizResultImage.visibility = if (isFirstQuiz) View.VISIBLE else View.GONE
    }
}
