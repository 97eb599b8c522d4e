/*
 * Renders the answer options of one questionnaire question in a RecyclerView and turns the user's
 * taps and typing into QuestionReq answers. setData must run before any row is bound: it fixes
 * which question the adapter serves, registers the row layouts and subscribes to two page events
 * that copy the stored answers into QuestionConstant's request lists. convert then routes each row
 * by the question's type (1 to single, 2 to multiple, 3 to inputText) and, for the first two, by
 * the option's own type (self-fill box or preset text). Single-choice and free-text answers live
 * in currentQuestionReq, multiple-choice answers in mapCurrnetQuestionReq keyed by option id. Most
 * changes post a Boolean on Event_WELCOME_SUBMIT that tells observers whether the current answer
 * is complete enough to submit.
 */
package com.altetra.othermodule.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.network.bean.Question
import com.belnovik.libcore.network.bean.QuestionnaireOptions
import com.altetra.othermodule.R
import com.altetra.othermodule.bean.QuestionReq
import com.altetra.othermodule.util.QuestionConstant
import com.ruffian.library.widget.RTextView
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

/**
 * The constructor's data is the option list of one question. mQuestions supplies the
 * questionnaireConfigId of every answer, read at currentQuestionIndex. When lifecycleOwner is
 * null, setData subscribes to nothing, so answers are kept here but never copied into the request
 * lists.
 */
class QuestionRecyclerViewAdapter(
    data: MutableList<QuestionnaireOptions>?,
    val mQuestions: List<Question>,
    private val lifecycleOwner: LifecycleOwner?,
) : BaseMultiItemQuickAdapter<QuestionnaireOptions, BaseViewHolder>(data) {
    /**
     * True while the self-fill box of a multiple-choice question holds text; multiplePreset reads
     * it to decide whether submitting may be enabled.
     */
    var otherInput = false
    /**
     * Mirrors the selected state of the last tapped self-fill option. It is one flag for the whole
     * adapter, not per row.
     */
    var otherSelect = false
    /**
     * Index into mQuestions and questionList, set by setData; it stays -1 until then, and any
     * lookup with -1 would throw.
     */
    var currentQuestionIndex = -1
    /**
     * Answer for single-choice and free-text questions. The placeholder (-1, "", -1) means no
     * answer; the submit observers skip it because its description is empty.
     */
    var currentQuestionReq: QuestionReq = QuestionReq(
        -1, "",
        -1
    )
    /**
     * Multiple-choice answers, one entry per selected option, keyed by questionnaireOptionId so
     * re-selecting an option overwrites rather than duplicates its entry.
     */
    var mapCurrnetQuestionReq: MutableMap<Int, QuestionReq> = mutableMapOf()

    /**
     * These three values are the item-layout keys passed to addItemType; 1 and 2 are also compared
     * with an option's type to tell a self-fill option from a preset one.
     */
    private val typeSelfFill = 1
    private val typePreset = 2
    private val typeQuestionnaire = 3
    /**
     * Set by setData; convert reads the current question's type from it on every bind.
     */
    private var questionList: List<Question> = mutableListOf()
    /**
     * Call once per adapter before binding: every call registers another pair of bus observers,
     * and each registration adds answers on its own. index is the position of this adapter's
     * question in mDatas.
     */
    fun setData(mDatas: List<Question>, index: Int) {
        this.currentQuestionIndex = index
        this.questionList = mDatas
        // Stamps the question's type onto every option held by the base adapter so each row knows
        // which kind of question it belongs to.
        for (v in data) {
            //向数据中添加题型
            v.questionType = mDatas[index].type
        }
        // Layout keys: 1 for self-fill rows, 2 for preset rows, 3 for the free-text row.
        addItemType(typeSelfFill, R.layout.question_rv_type1_item)
        addItemType(typePreset, R.layout.question_rv_type2_item)
        addItemType(typeQuestionnaire, R.layout.question_rv_type3_item)
        // Both observers are tied to the owner's lifecycle, so they stop receiving pages once that
        // owner is gone.
        lifecycleOwner?.let {
            // The TMP channel copies the current answer into requestListTmp only; the channel
            // below copies it into both requestList and requestListTmp.
            LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER_TMP", Int::class.java)
                .observe(it) { pageIndex: Int ->
                    //获取当前问题,判断前面的问题，是否切换回到当前问题
                    if (pageIndex -1  == currentQuestionIndex) {
                        // Type 1 and 3 questions contribute currentQuestionReq when it has a
                        // description; type 2 contributes every map entry with a non-empty
                        // description. Nothing here clears the lists or checks for duplicates, so
                        // a second event for the same page appends the same answers again.
                        when (mDatas[index].type) {
                            1 -> if (currentQuestionReq.description.isNotEmpty()) {
                                QuestionConstant.requestListTmp.add(currentQuestionReq)
                                Log.i("问卷调查", "liup 111当前添加的问题:" + JSON.toJSONString(currentQuestionReq))
                            }

                            2 -> if (mapCurrnetQuestionReq.isNotEmpty()) {
                                // Entries whose description was blanked by the self-fill watcher
                                // stay in the map but are skipped here.
                                for ((_, u) in mapCurrnetQuestionReq) {
                                    if (u.description.isNotEmpty()) {
                                        QuestionConstant.requestListTmp.add(u)
                                    }
                                }
                                Log.i(
                                    "问卷调查",
                                    "liup 111当前添加的问题:" + JSON.toJSONString(mapCurrnetQuestionReq)
                                )
                            }

                            3 -> if (currentQuestionReq.description.isNotEmpty()) {
                                QuestionConstant.requestListTmp.add(currentQuestionReq)
                                Log.i("问卷调查", "liup 333当前添加的问题:" + JSON.toJSONString(currentQuestionReq))
                            }

                            else -> {}
                        }
                    }
                }
            //判断发消息时，当前问题是否选中答案
            LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER", Int::class.java)
                .observe(it) { pageIndex: Int ->
                    //获取当前问题,判断前面的问题，是否切换回到当前问题
                    if (pageIndex -1  == currentQuestionIndex) {
                        // Same selection rules as the TMP observer above, but each accepted answer
                        // goes into both lists.
                        when (mDatas[index].type) {
                            1 -> if (currentQuestionReq.description.isNotEmpty()) {
                                QuestionConstant.requestList.add(currentQuestionReq)
                                QuestionConstant.requestListTmp.add(currentQuestionReq)
                                Log.i("问卷调查", "liup 111当前添加的问题:" + JSON.toJSONString(currentQuestionReq))
                            }

                            2 -> if (mapCurrnetQuestionReq.isNotEmpty()) {
                                for ((_, u) in mapCurrnetQuestionReq) {
                                    if (u.description.isNotEmpty()) {
                                        QuestionConstant.requestList.add(u)
                                        QuestionConstant.requestListTmp.add(u)
                                    }
                                }
                                Log.i(
                                    "问卷调查",
                                    "liup 111当前添加的问题:" + JSON.toJSONString(mapCurrnetQuestionReq)
                                )
                            }

                            3 -> if (currentQuestionReq.description.isNotEmpty()) {
                                QuestionConstant.requestList.add(currentQuestionReq)
                                QuestionConstant.requestListTmp.add(currentQuestionReq)
                                Log.i("问卷调查", "liup 333当前添加的问题:" + JSON.toJSONString(currentQuestionReq))
                            }

                            else -> {}
                        }
                    }
                }

        }
    }



    /**
     * Runs for each bound row, including the full rebind after every notifyDataSetChanged.
     * Question types other than 1, 2 and 3 leave the row as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionnaireOptions) {
        Log.i("liup", "convert:" + "liup 类型" + questionList[currentQuestionIndex].type)
        when (questionList[currentQuestionIndex].type) {
            1 -> single(
                holder, item
            )

            2 -> multiple(
                holder, item
            )

            3 -> inputText(
                holder, item
            )

            else -> {}
        }
    }

    /**
     * Option types other than 1 and 2 get no binding in a single-choice question.
     */
    private fun single(holder: BaseViewHolder, item: QuestionnaireOptions) {
        when (item.type) {
            typeSelfFill -> singleTypeSelfFill(holder, item)
            typePreset -> singTypePreset(holder, item)
        }
    }

    //多选题
    private fun multiple(holder: BaseViewHolder, item: QuestionnaireOptions) {
        // Option types other than 1 and 2 get no binding in a multiple-choice question.
        when (item.type) {
            typeSelfFill -> multipleSelfFill(holder, item)
            typePreset -> multiplePreset(holder, item)
        }
    }

    //自定义填写
    private fun inputText(holder: BaseViewHolder, item: QuestionnaireOptions) {
        typeQuestionnaire(holder, item)
    }

    /**
     * Binds the self-fill option of a single-choice question: a label that reveals a text box when
     * selected. The typed text, emoji-filtered, becomes currentQuestionReq.
     */
    private fun singleTypeSelfFill(holder: BaseViewHolder, item: QuestionnaireOptions) {
        val otherLayout = holder.getView<ConstraintLayout>(R.id.other_ly)
        val itemTextView = holder.getView<RTextView>(R.id.rv_txt)
        var title = item.description
        val lang = MKMultiLanguageHelper.instance.languageLocale.language
        val descriptionMultiLanguage = item.descriptionMultiLanguage
        // Picks the localized label: the last entry whose languageCode matches the app language
        // and whose remarks are non-empty wins. For example, with language "en" and entries (en,
        // "") then (en, "Other"), the title is "Other". With no match or a null list, the plain
        // description stays.
        descriptionMultiLanguage?.let { list ->
            for (l in list) {
                if (TextUtils.equals(lang, l.languageCode) && l.remarks.isNotEmpty()) {
                    title = l.remarks
                }
            }
        }
        itemTextView.text = title
        val titleColorResID = if (item.isSelect) R.color.selectLeftColor else R.color.text_main_color_black
        itemTextView.setTextColor(itemTextView.context.getColor(titleColorResID))
        // The text box is shown only while the option is selected, so deselecting it via another
        // row hides it on the next rebind.
        otherLayout.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        val colorRes =
            if (item.isSelect) R.color.welcome_rv_item_press_bg else R.color.color_page_bg_f8f8f8
        itemTextView.helper.setBackgroundColorNormal(itemTextView.context.getColor(colorRes))
        itemTextView.helper.setCornerRadius(SizeUtils.dp2px(10f).toFloat())


        val otherEdit = holder.getView<AppCompatEditText>(R.id.otherEdit)
        // The watcher is swapped rather than added because recycled rows keep their EditText; see
        // replaceTextWatcher.
        replaceTextWatcher(otherEdit, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val enteredText = otherEdit.text.toString()
                // Submitting is enabled on each keystroke exactly when the box is non-empty.
                LiveEventBus.get("Event_WELCOME_SUBMIT", Boolean::class.java).post(enteredText.isNotEmpty())
                // A fresh placeholder is built on every change, so clearing the box resets
                // currentQuestionReq to "no answer".
                val questionReq = QuestionReq(-1, "", -1)
                if (enteredText.isNotEmpty()) {
                    questionReq.questionnaireOptionId = item.questionnaireOptionId
                    //已选其他——过滤特殊字符表情
                    val emojiRegex = "[^\\u0000-\\uFFFF]".toRegex()
                    val myText = enteredText.replace(emojiRegex, " ")
                    questionReq.description = myText
                    // The question id comes from mQuestions while the question type comes from
                    // questionList; both are read at currentQuestionIndex, so the two lists must
                    // share the same order.
                    questionReq.questionnaireConfigId = mQuestions[currentQuestionIndex].id
                    val welcome_star = holder.getView<AppCompatTextView>(R.id.welcome_star)
                    // The star marker is hidden once the box has text and shown again when it is
                    // emptied.
                    welcome_star.visibility = View.GONE
                } else {
                    val welcome_star = holder.getView<AppCompatTextView>(R.id.welcome_star)
                    welcome_star.visibility = View.VISIBLE
                }
                this@QuestionRecyclerViewAdapter.currentQuestionReq = questionReq
            }
        })
        itemTextView.setOnClickListener(View.OnClickListener { v ->
            val itemTextView = v as RTextView
            item.isSelect = !item.isSelect
            otherSelect = item.isSelect
            otherLayout.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            //未勾选的进行移除
            if (!item.isSelect) {
                mapCurrnetQuestionReq.remove(item.questionnaireOptionId)
            }
            itemTextView.helper.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
            val colorRes = R.color.welcome_rv_item_press_bg
            itemTextView.helper.setBackgroundColorNormal(
                itemTextView.context.getColor(colorRes)
            )
            itemTextView.helper.setBackgroundColorSelected(
                itemTextView.context.getColor(colorRes)
            )


            Log.i("liup", "multipleSelfFill: " + "类型：" + item.questionType)
            var selectSize = 0
            for (questionnaire in data) {
                if (questionnaire.isSelect) selectSize++
            }
            notifyDataSetChanged()
        })
        // Single-choice tap: selects this option, deselects every other row and records the
        // answer.
        itemTextView.setOnClickListener(View.OnClickListener { v ->
            val itemTextView = v as RTextView
            //如果当前已经选中，下次切换回原题次，不作处理
            if (item.isSelect) {
                return@OnClickListener
            }
            item.isSelect = true
            otherLayout.visibility = View.VISIBLE
            val col =
                itemTextView.context.getColor(R.color.selectLeftColor)
            itemTextView.setTextColor(col)
            val itemPosition = getItemPosition(item)
            var flag = false
            // Compares by adapter position, so after this loop only the tapped row is still
            // selected and the body below runs once, for it.
            for (questionnaire in data) {
                val index = getItemPosition(questionnaire)
                if (itemPosition != index) {
                    questionnaire.isSelect = false
                }
                if (questionnaire.isSelect) {
                    flag = true
                    // The answer is recorded here only when the box already holds text; otherwise
                    // the text watcher fills currentQuestionReq as the user types.
                    if (item.type == 1 && otherEdit.text.toString()
                            .isNotEmpty()
                    ) { //已选其他——text选单独填写框，方便用于自定义填写文本
                        // These fields are set on the existing currentQuestionReq object, not on a
                        // new one.
                        currentQuestionReq.questionnaireOptionId = item.questionnaireOptionId
                        currentQuestionReq.questionnaireConfigId = mQuestions[currentQuestionIndex].id
                        currentQuestionReq.description =
                            otherEdit.text.toString().replace("[^\\u0000-\\uFFFF]".toRegex(), " ")
                    } else if (item.type == 2) { //未选其他——选非1，普通单选
                        currentQuestionReq.description = questionnaire.description.toString()
                    }
                    itemTextView.helper.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    val colorRes = R.color.welcome_rv_item_press_bg
                    itemTextView.helper.setBackgroundColorNormal(
                        itemTextView.context.getColor(colorRes)
                    )
                    itemTextView.helper.setBackgroundColorSelected(
                        itemTextView.context.getColor(colorRes)
                    )
                }
            }
            if (flag) {
                Log.i("liup", "typePreset: 没有选中")
                val text = otherEdit.text.toString()
                // Submitting is enabled only if the self-fill box already has text.
                sendEventSubmit(text.isNotEmpty())
            }
            // Rebinds every row so the deselected options lose their highlight and hide their text
            // box.
            notifyDataSetChanged()
        })
    }

    //预设单选
    private fun singTypePreset(holder: BaseViewHolder, item: QuestionnaireOptions) {
        typePresetSingle(holder, item)
    }

    //多选自定义
    private fun multipleSelfFill(holder: BaseViewHolder, item: QuestionnaireOptions) {
        // Binds the self-fill option of a multiple-choice question. It shares
        // mapCurrnetQuestionReq with the preset options and reports its state through otherInput
        // and otherSelect.
        val itemTextView = holder.getView<RTextView>(R.id.rv_txt)
        val otherLayout = holder.getView<ConstraintLayout>(R.id.other_ly)
        otherLayout.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        var title = item.description
        val lang = MKMultiLanguageHelper.instance.languageLocale.language
        val descriptionMultiLanguage = item.descriptionMultiLanguage
        descriptionMultiLanguage?.let { list ->
            for (l in list) {
                if (TextUtils.equals(lang, l.languageCode) && l.remarks.isNotEmpty()) {
                    title = l.remarks
                }
            }
        }
        itemTextView.text = title
        val colorRes =
            if (item.isSelect) R.color.welcome_rv_item_press_bg else R.color.color_page_bg_f8f8f8
        itemTextView.helper.setBackgroundColorNormal(itemTextView.context.getColor(colorRes))
        val titleColorResID =
            if (item.isSelect) R.color.selectLeftColor else R.color.text_main_color_black
        itemTextView.setTextColor(itemTextView.context.getColor(titleColorResID))
        val otherEdit = holder.getView<AppCompatEditText>(R.id.otherEdit)
        replaceTextWatcher(otherEdit, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each keystroke rewrites this option's map entry with the emoji-filtered text, keyed
            // by the option id.
            override fun afterTextChanged(s: Editable) {
                val enteredText = otherEdit.text.toString()
                LiveEventBus.get("Event_WELCOME_SUBMIT", Boolean::class.java).post(enteredText.isNotEmpty())
                val questionReq = QuestionReq(-1, "", -1)
                if (enteredText.isNotEmpty()) {
                    otherInput = true
                    // Typing selects the option even without a tap; the selected colors appear on
                    // the next rebind.
                    item.isSelect = true
                    val otherQuestionReq = QuestionReq(-1, "", -1)
                    otherQuestionReq.questionnaireOptionId = item.questionnaireOptionId
                    otherQuestionReq.questionnaireConfigId = mQuestions[currentQuestionIndex].id
                    //已选其他——过滤特殊字符表情
                    val emojiRegex = "[^\\u0000-\\uFFFF]".toRegex()
                    val myText = enteredText.replace(emojiRegex, " ")
                    otherQuestionReq.description = myText
                    mapCurrnetQuestionReq[item.questionnaireOptionId] = otherQuestionReq
                    val welcome_star = holder.getView<AppCompatTextView>(R.id.welcome_star)
                    welcome_star.visibility = View.GONE
                } else {
                    val welcome_star = holder.getView<AppCompatTextView>(R.id.welcome_star)
                    welcome_star.visibility = View.VISIBLE
                    otherInput = false
                    // The entry is kept with an empty description rather than removed, so hasOther
                    // still finds it and otherIsEmpty reports true; the page observers skip it.
                    mapCurrnetQuestionReq[item.questionnaireOptionId]?.description = ""
                    // Clearing the box also resets currentQuestionReq to the placeholder.
                    this@QuestionRecyclerViewAdapter.currentQuestionReq = questionReq
                }
            }
        })
        itemTextView.setOnClickListener(View.OnClickListener { v ->
            val itemTextView = v as RTextView
            // Multiple choice: each tap toggles only this option and leaves the others untouched.
            item.isSelect = !item.isSelect
            otherSelect = item.isSelect
            otherLayout.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            //未勾选的进行移除
            if (!item.isSelect) {
                // Deselecting drops this option's answer at once, before the submit-state checks
                // below.
                mapCurrnetQuestionReq.remove(item.questionnaireOptionId)
            }
            itemTextView.helper.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
            val colorRes = R.color.welcome_rv_item_press_bg
            itemTextView.helper.setBackgroundColorNormal(
                itemTextView.context.getColor(colorRes)
            )
            itemTextView.helper.setBackgroundColorSelected(
                itemTextView.context.getColor(colorRes)
            )

            Log.i("liup", "multipleSelfFill: " + "类型：" + item.questionType)
            var selectSize = 0
            for (questionnaire in data) {
                if (questionnaire.isSelect) selectSize++
            }
            // A freshly selected self-fill option is stored even with an empty description;
            // submitting stays disabled until text is typed. For example, with preset A already
            // chosen, selecting the self-fill option with an empty box posts false.
            if (item.isSelect) {
                val questionReq = QuestionReq(-1, "", -1)
                questionReq.questionnaireOptionId = item.questionnaireOptionId
                questionReq.questionnaireConfigId = mQuestions[currentQuestionIndex].id
                if (TextUtils.isEmpty(otherEdit.text)) {
                    questionReq.description = ""
                    //其他为空——未满足按钮提交条件
                    sendEventSubmit(false)
                } else {
                    // The text is stored as typed here; the emoji filter is applied only when the
                    // watcher next runs.
                    questionReq.description = otherEdit.text.toString()
                    sendEventSubmit(true)
                }
                mapCurrnetQuestionReq[item.questionnaireOptionId] = questionReq
            } else if (!item.isSelect) {
                runCatching {
                    mapCurrnetQuestionReq.remove(item.questionnaireOptionId)
                }
                // With this option's entry already removed, submitting depends on the remaining
                // entries: any self-fill entry must have text, otherwise any entry at all is
                // enough.
                if (hasOther()) { //其他选项——有
                    sendEventSubmit(!otherIsEmpty())
                } else {
                    //map为空——未满足按钮提交条件
                    if (mapCurrnetQuestionReq.isEmpty()) {
                        sendEventSubmit(false)
                    } else {
                        //map不为空
                        sendEventSubmit(true)
                    }
                }
            }
            notifyDataSetChanged()
        })
    }

    //多选预设
    private fun multiplePreset(holder: BaseViewHolder, item: QuestionnaireOptions) {
        // Binds a preset option of a multiple-choice question; tapping toggles it in and out of
        // mapCurrnetQuestionReq.
        val itemTextView = holder.getView<RTextView>(R.id.rv_txt)
        var title = item.description
        val lang = MKMultiLanguageHelper.instance.languageLocale.language
        val descriptionMultiLanguage = item.descriptionMultiLanguage
        descriptionMultiLanguage?.let { list ->
            for (l in list) {
                if (TextUtils.equals(lang, l.languageCode) && l.remarks.isNotEmpty()) {
                    title = l.remarks
                }
            }
        }
        itemTextView.text = title
        val colorRes = if (item.isSelect) R.color.welcome_rv_item_press_bg else R.color.color_page_bg_f8f8f8
        itemTextView.helper.setBackgroundColorNormal(itemTextView.context.getColor(colorRes))
        val titleColorResID = if (item.isSelect) R.color.selectLeftColor else R.color.text_main_color_black
        itemTextView.setTextColor(itemTextView.context.getColor(titleColorResID))
        itemTextView.setOnClickListener(View.OnClickListener { v ->

            val itemTextView = v as RTextView
            // Toggles without touching other rows, so any number of presets can be selected
            // together.
            item.isSelect = !item.isSelect

            itemTextView.helper.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
            val colorRes = R.color.welcome_rv_item_press_bg
            itemTextView.helper.setBackgroundColorNormal(itemTextView.context.getColor(colorRes))
            itemTextView.helper.setBackgroundColorSelected(itemTextView.context.getColor(colorRes))
            var selectSize = 0
            for (questionnaire in data) {
                if (questionnaire.isSelect) selectSize++
            }
            if (item.isSelect) {
                val questionReq = QuestionReq(-1, "", -1)
                questionReq.questionnaireOptionId = item.questionnaireOptionId
                questionReq.questionnaireConfigId = mQuestions[currentQuestionIndex].id
                // Stores the localized label that was worked out when the row was bound.
                questionReq.description = title.toString()
                mapCurrnetQuestionReq[item.questionnaireOptionId] = questionReq
                // While the self-fill option is marked selected, submitting also needs its box to
                // hold text. For example, A selected plus the self-fill option with an empty box
                // posts false.
                if (otherSelect) {
                    sendEventSubmit(otherInput)
                } else {
                    sendEventSubmit(true)
                }
            } else if (!item.isSelect) {
                runCatching {
                    mapCurrnetQuestionReq.remove(item.questionnaireOptionId)
                }
                // On deselect the same self-fill rule applies first; otherwise submitting stays
                // enabled while at least one option remains in the map.
                if (otherSelect) {
                    if (otherInput) {
                        sendEventSubmit(true)
                    } else {
                        sendEventSubmit(false)
                    }
                } else {
                    if (mapCurrnetQuestionReq.isNotEmpty()) {
                        sendEventSubmit(true)
                    } else sendEventSubmit(false)
                }
            }
            // Rebinds all rows so this option's colors match its new state.
            notifyDataSetChanged()
        })
    }

    /**
     * Returns true when any map entry belongs to an option whose type is 1.
     */
    private fun hasOther(): Boolean {
        // The map keys are not used; each entry is matched to its option in data through the
        // entry's own option id, and entries with no matching option are ignored. An empty map
        // gives false.
        var res = false
        if (mapCurrnetQuestionReq.isNotEmpty()) {
            for ((_, u) in mapCurrnetQuestionReq) { //map的key是optionID
                for (`val` in data) {
                    if (u.questionnaireOptionId == `val`.questionnaireOptionId) {
                        if (`val`.type == typeSelfFill) {
                            res = true
                        }
                    }
                }
            }
        }
        return res
    }

    /**
     * Returns true when any map entry belongs to an option with type 1 and has an empty
     * description.
     */
    private fun otherIsEmpty(): Boolean {
        // Empty descriptions come from selecting the self-fill option before typing, or from
        // clearing its box afterwards. An empty map gives false.
        var res = false
        if (mapCurrnetQuestionReq.isNotEmpty()) {
            for ((_, u) in mapCurrnetQuestionReq) {
                for (`val` in data) {
                    if (u.questionnaireOptionId == `val`.questionnaireOptionId) {
                        if (`val`.type == typeSelfFill && TextUtils.isEmpty(u.description)) {
                            res = true
                        }
                    }
                }
            }
        }
        return res
    }

    /**
     * Shared channel for the submit-enable flag; the text watchers post on the same key directly.
     */
    private fun sendEventSubmit(isSubmit: Boolean) {
        LiveEventBus.get("Event_WELCOME_SUBMIT", Boolean::class.java).post(isSubmit)
    }

    /**
     * RecyclerView reuses views, so the EditText may still carry a watcher bound to another
     * option. The last watcher is stored as a tag under R.id.otherEdit so it can be removed first;
     * without this, one keystroke would run the watchers of every option the view had shown.
     */
    private fun replaceTextWatcher(edit: AppCompatEditText, watcher: TextWatcher) {
        (edit.getTag(R.id.otherEdit) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setTag(R.id.otherEdit, watcher)
        edit.addTextChangedListener(watcher)
    }

    /**
     * Binds a free-text question: the option label is hidden, the text box is always shown, and
     * its emoji-filtered text becomes currentQuestionReq.
     */
    private fun typeQuestionnaire(holder: BaseViewHolder, item: QuestionnaireOptions) {
        val itemTextView = holder.getView<AppCompatTextView>(R.id.rv_txt)
        itemTextView.visibility = View.GONE
        val otherLy =
            holder.getView<ConstraintLayout>(R.id.other_ly)
        otherLy.visibility = View.VISIBLE
        val otherEdit =
            holder.getView<AppCompatEditText>(R.id.otherEdit)
        replaceTextWatcher(otherEdit, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val enteredText = otherEdit.text.toString()
                // Submitting is enabled exactly while the box is non-empty.
                LiveEventBus.get("Event_WELCOME_SUBMIT", Boolean::class.java).post(enteredText.isNotEmpty())
                val questionReq = QuestionReq(-1, "", -1)
                if (enteredText.isNotEmpty()) {
                    questionReq.questionnaireOptionId = item.questionnaireOptionId
                    //过滤特殊字符表情
                    val emojiRegex = "[^\\u0000-\\uFFFF]".toRegex()
                    val myText = enteredText.replace(emojiRegex, " ")
                    questionReq.description = myText
                    questionReq.questionnaireConfigId = mQuestions[currentQuestionIndex].id
                    val welcome_star = holder.getView<AppCompatTextView>(R.id.welcome_star)
                    welcome_star.visibility = View.GONE
                } else {
                    val welcome_star = holder.getView<AppCompatTextView>(R.id.welcome_star)
                    welcome_star.visibility = View.VISIBLE
                }
                // Replaced on every change, so an emptied box leaves the placeholder that the page
                // observers skip.
                this@QuestionRecyclerViewAdapter.currentQuestionReq = questionReq
            }
        })
    }

    /**
     * Binds a preset option of a single-choice question: a tap selects it, deselects the rest and
     * copies its details into currentQuestionReq.
     */
    private fun typePresetSingle(holder: BaseViewHolder, item: QuestionnaireOptions) {
        val itemTextView = holder.getView<RTextView>(R.id.rv_txt)
        var title = item.description
        val lang = MKMultiLanguageHelper.instance.languageLocale.language
        val descriptionMultiLanguage = item.descriptionMultiLanguage
        descriptionMultiLanguage?.let { list ->
            for (l in list) {
                if (TextUtils.equals(lang, l.languageCode) && l.remarks.isNotEmpty()) {
                    title = l.remarks
                }
            }
        }
        itemTextView.text = title
        val colorRes =
            if (item.isSelect) R.color.welcome_rv_item_press_bg else R.color.color_page_bg_f8f8f8
        itemTextView.helper.setBackgroundColorNormal(itemTextView.context.getColor(colorRes))
        val titleColorResID =
            if (item.isSelect) R.color.selectLeftColor else R.color.text_main_color_black
        itemTextView.setTextColor(itemTextView.context.getColor(titleColorResID))
        itemTextView.setOnClickListener(View.OnClickListener { v ->
            val itemTextView = v as RTextView
            // Re-tapping the selected option is ignored, so the answer cannot be cleared this way.
            if (item.isSelect) {
                return@OnClickListener
            }
            item.isSelect = true
            val titleColorResID = R.color.selectLeftColor
            itemTextView.setTextColor(itemTextView.context.getColor(titleColorResID))
            itemTextView.helper.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
            val colorRes = R.color.welcome_rv_item_press_bg
            itemTextView.helper.setBackgroundColorNormal(
                itemTextView.context.getColor(colorRes)
            )
            itemTextView.helper.setBackgroundColorSelected(
                itemTextView.context.getColor(colorRes)
            )
            val itemPosition1 = getItemPosition(item)
            var flag = false
            // Compares adapter positions, so only the tapped row stays selected and supplies the
            // answer.
            for (questionnaire in data) {
                val index1 = getItemPosition(questionnaire)
                if (itemPosition1 != index1) {
                    questionnaire.isSelect = false
                }
                if (questionnaire.isSelect) {
                    flag = true
                    // Updates the shared currentQuestionReq object in place with the option's id,
                    // the question id and the option's description field.
                    currentQuestionReq.questionnaireOptionId =
                        questionnaire.questionnaireOptionId
                    currentQuestionReq.questionnaireConfigId =
                        mQuestions[currentQuestionIndex].id
                    currentQuestionReq.description = questionnaire.description.toString()
                }
            }
            if (flag) {
                Log.i("liup", "typePreset: 没有选中")
                // A preset single choice is always a complete answer, so submitting is enabled.
                LiveEventBus.get("Event_WELCOME_SUBMIT", Boolean::class.java).post(true)
            }
            // Rebinds all rows so the previously selected option loses its highlight.
            notifyDataSetChanged()
        })
    }
}
