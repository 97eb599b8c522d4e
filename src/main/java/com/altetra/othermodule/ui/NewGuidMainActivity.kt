/*
 * Runs a welcome questionnaire that pages through questions and then sends the collected answers
 * before opening the app's main screen. On layout it shows a loading view and asks GuideViewModel
 * for the questions. A non-empty result fills a QuestionViewPager with one inflated page per
 * question. The next button advances pages only while enabled, and Event_WELCOME_SUBMIT events
 * toggle that state. On the last page the button becomes submit, which stores
 * QuestionConstant.requestList under "welcomeData"+user id and sends it. Partial answers in
 * requestListTmp are saved to "welcomeTmp" on pause and resent on the next start.
 */
package com.altetra.othermodule.ui

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.VideoWatchHelper
import com.belnovik.libcore.network.bean.Question
import com.altetra.othermodule.R
import com.altetra.othermodule.adapter.QuestionAdapter
import com.altetra.othermodule.databinding.ActivityQuestionBinding
import com.altetra.othermodule.util.QuestionConstant
import com.altetra.othermodule.vm.GuideViewModel
import com.altetra.othermodule.widget.QuestionViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.toastShort
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils

/**
 * Screen hosting the questionnaire, with back presses swallowed so it can only be left through the
 * close or submit paths.
 */
class NewGuidMainActivity : KiriBaseMvvmActivity<GuideViewModel, ActivityQuestionBinding>() {
    /**
     * Stays null until initData runs on a non-empty list, so the null-safe calls in the click
     * handlers and onPause skip page logic before then.
     */
    private var viewPager: QuestionViewPager? = null
    private lateinit var viewpagerAdpter: QuestionAdapter
    override val layoutResourceId: Int
        get() = R.layout.activity_question
    override val enableMultiLayoutStatus: Boolean
        get() = false
    /**
     * Index-aligned with questionList: entry i is the page view for question i, and both are
     * refilled together in initData.
     */
    private val viewItems: MutableList<View> = ArrayList()
    private var questionList: MutableList<Question> = ArrayList()
    /**
     * Falls back to the StartApp tutorial source when the launching intent has no
     * TUTORIAL_ROOT_SOURCE extra.
     */
    private val source by lazy {
        intent.getStringExtra("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    /**
     * Holds the latest successful result and is read by initTitle for size and titles, so it must
     * be assigned before initData runs.
     */
    var listQuestion: ArrayList<Question> = ArrayList()

    override fun initToolbar() {
        initImmersionBar(mBinding.viewFakeStatusBar)
    }

    override fun initDataAfterPrepareLayoutView() {
        Log.i(TAG, "devx 问卷调查 执行-请求")
        // Both callbacks hide the loading view and show the pager, so a failure leaves a visible
        // pager with no adapter or pages.
        mViewModel.questionnaire({
            Log.i(TAG, "devx 问卷调查 失败：$it")
            mBinding.welcomeProgressLy.visibility = View.GONE
            mBinding.questionViewpager.visibility = View.VISIBLE
        }, {
            Log.i(TAG, "devx 问卷调查 获取到的数据 ${it.size}:${JSON.toJSONString(it)}")
            mBinding.welcomeProgressLy.visibility = View.GONE
            mBinding.questionViewpager.visibility = View.VISIBLE
            listQuestion = it
            // An empty result skips setup, leaving viewPager null and the next button inert.
            if (it.isNotEmpty()) initData(it)
        })

        // 请求问卷期间显示加载，隐藏问卷页面
        mBinding.welcomeProgressLy.visibility = View.VISIBLE
        mBinding.questionViewpager.visibility = View.GONE
        // Resends any partial answers left under "welcomeTmp" by an earlier onPause.
        restoreWelcomeStr()
    }

    override fun initViewAfterPrepareLayoutView() {
        VideoWatchHelper.clearVideoWatchStatus()
        VideoWatchHelper.startWatchVideo()
        //默认问卷调查按钮禁止点击
        updateSubmitBtn(false)


        // Close handler with a 500 ms debounce. With no answers it finishes, except when this is
        // the only activity left, where it routes to the main screen instead. With answers it
        // posts the current page + 1, stores requestList locally after 100 ms and navigates after
        // another 300 ms. This path never calls saveQuestionnaireRecord.
        ClickUtils.applyGlobalDebouncing(mBinding.welcomeClose, 500L) {
            SPUtils.getInstance().put("welcomed" + UserInfoHelper.userInfo.id, true)
            if (QuestionConstant.requestList.isEmpty()) {
                if (ActivityUtils.getActivityList().size == 1) {
                    val activity = ActivityUtils.getActivityList().first()
                    if (activity.javaClass.name.contains("NewGuidMainActivity")) {
                        RouterModuleApp.naviToAppMainActivity(this)
                        return@applyGlobalDebouncing
                    }
                }
                finishCurrentActivity()

                return@applyGlobalDebouncing
            }
            // The page is posted before the delayed serialization, and the post carries null if
            // the pager was never set up.
            LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER", Int::class.java).post(viewPager?.currentItem?.plus(1))
            lifecycleScope.launch(Dispatchers.IO) {
                delay(100)
                SPUtils.getInstance().put(
                    "welcomeData" + UserInfoHelper.userInfo.id, JSON.toJSONString(
                        QuestionConstant.requestList,
                        SerializerFeature.DisableCircularReferenceDetect
                    )
                )

                delay(300)
                runOnUiThread {
                    RouterModuleApp.naviToAppMainActivity(this@NewGuidMainActivity)
                    finishCurrentActivity()
                }
            }
        }

        // Captured by the click lambda and never reset, so a submit tap after the 500 ms debounce
        // window still cannot start a second save.
        var submiting = false
        ClickUtils.applyGlobalDebouncing(mBinding.next, 500L) {
            val btn = it as AppCompatTextView
            // The button's text decides its role, and onPageSelected sets the submit text only on
            // the last page.
            if (TextUtils.equals(btn.text, getString(R.string.common_submit))) {
                SPUtils.getInstance().put("welcomed" + UserInfoHelper.userInfo.id, true)
                if (submiting) return@applyGlobalDebouncing
                submiting = true
                // Forces the button enabled, so the submit tap also overrides whatever state
                // Event_WELCOME_SUBMIT last set.
                updateSubmitBtn(true)
                LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER", Int::class.java).post(viewPager?.currentItem?.plus(1))
                // Unlike the close path's lifecycleScope, this scope is not cancelled when the
                // activity is destroyed, so the save and navigation still run after finish.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(200)
                    SPUtils.getInstance().put(
                        "welcomeData" + UserInfoHelper.userInfo.id, JSON.toJSONString(
                            QuestionConstant.requestList,
                            SerializerFeature.DisableCircularReferenceDetect
                        )
                    )
                    // Sends the string just written, read back from SPUtils. The outcome is only
                    // logged, and the success toast and navigation follow 200 ms later either way.
                    mViewModel.saveQuestionnaireRecord(SPUtils.getInstance().getString("welcomeData" + UserInfoHelper.userInfo.id),
                        { Log.i(TAG, "submit: devx 异常${it}") }, { Log.i(TAG, "submit: 保存结果:$it") })
                    delay(200)
                    runOnUiThread {
                        getString(R.string.submitted_successful).toastShort()
                        // 提交完成，跳到首页
                        RouterModuleApp.naviToAppMainActivity(this@NewGuidMainActivity)
                        finishCurrentActivity()
                    }
                }
                return@applyGlobalDebouncing
            }

            // Alpha 1 means enabled, because updateSubmitBtn always sets alpha and isEnabled
            // together.
            if (btn.alpha != 1f) return@applyGlobalDebouncing
            viewPager?.let {
                // With 5 pages, current item 2 gives 3 ≠ 5, so it moves to page 3 and disables the
                // button until an event re-enables it. Current item 4 gives 5 = 5, so the button
                // is re-enabled instead.
                if (viewItems.size != (it.currentItem + 1)) {
                    setCurrentView(it.currentItem + 1)
                    updateSubmitBtn(false)
                } else {
                    updateSubmitBtn(true)
                }
            }

        }

        // 监听软键盘弹起收回
        val rootView = findViewById<View>(android.R.id.content)!!
        // Keyboard detection: the height hidden below the visible frame counts as the keyboard.
        // For example, a root height of 2000 with a visible bottom of 1200 gives 800, which
        // exceeds 666, so the next button is hidden.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight / 3) {
                // The keyboard is visible
                Log.d(TAG, "软键盘弹起")
                mBinding.next.visibility = View.GONE
            } else {
                mBinding.next.visibility = View.VISIBLE
                // The keyboard is hidden
                Log.d(TAG, "软键盘缩回")
            }
        }

        // The observer is bound to this activity's lifecycle, and each posted Boolean sets the
        // enabled state of the next button.
        LiveEventBus.get("Event_WELCOME_SUBMIT", Boolean::class.java).observe(this@NewGuidMainActivity) {
            updateSubmitBtn(it)
        }
        initEmptyView()
    }

    /**
     * Keeps alpha and isEnabled paired (1f/enabled or 0.4f/disabled), which the alpha check in the
     * next handler depends on.
     */
    private fun updateSubmitBtn(update: Boolean) {
        mBinding.next.alpha = if (update) 1f else .4f
        mBinding.next.isEnabled = update
    }


    private fun initEmptyView() {

    }

    /**
     * 加载数据
     * @param dataList ArrayList<Question>
     */
    private fun initData(dataList: ArrayList<Question>?) {
        Log.i(TAG, "devx 加载数据${dataList?.lastIndex}:")
        // Requires a non-empty list, since the first question's id is read unconditionally for the
        // page-view event.
        SensorsHelper.eventPageView("WelcomeSurvey${dataList!![0].id}")
        viewPager = findViewById<View>(R.id.questionViewpager) as QuestionViewPager
        viewItems.clear()
        questionList.clear()
        for (data in dataList) {
            val view = layoutInflater.inflate(R.layout.question_item, null)
            viewItems.add(view)
            questionList.add(data)
        }

        viewpagerAdpter = QuestionAdapter(this, viewItems, questionList!!)
        viewpagerAdpter.lifecycleOwner = this
        // Keeps up to three pages alive on each side of the current one, and the negative margin
        // makes adjacent pages overlap by 20 px.
        viewPager!!.offscreenPageLimit = 3 // 左右非展示页面数量
        viewPager!!.pageMargin = -20 // page之间的间距

        val myOnPageChangeListener = MyOnPageChangeListener()
        viewPager!!.setOnPageChangeListener(myOnPageChangeListener)
        viewPager!!.adapter = viewpagerAdpter
        // Calling onPageSelected directly sets the button text for page 0, so a single-question
        // survey shows submit at once.
        initTitle(0)
        viewPager!!.currentItem = 0
        myOnPageChangeListener.onPageSelected(0)
    }

    /**
     * Posts the new index itself, whereas close and submit post index + 1. The caller must keep
     * the index within questionList.
     */
    private fun setCurrentView(index: Int) {
        viewPager!!.currentItem = index
        LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER", Int::class.java).post(viewPager?.currentItem)
        initTitle(index)

        SensorsHelper.eventPageView("WelcomeSurvey${questionList[index].id}")
    }

    /**
     * 初始化标题
     * @param position Int
     */
    private fun initTitle(position: Int) {
        // For position 2 of 7 questions, the header reads "3" and "/7".
        mBinding.headerTitleOne.text = (position + 1).toString()
        mBinding.headerTitleTwo.text = "/${listQuestion.size}"
        val localLanguage = MKMultiLanguageHelper.instance.languageLocale.language
        // Starts from the default title and replaces it with the non-empty remarks of any entry
        // whose languageCode matches the current locale language. When several entries match, the
        // last one wins.
        var curTitle: Any? = listQuestion[position].title
        listQuestion[position].titleMultiLanguage?.let {
            it.forEach { title ->
                if (TextUtils.equals(localLanguage, title.languageCode)) {
                    if (title.remarks.isNotEmpty()) {
                        curTitle = title.remarks
                    }
                }
            }
        }
        // Types other than 1–3 leave the previous title text in place.
        when (listQuestion[position].type) {
            1 -> mBinding.headerTitleTxt.text = curTitle.toString()
            2 -> {
                val multipleChoice = getString(R.string.question_multiple_choice)
                mBinding.headerTitleTxt.text = "${curTitle}${multipleChoice}"
                val txtLanguage = mBinding.headerTitleTxt.text.toString()
                val spannableString = SpannableString(txtLanguage)
                // The colour and 0.75 size spans cover the text from the first occurrence of the
                // multiple-choice label to the end.
                val startIndex = txtLanguage.indexOf(multipleChoice)
                val endIndex = txtLanguage.length
                spannableString.setSpan(
                    ForegroundColorSpan(
                        mContext.getColor(R.color.welcome_multiple)
                    ), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RelativeSizeSpan(0.75f), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mBinding.headerTitleTxt.text = spannableString
            }
            3 -> mBinding.headerTitleTxt.text = curTitle.toString()
        }

        mBinding.welcomeTitle.visibility = View.VISIBLE
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }
    
    override fun onPause() {
        // Posts the current page + 1 on the TMP event only once the pager exists. The save runs
        // 100 ms later on lifecycleScope.
        viewPager?.let {
            LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER_TMP", Int::class.java).post(viewPager!!.currentItem.plus(1))
        }
        super.onPause()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            saveWelcomeStr()
        }
    }

    /**
     * Clears requestListTmp first, then resends the stored string after 500 ms. "welcomeTmp" is
     * emptied only in the success callback, so a failed send is retried on the next start.
     */
    private fun restoreWelcomeStr() {
        QuestionConstant.requestListTmp.clear()
        val question = SPUtils.getInstance().getString("welcomeTmp")
        if (!TextUtils.isEmpty(question)) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                mViewModel.saveQuestionnaireRecord(question, {
                    Log.i(TAG, "submit: devx 异常${it}")
                }, { it1 ->
                    SPUtils.getInstance().put("welcomeTmp", "")
                    Log.i(TAG, "submit: 保存结果:$it1")
                })
            }
        }
    }

    private fun saveWelcomeStr() {
        // An empty requestListTmp writes nothing, leaving any earlier "welcomeTmp" value in place.
        if (QuestionConstant.requestListTmp.isNotEmpty()) {
            SPUtils.getInstance().put(
                "welcomeTmp", JSON.toJSONString(
                    QuestionConstant.requestListTmp, SerializerFeature.DisableCircularReferenceDetect
                )
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("Event_WELCOME_SUBMIT_ADAPTER", Int::class.java).removeObserver { }
    }

    inner class MyOnPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            Log.i(TAG, "onPageSelected: devx 当前选中 $position")
            // The last index switches the button to submit, and every other page shows next.
            if (position == questionList.lastIndex) mBinding.next.text = getText(R.string.common_submit)
            else mBinding.next.text = getText(R.string.question_next)

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

}
