/*
 * Renders a GIF quiz question: the card starts with the normal background, Coil loads its cover
 * image and the description is filled in. Tapping the card colors it right or wrong and opens a
 * result dialog, whose callback calls onSuccessChoose only for a correct choice. Tapping the GIF
 * card instead opens a full-screen preview of the item's gifRes.
 */
package com.altetra.usermodule.adapter

import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altetra.usermodule.R
import com.altetra.usermodule.config.GifQuizQuestionItem
import com.altetra.usermodule.config.QuizQuestionItem
import com.altetra.usermodule.databinding.ItemUserQuizQuestionGifContentBinding
import com.altetra.usermodule.dialog.QuizQuestionResultDialog
import com.altetra.usermodule.ui.GifPreviewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UserQuizQuestionItemProviderGif(
    private var onSuccessChoose: () -> Unit
) : BaseItemProvider<QuizQuestionItem>() {
    /**
     * View type 2 is matched against the type value the multi adapter reads from each item.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_user_quiz_question_gif_content

    override fun convert(helper: BaseViewHolder, item: QuizQuestionItem) {
        // Binds the recycled item view to its generated binding; if that yields null, the row is
        // left unfilled.
        val mBinding = DataBindingUtil.bind<ItemUserQuizQuestionGifContentBinding>(helper.itemView)
            ?: return
        // The cast requires every type-2 item to be a GifQuizQuestionItem; any other class throws
        // ClassCastException here.
        item as GifQuizQuestionItem
        // Resetting to the normal background clears any right or wrong color left on a recycled
        // view by an earlier tap.
        mBinding.clRoot.setBackgroundResource(R.drawable.style_quiz_item_normal_bg)
        mBinding.root.setOnClickListener { view ->
            // 修改背景
            mBinding.clRoot.setBackgroundResource(
                if (item.correct) R.drawable.style_quiz_item_right_bg else R.drawable.style_quiz_item_error_bg
            )
            // 展示结果弹窗
            QuizQuestionResultDialog(context).show(item.correct, item.answer) {
                // 如果是正确的话则进行下一个题目的切换
                if (item.correct) onSuccessChoose()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 点击之后展示gif动图全屏界面
        mBinding.cvGif.setOnClickListener { view ->
            GifPreviewActivity.jump(
                context,
                item.gifRes
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 赋值图片路径
        val imageLoader = Coil.imageLoader(mBinding.acivGifPreview.context)
        val request = ImageRequest.Builder(mBinding.acivGifPreview.context)
            .data(item.coverRes)
            .target(mBinding.acivGifPreview)
            .build()
        imageLoader.enqueue(request)
        // 赋值描述文字
        mBinding.actvDescription.text = item.detail
    }
}
