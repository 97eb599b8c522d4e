/*
 * Builds fixed quiz content: three titled questions, each with three items, made from string and
 * mipmap resources read through the given Context. The first two questions hold image items. The
 * third holds GIF items that each carry a separate cover and animation resource. The companion
 * constants are the type codes that each item subclass passes to its base class, so code holding a
 * plain QuizQuestionItem can tell the subclasses apart by type.
 */
package com.altetra.usermodule.config

import android.content.Context
import com.altetra.usermodule.R

/**
 * The Context is kept for the life of this object because the strings are only resolved when
 * configList is first read.
 */
class QuizQuestionConfig(private val mContext: Context) {
    companion object {
        /**
         * Type codes are plain Ints and each subclass hardcodes one, so a new item kind needs its
         * own distinct value here.
         */
        const val IMG = 1
        const val GIF = 2
        const val VIDEO = 3
    }

    /**
     * The list is built once, on first access, and then cached. Its strings therefore match the
     * Context's resources at that moment, and a later locale change is not picked up without a new
     * instance. Kotlin's default lazy mode also synchronizes that first build across threads.
     */
    val configList by lazy {
        // Each item takes its arguments by position: the image id (or, for GIF items, the cover id
        // and then the animation id), then the detail text, then whether the statement is correct,
        // then the answer text.
        listOf(
            QuizQuestion(
                title = mContext.getString(R.string.quiz_question_title1),
                questions = listOf(
                    PictureQuizQuestionItem(
                        R.mipmap.quiz_question_item1,
                        mContext.getString(R.string.quiz_question_item1),
                        false,
                        mContext.getString(R.string.quiz_question_answer1)
                    ),
                    PictureQuizQuestionItem(
                        R.mipmap.quiz_question_item2,
                        mContext.getString(R.string.quiz_question_item2),
                        false,
                        mContext.getString(R.string.quiz_question_answer2)
                    ),
                    PictureQuizQuestionItem(
                        R.mipmap.quiz_question_item3,
                        mContext.getString(R.string.quiz_question_item3),
                        true,
                        mContext.getString(R.string.quiz_question_answer3)
                    )
                )
            ),
            QuizQuestion(
                title = mContext.getString(R.string.quiz_question_title2),
                questions = listOf(
                    PictureQuizQuestionItem(
                        R.mipmap.quiz_question_item4,
                        mContext.getString(R.string.quiz_question_item4),
                        false,
                        mContext.getString(R.string.quiz_question_answer1)
                    ),
                    PictureQuizQuestionItem(
                        R.mipmap.quiz_question_item5,
                        mContext.getString(R.string.quiz_question_item5),
                        true,
                        mContext.getString(R.string.quiz_question_answer5)
                    ),
                    PictureQuizQuestionItem(
                        R.mipmap.quiz_question_item6,
                        mContext.getString(R.string.quiz_question_item6),
                        false,
                        mContext.getString(R.string.quiz_question_answer6)
                    )
                )
            ),
            QuizQuestion(
                title = mContext.getString(R.string.quiz_question_title3),
                questions = listOf(
                    GifQuizQuestionItem(
                        R.mipmap.quiz_question_item7_cover,
                        R.mipmap.quiz_question_item7,
                        mContext.getString(R.string.quiz_question_item7),
                        true,
                        mContext.getString(R.string.quiz_question_answer7)
                    ),
                    GifQuizQuestionItem(
                        R.mipmap.quiz_question_item8_cover,
                        R.mipmap.quiz_question_item8,
                        mContext.getString(R.string.quiz_question_item8),
                        false,
                        mContext.getString(R.string.quiz_question_answer8)
                    ),
                    GifQuizQuestionItem(
                        R.mipmap.quiz_question_item9_cover,
                        R.mipmap.quiz_question_item9,
                        mContext.getString(R.string.quiz_question_item9),
                        false,
                        mContext.getString(R.string.quiz_question_answer8)
                    )
                )
            )
        )
    }
}
