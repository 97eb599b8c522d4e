/*
 * Lists the draft cache entries found by a scan and lets the user sort them, select them and
 * delete the selected ones after a confirmation. Loading starts in initDataAfterInflateLayout, and
 * handleScanResult orders the results by the saved sort choice before filling the adapter. The
 * adapter reports selection changes to the bottom bar. The bottom bar's select-all and delete
 * actions lead to toggleSelectAll and to showClearCacheDialog, which ends in clearDraftCache.
 */
package com.altetra.othermodule.ui

import com.altetra.othermodule.adapter.CacheItemAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.altetra.othermodule.bean.CacheItemBean
import com.altetra.othermodule.helper.CacheCalculateHelper
import com.altetra.othermodule.helper.sortData
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.widget.BottomSelectView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.othermodule.R
import com.belnovik.libcore.room.AppDatabase
import com.altetra.othermodule.databinding.ActivityAppImageAndModelCacheBinding
import com.altetra.othermodule.dialog.ModelSortDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ConvertUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

class AppDraftCacheActivity : KiriBaseBindingCompactActivity<ActivityAppImageAndModelCacheBinding>() {

    val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Used in clearDraftCache so that database lookups and model deletions run off the main
     * thread.
     */
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Built lazily, with a listener that passes every selection count to bottomSelectView.
     */
    val draftAdapter: CacheItemAdapter by lazy { createDraftAdapter(this) }
    val bottomSelectView: BottomSelectView by lazy { createBottomSelectView(this) }

    private fun showClearCacheDialog() {
        // Adds up the cacheSize of the selected items, so items of 1048576 and 524288 bytes give
        // 1572864.
        val clearSize = draftAdapter.getSelectedItems().sumOf { it.cacheSize }
        // If formatting throws, the dialog text gets an empty size instead of failing.
        val dialogSize = runCatching { ConvertUtils.byte2FitMemorySize(clearSize, 2) }.getOrDefault("")
        CommonHintDialog(mContext).show(
            getString(com.belnovik.libcore.R.string.dialog_clear_draft_cache_title),
            getString(com.belnovik.libcore.R.string.dialog_clear_draft_cache_content, dialogSize),
            mContext.getString(com.belnovik.libcore.R.string.cancel),
            confirmText = mContext.getString(com.belnovik.libcore.R.string.ok)
        ) { clearDraftCache(clearSize, this) }
    }

    private fun toggleSelectAll() {
        // Unselects only when every item is already selected. With 3 of 5 selected it selects all
        // 5, and with 5 of 5 it clears the selection.
        if (draftAdapter.selectCount < draftAdapter.data.size) {
            draftAdapter.selectAllData()
        } else {
            draftAdapter.unselectAllData()
        }
        bottomSelectView.changeDeleteStatus(draftAdapter.selectCount)
    }

    fun sortDrafts(isOrderAes: Boolean, orderBy: String) {
        val sorted = draftAdapter.data.sortData(isOrderAes, orderBy)
        // Saving the choice lets the next scan apply the same order through getSortBean in
        // handleScanResult.
        CacheCalculateHelper.saveSortBean(isOrderAes, orderBy)
        draftAdapter.setNewInstance(sorted)
    }

    /**
     * The bottom bar and the sort button are shown only while the list has items. At zero items
     * they are hidden and the status view switches to empty.
     */
    fun updateEmptyState() {
        if (draftAdapter.itemCount > 0) {
            mBinding.flBottom.visibility = View.VISIBLE
            mBinding.btnSort.visibility = View.VISIBLE
        } else {
            mBinding.flBottom.visibility = View.GONE
            mBinding.btnSort.visibility = View.GONE
            changeStatusViewToEmpty()
        }
    }

    override val layoutResourceId: Int = R.layout.activity_app_image_and_model_cache

    override fun initDataAfterInflateLayout() {
        // The loading view stays up until handleScanResult switches it to normal.
        changeStatusViewToLoading()
        Log.d(TAG, "initViewAfterInflateLayout: 开始扫描结果")
        CacheCalculateHelper.startScanModelDraftInfo { handleScanResult(it) }
    }

    override fun initRootStatusLayout(): View = mBinding.clContent

    override fun initToolbar() {
        initToolbar2(
            mBinding.flToolbar,
            getString(com.belnovik.libcore.R.string.m_other_g_draft_cache)
        )
        initImmersionBar(mBinding.clTop)
    }

    override fun initViewAfterInflateLayout() {
        // A span count of 1 gives a single-column list.
        mBinding.rvCache.layoutManager = GridLayoutManager(this, 1)
        mBinding.rvCache.adapter = draftAdapter
        mBinding.rvCache.addItemDecoration(GridSpacingItemDecoration(1, SizeUtils.dp2px(20f), false))
        val recyclerView = mBinding.rvCache
        // All durations are set to zero and change animations are turned off, so selection and
        // removal updates appear at once.
        recyclerView.itemAnimator?.apply {
            moveDuration = 0
            changeDuration = 0
            addDuration = 0
            removeDuration = 0
        }
        (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        mBinding.flBottom.addView(bottomSelectView)
        // No item is selected at first, so the bar starts with a count of 0.
        bottomSelectView.changeDeleteStatus(0)
        mBinding.btnSort.setOnClickListener { onSortClick(this, it) }
    }

    private fun onSortClick(activity: AppDraftCacheActivity, view: View) {
        ModelSortDialog(activity) { isOrderAes, orderBy ->
            activity.sortDrafts(isOrderAes, orderBy)
        }.show()
    }

    private fun handleScanResult(it: ArrayList<CacheItemBean>) {
        Log.d(TAG, "initViewAfterInflateLayout: 结果已出")
        // Orders the scan results by the last saved sort choice.
        val filtered = it.sortData(CacheCalculateHelper.getSortBean())
        filtered.forEach { item -> Log.d(TAG, "initViewAfterInflateLayout: $item") }
        // The normal view is restored before the data is set, and updateEmptyState runs afterwards
        // so an empty result ends on the empty view.
        post(1000) {
            changeStatusViewToNormal()
            draftAdapter.setNewInstance(filtered)
            updateEmptyState()
        }
    }

    private fun onDeleteClick(activity: AppDraftCacheActivity) {
        activity.showClearCacheDialog()
    }

    private fun onSelectAllClick(activity: AppDraftCacheActivity) {
        activity.toggleSelectAll()
    }

    /**
     * The first callback handles select-all and the second handles delete.
     */
    private fun createBottomSelectView(activity: AppDraftCacheActivity) = BottomSelectView(activity, { onSelectAllClick(activity) }, { onDeleteClick(activity) })

    private fun createDraftAdapter(activity: AppDraftCacheActivity) = CacheItemAdapter(object : CacheItemAdapter.DataItemChangedListener {
        override fun onSelectedChangeListener(selectCount: Int) {
            activity.bottomSelectView.changeDeleteStatus(selectCount)
        }
    })

    private fun clearDraftCache(clearSize: Long, activity: AppDraftCacheActivity) {
        SensorsHelper.eventClearCacheSize(true, clearSize)
        // The selection is captured before deleteAllSelected removes it from the adapter, and the
        // background loop works on this captured list.
        val selectData = activity.draftAdapter.getSelectedItems()
        // Deletes the stored model of every selected draft that has photo params
        activity.ioScope.launch {
            selectData.forEach { item ->
                val data = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByLocalSaveFolderName(item.binderLocalSaveFolder)
                // When several records match the folder name, only the first one's model is
                // deleted.
                if (data.isNotEmpty()) {
                    ModelDealHelperNew.modelDelete(data[0])
                }
            }
        }
        // The list updates right away without waiting for the background deletions to finish.
        activity.draftAdapter.deleteAllSelected()
        activity.updateEmptyState()
    }

}
