/*
 * Runs one of three quiz steps in its own activity. The step index comes from the launch extras,
 * and the step's title and questions come from QuizQuestionConfig. When the adapter signals that a
 * step is done, the screen either opens a new copy of itself for the next step or opens the result
 * screen after step 2. It then finishes, so each step replaces the one before it.
 */
package com.altetra.usermodule.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.usermodule.R
import com.altetra.usermodule.adapter.UserQuizQuestionAdapter
import com.altetra.usermodule.config.QuizQuestion
import com.altetra.usermodule.config.QuizQuestionConfig
import com.altetra.usermodule.databinding.ActivityUserQuizRunningBinding

class UserQuizRunningActivity :
    KiriBaseBindingCompactActivity<ActivityUserQuizRunningBinding>() {

    override var enableMultiLayoutStatus: Boolean = false
    override val layoutResourceId: Int
        get() = R.layout.activity_user_quiz_running

    /**
     * This key must match the "step" literal that jump writes.
     */
    private val KEY = "step"

    /**
     * With no extras or no "step" entry, this falls back to 0. The welcome screen launches without
     * extras, so the quiz starts at step 0.
     */
    private val step: Int by lazy {
        this.intent.extras?.getInt(KEY) ?: 0
    }

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, "")
    }

    // After the last step show the result, otherwise open the next step
    private val adapter: UserQuizQuestionAdapter by lazy {
        UserQuizQuestionAdapter {
            if (step == 2) {
                this.startActivityByClass(UserQuizResultActivity::class.java)
            } else {
                jump(this, step + 1)
            }
            // Finishing after every launch means Back never returns to an earlier step.
            finishCurrentActivity()
        }
    }

    private val quizQuestion: QuizQuestion by lazy {
        // The index is used without a bounds check. Steps made by jump stay in 0..2, so configList
        // needs at least three entries.
        QuizQuestionConfig(this).configList[step]
    }

    override fun initDataAfterInflateLayout() {
        adapter.setList(quizQuestion.questions)
    }

    override fun initViewAfterInflateLayout() {
        mBinding.rvData.layoutManager = LinearLayoutManager(this)
        mBinding.rvData.adapter = adapter
        mBinding.actvTitle.text = quizQuestion.title
        // Shown one-based, so step 1 displays "2/3".
        mBinding.actvStepCount.text = "${step + 1}/3"
    }

    companion object {
        fun jump(context: Context, step: Int) {
            val intent = Intent(context, UserQuizRunningActivity::class.java)
            val bundle = Bundle()
            // Any out-of-range step, such as 3 or -1, restarts the quiz at 0.
            bundle.putInt("step", if (step in 0..2) step else 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
