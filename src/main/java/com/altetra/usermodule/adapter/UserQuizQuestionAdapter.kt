/*
 * Shows quiz questions by sending each item to the image provider or the GIF provider according to
 * its type field. Both providers share the successChoose callback.
 */
package com.altetra.usermodule.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.altetra.usermodule.config.QuizQuestionItem

class UserQuizQuestionAdapter(
    private val successChoose: () -> Unit
) : BaseProviderMultiAdapter<QuizQuestionItem>() {
    private val imageProvider: UserQuizQuestionItemProviderImage by lazy { UserQuizQuestionItemProviderImage(successChoose) }
    private val gifProvider: UserQuizQuestionItemProviderGif by lazy { UserQuizQuestionItemProviderGif(successChoose) }

    init {
        addItemProvider(imageProvider)
        addItemProvider(gifProvider)
    }


    /**
     * The returned type must match a provider's itemViewType: 1 for images, 2 for GIFs.
     */
    override fun getItemType(data: List<QuizQuestionItem>, position: Int): Int {
        return data[position].type
    }
}
