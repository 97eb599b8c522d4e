/*
 * Hosts the search screen: a text field, a clear button, and one container that switches between a
 * history list and three result lists. All four fragments are added up front, and only one is
 * shown at a time. Which one is shown follows currentPage. A query comes from the keyboard search
 * action or from a tapped history entry. performSearch hides the keyboard and stores the query in
 * history. It then sends the query to the result fragment picked by the searchIndex extra.
 */
package com.altetra.modelmodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.ModelSearch3DGSResultFragment
import com.altetra.modelmodule.fragment.ModelSearchDraftResultFragment
import com.altetra.modelmodule.fragment.ModelSearchHistoryFragment
import com.altetra.modelmodule.fragment.ModelSearchResultFragment
import com.altetra.modelmodule.databinding.ActivityModelSearchBinding as ModelSearchBinding
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_SEARCH_ACTIVITY")
class ModelSearchActivity : KiriBaseBindingCompactActivity<ModelSearchBinding>() {
    override val layoutResourceId: Int = R.layout.activity_model_search
    override var enableMultiLayoutStatus: Boolean = false
    override fun isKeepAliveOnGuestLogin(): Boolean = true
    override val enableDarkFont: Boolean
        get() = true

    private val searchSource: String by lazy { intent.getStringExtra("KEY_SEARCH_SOURCE").toString() }
    /**
     * Chooses the result list for every search in this activity: 0 (also the default when the
     * extra is absent) uses resultFragment, 1 uses gsResultFragment, 2 uses draftResultFragment.
     * Any other value shows and refreshes nothing.
     */
    private val searchIndex: Int by lazy { intent.getIntExtra("KEY_SEARCH_INDEX", 0) }

    private val historyFragment: ModelSearchHistoryFragment = ModelSearchHistoryFragment()
    private val resultFragment: ModelSearchResultFragment = ModelSearchResultFragment.create()

    private val draftResultFragment: ModelSearchDraftResultFragment =
        ModelSearchDraftResultFragment.create2()
    private val gsResultFragment: ModelSearch3DGSResultFragment = ModelSearch3DGSResultFragment.newInstance()
    /**
     * The list order fixes the indexes used by changeFragment (0 history, 1 result, 2 draft, 3
     * gs), so reordering it changes which fragment each page shows.
     */
    private val fragments: List<MKBaseLazyBindingFragment<out ViewDataBinding>> = listOf(
        historyFragment, resultFragment, draftResultFragment, gsResultFragment
    )
    private var currentPage: SearchPage = SearchPage.HistoryPage

    override fun initToolbar() {
        ImmersionBar.with(this).statusBarView(mBinding.toolbar).statusBarDarkFont(true).init()
    }

    override fun initViewAfterInflateLayout() {
        // The text is trimmed before the check, so input of only spaces keeps the clear button
        // hidden.
        mBinding.acetInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (mBinding.acetInput.text.toString().trim().isNotEmpty()) {
                    mBinding.clearButton.visibility = View.VISIBLE
                } else {
                    mBinding.clearButton.visibility = View.GONE
                }
            }
        })
        mBinding.clearButton.setOnClickListener { onClearClick(it) }
        mBinding.backButton.setOnClickListener { onBackClick(it) }
        // Returns true for every editor action, so the field consumes them all, even though only
        // the search action runs a query.
        mBinding.acetInput.setOnEditorActionListener { textView, i, _ ->
            onEditorAction(textView, i)
            true
        }
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            onKeyboardVisibilityChanged(height)
        }
        historyFragment.onContentSelected = { onHistoryItemClick(it) }

        // 加入Fragment
        FragmentUtils.add(
            supportFragmentManager, fragments, R.id.fl_content, 0
        )
        // Applies the starting HistoryPage so only the history fragment is visible after the
        // fragments are added.
        changeFragment()
    }

    override fun initDataAfterInflateLayout() {
    }

    /**
     * Ignores the reported height and asks KeyboardUtils directly, so the tip follows the current
     * keyboard state.
     */
    private fun onKeyboardVisibilityChanged(height: Int) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            mBinding.keyboardTips.visibility = View.VISIBLE
        } else {
            mBinding.keyboardTips.visibility = View.GONE
        }
    }

    private fun onEditorAction(textView: TextView, i: Int) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(mBinding.acetInput.text.toString())
        }
    }

    private fun onBackClick(it: View) {
        finishCurrentActivity()
    }

    /**
     * Empties the field and goes back to the history list without touching the result fragments'
     * contents.
     */
    private fun onClearClick(it: View) {
        mBinding.acetInput.setText("")
        currentPage = SearchPage.HistoryPage
        changeFragment()
    }

    /**
     * Runs on every onResume, so the keyboard reopens each time the screen returns. The 600 ms
     * wait gives the screen time to settle first.
     */
    fun focusInputDelayed() {
        post(600L) {
            focusSearchInput()
        }
    }

    private fun focusSearchInput() {
        // Focus comes first so the soft keyboard opens for this field.
        mBinding.acetInput.requestFocus()
        mBinding.acetInput.performClick()
        KeyboardUtils.showSoftInput()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only on first open.
        LiveEventBus.get("EVENT_IS_TO_SEARCHACTIVITY", Boolean::class.java).post(true)
        focusInputDelayed()
    }

    // 点击历史记录的哪一条，就输入进去，回车触发搜索
    private fun onHistoryItemClick(content: String) {
        // Puts the entry into the field and moves the cursor to its end (for "chair", position 5)
        // before searching, so the field matches what is searched.
        Log.i(TAG, "initViewAfterInflateLayout:zhaoq 点击 :$content")
        mBinding.acetInput.setText(content)
        mBinding.acetInput.setSelection(content.length)
        performSearch(content, true)
    }

    /**
     * fromHistory defaults to true, so searches from the keyboard action are also recorded. The
     * history entry is read from the field, which the history-click path fills before calling
     * here.
     */
    fun performSearch(content: String, fromHistory: Boolean = true) {
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        // Empty queries are not recorded, but they still reach the result fragment below.
        if (content.isNotEmpty() && fromHistory) {
            // 添加到历史记录
            historyFragment.addSearchContent(mBinding.acetInput.text.toString())
        }
        // 刷新结果页并跳转
        when (searchIndex) {
            // 来自网格
            0 -> showResults(content)
            // 来自3dgs
            1 -> showGsResults(content)
            // 来自草稿
            2 -> showDraftResults(content)
        }
    }

    /**
     * Maps each page to its index in fragments and shows that fragment while hiding the other
     * three.
     */
    fun changeFragment() {
        Log.i(TAG, "changeFragment: 当前是哪个页面:$currentPage")
        when (currentPage) {
            SearchPage.HistoryPage -> FragmentUtils.showHide(0, fragments)
            SearchPage.ResultPage -> FragmentUtils.showHide(1, fragments)
            SearchPage.DraftPage -> FragmentUtils.showHide(2, fragments)
            SearchPage.GsPage -> FragmentUtils.showHide(3, fragments)
        }
    }

    /**
     * An empty query leaves currentPage as it was, so the visible page does not change. The empty
     * string is still passed to the result fragment.
     */
    fun showResults(content: String) {
        if (content.isNotEmpty()) {
            currentPage = SearchPage.ResultPage
        }
        changeFragment()
        resultFragment.setSearchResult(content)
    }

    /**
     * Same rule as showResults, for the draft list at index 2.
     */
    fun showDraftResults(content: String) {
        if (content.isNotEmpty()) {
            currentPage = SearchPage.DraftPage
        }
        changeFragment()
        draftResultFragment.searchResult(content)
    }

    /**
     * Same rule as showResults, for the gs list at index 3.
     */
    fun showGsResults(content: String) {
        if (content.isNotEmpty()) {
            currentPage = SearchPage.GsPage
        }
        changeFragment()
        gsResultFragment.search(content)
    }

    /**
     * Four singleton pages, one for each entry of fragments. The when blocks in changeFragment
     * cover all of them without an else branch.
     */
    sealed class SearchPage {
        object HistoryPage : SearchPage()
        object ResultPage : SearchPage()
        object DraftPage : SearchPage()
        object GsPage : SearchPage()
    }
}
