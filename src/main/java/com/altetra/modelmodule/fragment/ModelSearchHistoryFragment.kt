/*
 * Shows the current user's search history as selectable tags in a flow layout, stored through a
 * Room DAO keyed by the user's email. Loads, inserts and deletes run on an IO coroutine scope, and
 * each write ends by calling loadDataFromLocalDB. That method switches to the main thread to
 * replace historyList, set visibility and rebuild the tag adapter. Selecting a tag records its
 * index and passes that entry's content to onContentSelected. The FoldState toggle hides or shows
 * the tags and the delete button.
 */
package com.altetra.modelmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.room.old.entity.SearchHistoryParamEntity
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.belnovik.libcore.room.AppDatabase
import kotlinx.coroutines.flow.first
import com.altetra.modelmodule.databinding.FragmentModelSearchHistoryBinding
import com.altetra.modelmodule.databinding.ViewItemForSearchHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_LIBRARY_FRAGMENT")
class ModelSearchHistoryFragment : KiriBaseLazyBindingFragment<FragmentModelSearchHistoryBinding>() {

    /**
     * Both scopes outlive the view. onDestroyView cancels only their children, so the scopes can
     * still launch work if the view is created again.
     */
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Read from the current user each time; loads and deletes use this value, while inserts read
     * the email again at insert time.
     */
    val userEmail: String get() = UserInfoHelper.getUserInfo().email
    /**
     * Expanded by default and read by updateFoldState on every reload.
     */
    var foldState: FoldState = FoldState.ExpandedState
    private var historyList: List<SearchHistoryParamEntity>? = null
    private var multiLayoutEnabled: Boolean = false
    private var lazyLoadEnabled: Boolean = false
    /**
     * Position in historyList of the tag last reported by the select listener; it is set just
     * before each dispatch.
     */
    private var selectedIndex = -1
    var onContentSelected: ((String) -> Unit)? = null
    /**
     * The insert and the reload run in the same coroutine, so the reload is started only after the
     * insert returns.
     */
    fun addSearchContent(searchContent: String) {
        ioScope.launch {
            val database = AppDatabase.getOrCreateDatabase().getSearchHistoryParamDao()
            database.insert(
                SearchHistoryParamEntity(
                    user = UserInfoHelper.getUserInfo().email,
                    content = searchContent,
                    createTime = System.currentTimeMillis()
                )
            )
            loadDataFromLocalDB()
        }
    }
    /**
     * Touches only the tags, the delete button and the toggle label. The title and the toggle
     * visibility stay as loadDataFromLocalDB set them.
     */
    private fun updateFoldState() {
        when (foldState) {
            is FoldState.ExpandedState -> {
                mBinding.historyFlowLayout.visibility = View.VISIBLE
                mBinding.deleteAllButton.visibility = View.VISIBLE
                mBinding.foldToggle.setText(com.belnovik.libcore.R.string.search_hide_text)
            }
            is FoldState.CollapsedState -> {
                mBinding.historyFlowLayout.visibility = View.GONE
                mBinding.deleteAllButton.visibility = View.GONE
                mBinding.foldToggle.setText(com.belnovik.libcore.R.string.common_all)
            }
        }
    }
    /**
     * Removes every entry for the current email, then reloads. The empty result hides the whole
     * section, title and toggle included.
     */
    private fun deleteAllSearchHistory() {
        ioScope.launch {
            val database = AppDatabase.getOrCreateDatabase().getSearchHistoryParamDao()
            database.deleteAllByUser(userEmail)
            loadDataFromLocalDB()
        }
    }
    private fun loadDataFromLocalDB() {
        ioScope.launch {
            val database = AppDatabase.getOrCreateDatabase().getSearchHistoryParamDao()
            // first() takes a single emission, so later database changes are not observed here.
            // The list refreshes only when one of the write methods calls this method again.
            val loadedList = database.loadAllByUser(userEmail).first()
            // historyList is replaced on the main thread together with the UI update.
            withContext(Dispatchers.Main) {
                historyList = loadedList
                // An empty list hides all four views, so the toggle cannot be used until an entry
                // exists.
                if(historyList != null && historyList!!.isEmpty()) {
                    mBinding.foldToggle.visibility = View.GONE
                    mBinding.historyTitle.visibility = View.GONE
                    mBinding.deleteAllButton.visibility = View.GONE
                    mBinding.historyFlowLayout.visibility = View.GONE
                }else {
                    mBinding.foldToggle.visibility = View.VISIBLE
                    mBinding.historyTitle.visibility = View.VISIBLE
                    mBinding.deleteAllButton.visibility = View.VISIBLE
                    mBinding.historyFlowLayout.visibility = View.VISIBLE
                    // This runs after everything is made visible, so a collapsed state re-hides
                    // the tags and the delete button.
                    updateFoldState()
                    // Show at most ten entries
                    if(historyList!!.size > 10) {
                        historyList = historyList!!.subList(0, 10)
                    }
                    mBinding.historyFlowLayout.adapter = SearchHistoryTagAdapter(this@ModelSearchHistoryFragment, historyList)
                    // The listener gets the full set of selected positions. The callback fires
                    // once per position, and selectedIndex is left at the last position iterated.
                    mBinding.historyFlowLayout.setOnSelectListener { position: Set<Int> ->
                        if (position.size > 0){
                            for(item in position) {
                                selectedIndex = item
                                dispatchSelectedContent()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Reads historyList as it is at call time. A null list yields a null item, and then nothing is
     * sent.
     */
    private fun dispatchSelectedContent(){
        val item = historyList?.get(selectedIndex)
        if (item != null) {
            onContentSelected?.let {
                it.invoke("${item.content}")
            }
        }
    }
    private fun onToggleFoldClicked(view: View) {
        val current = foldState
        // Flips between the two FoldState objects and redraws straight away. The stored list is
        // not touched.
        foldState = if(current is FoldState.ExpandedState) FoldState.CollapsedState else FoldState.ExpandedState
        updateFoldState()
    }
    private fun onDeleteAllClicked(view: View) {
        val dialog = CommonHintDialog(mContext)
        val titleTxt = getString(com.belnovik.libcore.R.string.dialog_delete_confirm_title)
        val positiveTxt = mContext.getString(com.belnovik.libcore.R.string.ok)
        val negativeTxt = getString(com.belnovik.libcore.R.string.cancel)
        // The confirm callback runs on mainScope, but deleteAllSearchHistory immediately moves the
        // delete and the reload onto ioScope.
        dialog.show(title = titleTxt, cancelText = negativeTxt, confirmText = positiveTxt) {
            mainScope.launch {
                deleteAllSearchHistory()
            }
        }
    }
    /**
     * Both flags start false and are never changed in this class.
     */
    override val isUseLazyLoad: Boolean get() = lazyLoadEnabled

    override val enableMultiLayoutStatus: Boolean get() = multiLayoutEnabled

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_model_search_history
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    /**
     * The listeners are attached before the first load, so they are in place once the section
     * becomes visible.
     */
    override fun initView() {
        mBinding.foldToggle.setOnClickListener { onToggleFoldClicked(it) }
        mBinding.deleteAllButton.setOnClickListener { onDeleteAllClicked(it) }
        loadDataFromLocalDB()
    }

    /**
     * Objects with no state, so the is-checks in updateFoldState and onToggleFoldClicked compare
     * against these two singletons only.
     */
    sealed class FoldState {
        object CollapsedState: FoldState()
        object ExpandedState: FoldState()
    }

    override fun initData() {

    }

    override fun onRestart() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancels pending loads, inserts and deletes, including their main-thread UI blocks,
        // before the view is torn down.
        ioScope.coroutineContext.cancelChildren()
        mainScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Holds the fragment only to obtain a Context for inflating each tag.
     */
    class SearchHistoryTagAdapter(
        private val fragment: ModelSearchHistoryFragment, list: List<SearchHistoryParamEntity>?
    ) : TagAdapter<SearchHistoryParamEntity>(list) {
        /**
         * requireContext throws if the fragment is no longer attached when the flow layout asks
         * for a view.
         */
        override fun getView(parent: FlowLayout, position: Int, t: SearchHistoryParamEntity): View {
            val viewBinding = DataBindingUtil.inflate<ViewItemForSearchHistoryBinding>(
                LayoutInflater.from(fragment.requireContext()),
                R.layout.view_item_for_search_history, null, false
            )
            viewBinding.contentView.text = t.content
            return viewBinding.root
        }
    }
}
