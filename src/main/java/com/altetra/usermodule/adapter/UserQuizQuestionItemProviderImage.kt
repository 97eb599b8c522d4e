/*
 * Renders a picture quiz question: the card starts with the normal background, Coil loads the
 * item's image and the description is filled in. Tapping the card colors it right or wrong and
 * opens a result dialog, whose callback calls onSuccessChoose only when the choice is correct.
 */
package com.altetra.usermodule.adapter

import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altetra.usermodule.R
import com.altetra.usermodule.config.PictureQuizQuestionItem
import com.altetra.usermodule.config.QuizQuestionItem
import com.altetra.usermodule.databinding.ItemUserQuizQuestionImageContentBinding
import com.altetra.usermodule.dialog.QuizQuestionResultDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UserQuizQuestionItemProviderImage(
    private var onSuccessChoose: () -> Unit
) : BaseItemProvider<QuizQuestionItem>() {
    /**
     * View type 1 is matched against the type value the multi adapter reads from each item.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_user_quiz_question_image_content

    override fun convert(helper: BaseViewHolder, item: QuizQuestionItem) {
        val mBinding = DataBindingUtil.bind<ItemUserQuizQuestionImageContentBinding>(helper.itemView)
            ?: return
        // The cast requires every type-1 item to be a PictureQuizQuestionItem; any other class
        // throws ClassCastException here.
        item as PictureQuizQuestionItem
        // Resetting the background first stops a recycled view from keeping the right or wrong
        // color from an earlier tap.
        mBinding.clRoot.setBackgroundResource(R.drawable.style_quiz_item_normal_bg)
        mBinding.root.setOnClickListener { view ->
            // 修改背景
            mBinding.clRoot.setBackgroundResource(if (item.correct) R.drawable.style_quiz_item_right_bg else R.drawable.style_quiz_item_error_bg)
            // 展示结果弹窗
            QuizQuestionResultDialog(context).show(item.correct, item.answer) {
                // 如果是正确的话则进行下一个题目的切换
                if (item.correct) onSuccessChoose()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 赋值图片路径
        val imageLoader = Coil.imageLoader(mBinding.acivImagePreview.context)
        val request = ImageRequest.Builder(mBinding.acivImagePreview.context)
            .data(item.imgRes)
            .target(mBinding.acivImagePreview)
            .build()
        imageLoader.enqueue(request)
        // 赋值描述文字
        mBinding.actvDescription.text = item.detail
    }
}
