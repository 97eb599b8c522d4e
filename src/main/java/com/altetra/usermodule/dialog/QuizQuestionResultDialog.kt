/*
 * Shows a centered, non-cancelable dialog that tells the user whether a quiz answer was right,
 * with an icon picked by the result and a message. The binding and the dialog are both built
 * lazily, and the dialog wraps the binding's root, so one instance can be shown again with new
 * content each time.
 */
package com.altetra.usermodule.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.DialogQuizQuestionResultBinding
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

class QuizQuestionResultDialog(private val mContext: Context) {
    private val mDialog by lazy { 
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogQuizQuestionResultBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_quiz_question_result,
            null,
            false)
    }
    
    fun show(isRightAnswer: Boolean, content: String = "", actionConfirm: () -> Unit) {
        mBinding.acivTopIcon.setImageResource(if (isRightAnswer) R.mipmap.icon_correct_answer else R.mipmap.icon_incorrect_answer)
        mBinding.actvContent.text = content
        
        // The listener is replaced on every show, so only the latest callback runs. The dialog is
        // dismissed before the callback, so the callback can open another dialog.
        mBinding.actvActionOk.setOnClickListener {
            mDialog.dismiss()
            actionConfirm.invoke()
        }
        
        mDialog.show()
    }
}
