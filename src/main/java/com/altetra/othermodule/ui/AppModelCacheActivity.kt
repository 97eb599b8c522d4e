/*
 * Lists downloaded model caches in a one-column list and lets the user select entries and delete
 * their folders after confirming the total size. initDataAfterInflateLayout starts the download
 * scan, and the result passes through loadScanResult, which sorts it with the stored setting and
 * then, through post, fills the adapter and leaves the loading state. The lazy adapter and bottom
 * bar are used by every path, and the companion helpers reach them through the activity they are
 * given. Confirming the dialog runs onClearModelConfirmed, which removes the rows from the
 * adapter, deletes each folder on a separate thread and refreshes the empty state.
 */
package com.altetra.othermodule.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.widget.BottomSelectView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.othermodule.R
import com.altetra.othermodule.adapter.CacheItemAdapter
import com.altetra.othermodule.bean.CacheItemBean
import com.altetra.othermodule.databinding.ActivityAppImageAndModelCacheBinding
import com.altetra.othermodule.dialog.ModelSortDialog
import com.altetra.othermodule.helper.CacheCalculateHelper
import com.altetra.othermodule.helper.sortData
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

/**
 * 缓存管理-图片和模型缓存页面
 */
class AppModelCacheActivity : KiriBaseBindingCompactActivity<ActivityAppImageAndModelCacheBinding>() {

    override val layoutResourceId: Int = R.layout.activity_app_image_and_model_cache

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.m_other_g_model_cache))
        initImmersionBar(mBinding.clTop)
    }


    /**
     * Created on first use in initViewAfterInflateLayout, with a listener that sends every
     * selection change to the bottom bar.
     */
    private val adapter: CacheItemAdapter by lazy { createAdapter(this) }

    /**
     * 底部选择view
     */
    private val bottomSelectView by lazy { createBottomSelectView(this) }


    override fun initViewAfterInflateLayout() {
        mBinding.rvCache.layoutManager = GridLayoutManager(this, 1)
        mBinding.rvCache.adapter = adapter
        mBinding.rvCache.addItemDecoration(GridSpacingItemDecoration(1, SizeUtils.dp2px(20f), false))
        // With all durations at zero and change animations disabled below, selection toggles and
        // deletions update rows immediately, with no move or fade.
        mBinding.rvCache.itemAnimator?.apply {
            moveDuration = 0
            changeDuration = 0
            addDuration = 0
            removeDuration = 0
        }
        (mBinding.rvCache.itemAnimator as SimpleItemAnimator?)?.setSupportsChangeAnimations(false)

        mBinding.bottomContainer.addView(bottomSelectView)
        // Starts the bar at zero selected, since no row is checked before the scan result arrives.
        bottomSelectView.changeDeleteStatus(0)

        mBinding.sortView.setOnClickListener { v: View ->
            onSortClick(this, v)
        }
    }

    /**
     * Bridges the adapter and the bottom bar: each time the selected count changes, the bar's
     * delete state is updated with the new count.
     */
    private class DeleteStatusListener(
        private val activity: AppModelCacheActivity
    ) : CacheItemAdapter.DataItemChangedListener {
        override fun onSelectedChangeListener(selectedCount: Int) {
            peekBottomSelectView(activity).changeDeleteStatus(selectedCount)
        }
    }

    /**
     * Static helpers that take the activity as a parameter and reach its private lazy fields
     * through it, so the first call also creates those fields.
     */
    private companion object {
        /**
         * 读取当前底部勾选控件。
         */
        private fun peekBottomSelectView(
            activity: AppModelCacheActivity
        ): BottomSelectView {
            return activity.bottomSelectView
        }

        /**
         * 读取当前模型缓存列表适配器。
         */
        private fun peekAdapter(
            activity: AppModelCacheActivity
        ): CacheItemAdapter {
            return activity.adapter
        }

        /**
         * 创建模型缓存列表适配器。
         */
        private fun createAdapter(
            activity: AppModelCacheActivity
        ): CacheItemAdapter {
            return CacheItemAdapter(
                DeleteStatusListener(activity)
            )
        }

        /**
         * 创建模型缓存页底部操作条。
         */
        private fun createBottomSelectView(
            activity: AppModelCacheActivity
        ): BottomSelectView {
            // Binds the select-all action and the delete action to the activity's own methods.
            return BottomSelectView(activity,
                { onToggleSelectAllClick(activity) },
                { onDeleteClick(activity) }
            )
        }

        /**
         * 响应底部“全选”操作。
         */
        private fun onToggleSelectAllClick(
            activity: AppModelCacheActivity
        ) {
            activity.toggleSelectAll()
        }

        /**
         * 响应底部“删除”操作。
         */
        private fun onDeleteClick(
            activity: AppModelCacheActivity
        ) {
            activity.showClearModelDialog()
        }

        /**
         * 接收模型缓存扫描结果并写入列表。
         */
        private fun loadScanResult(
            activity: AppModelCacheActivity,
            items: ArrayList<CacheItemBean>
        ) {
            Log.d(activity.TAG, "initViewAfterInflateLayout: 结果已出")
            // Orders the scan result with the sort setting read from CacheCalculateHelper, where
            // applySort stores the user's last choice.
            val filteredItems = items.sortData(CacheCalculateHelper.getSortBean())
            filteredItems.forEach { item ->
                Log.d(activity.TAG, "initViewAfterInflateLayout: $item")
            }
            // Filling the list goes through the activity's post with 1000 instead of running
            // directly in the scan callback.
            activity.post(1000) {
                showLoadedList(activity, filteredItems)
            }
        }

        /**
         * 将扫描结果展示到模型缓存列表。
         */
        private fun showLoadedList(
            activity: AppModelCacheActivity,
            items: MutableList<CacheItemBean>
        ) {
            // Normal status comes first; if the list turns out empty, updateEmptyState replaces it
            // with the empty status.
            activity.changeStatusViewToNormal()
            peekAdapter(activity).setNewInstance(items)
            activity.updateEmptyState()
        }

        /**
         * 弹出模型缓存排序面板。
         */
        private fun onSortClick(activity: AppModelCacheActivity, view: View) {
            val sortDialog = ModelSortDialog(activity) { isDescending, sortType ->
                activity.applySort(isDescending, sortType)
            }
            sortDialog.show()
        }

        /**
         * 确认清理后删除所选模型缓存。
         */
        private fun onClearModelConfirmed(
            activity: AppModelCacheActivity,
            selectedSize: Long
        ) {
            // Reports the cleared size with the flag false; the image page sends true.
            SensorsHelper.eventClearCacheSize(false, selectedSize)
            // Captured before deleteAllSelected below drops the selection, so the thread still
            // knows which folders to remove.
            val shouldDeleteList = peekAdapter(activity).getSelectedItems()

            // 删除
            peekAdapter(activity).deleteAllSelected()
            // File deletion runs on a background thread, like the image page.
            Thread {
            shouldDeleteList.forEach {
                // Official models sit under the official download folder and others under the user
                // model folder; each path is that folder string followed directly by
                // binderSerialize, with no separator added here.
                if (it.isOfficialModel) {
                    // Empties the directory's contents first, then removes the directory itself.
                    FileUtils.deleteAllInDir(ModelDealHelperNew.getOfficialDownloadDataFolder() + it.binderSerialize)
                    FileUtils.delete(ModelDealHelperNew.getOfficialDownloadDataFolder() + it.binderSerialize)
                } else {
                    FileUtils.deleteAllInDir(ModelDealHelperNew.getUserModelDownloadFolder() + it.binderSerialize)
                    FileUtils.delete(ModelDealHelperNew.getUserModelDownloadFolder() + it.binderSerialize)
                }
            }
            }.start()
            // Runs right after the rows are removed and without waiting for the thread, so the
            // empty state follows the list, not the files on disk.
            activity.updateEmptyState()
        }
    }

    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    override fun initDataAfterInflateLayout() {
        changeStatusViewToLoading()
        Log.d(TAG, "initViewAfterInflateLayout: 开始扫描结果")
        // Scans download info, where the image page scans creation info; both hand an ArrayList to
        // loadScanResult.
        CacheCalculateHelper.startScanModelDownloadInfo { result ->
            loadScanResult(this, result)
        }
    }


    /**
     * 全选/取消全选
     */
    private fun toggleSelectAll() {
        // Selects all while any row is unchecked: 1 of 4 selected gives 1 < 4, so all are
        // selected. On an empty list, 0 < 0 is false, so unselectAllData runs.
        if (adapter.selectCount < adapter.data.size) {
            // 当前未全选 -> 执行全选
            adapter.selectAllData()
        } else {
            // 当前已全选 -> 执行反选（即全部取消）
            adapter.unselectAllData()
        }

        // Pushes the new count to the bar directly after a bulk change.
        bottomSelectView.changeDeleteStatus(adapter.selectCount)
    }

    /**
     * 弹出清理提示
     */
    private fun showClearModelDialog() {
        val dataList = adapter.getSelectedItems()
        // Adds up cacheSize over the selected rows, so 2048 and 1024 give 3072 bytes, shown as
        // 3.00KB.
        var selectedSize = 0L
        dataList.forEach {
            selectedSize += it.cacheSize
        }
        val dialog = CommonHintDialog(mContext)
        dialog.show(
            getString(com.belnovik.libcore.R.string.dialog_clear_model_cache_title), getString(
                com.belnovik.libcore.R.string.dialog_clear_model_cache_content,
                ConvertUtils.byte2FitMemorySize(selectedSize, 2).toString()
            ), mContext.getString(com.belnovik.libcore.R.string.cancel),
            confirmText = mContext.getString(com.belnovik.libcore.R.string.ok)
        ) {
            // Passes the total computed before the dialog opened, which is used only for the
            // event.
            onClearModelConfirmed(this, selectedSize)
        }
    }

    private fun applySort(isDescending: Boolean, sortType: String) {
        // Sorts the rows already in the adapter, saves the chosen order for later scans and
        // replaces the adapter's list with the result.
        val sortedList = adapter.data.sortData(isDescending, sortType)
        CacheCalculateHelper.saveSortBean(isDescending, sortType)
        adapter.setNewInstance(sortedList)
    }

    private fun updateEmptyState() {
        // At least one row shows the bottom bar and the sort button; zero rows hides both and
        // shows the empty status.
        if (adapter.itemCount > 0){
            mBinding.bottomContainer.visibility = View.VISIBLE
            mBinding.sortView.visibility = View.VISIBLE
        }
        else {
            mBinding.bottomContainer.visibility = View.GONE
            mBinding.sortView.visibility = View.GONE
            changeStatusViewToEmpty()
        }
    }
}
