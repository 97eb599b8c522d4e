/*
 * Lists image cache entries in a one-column list and lets the user select entries and delete them
 * after confirming their total size. initDataAfterInflateLayout starts the scan, and its callback
 * goes through loadScanResult, which sorts the items with the stored sort setting and then,
 * through post, fills the adapter and switches the status view. The adapter and the bottom bar are
 * lazy fields used by every path; the companion helpers take the activity as a parameter and reach
 * both through it. Selection changes go from the adapter through DeleteStatusListener to the
 * bottom bar, and each list change ends in updateEmptyState, which shows or hides the bar and the
 * sort button.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.altetra.othermodule.helper.CacheCalculateHelper
import com.altetra.othermodule.helper.sortData
import com.belnovik.libcore.room.AppDatabase
import com.blankj.utilcode.util.ConvertUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

/**
 * 缓存管理-图片和模型缓存页面
 */
class AppImageCacheActivity : KiriBaseBindingCompactActivity<ActivityAppImageAndModelCacheBinding>() {

    /**
     * Runs the database lookups and model deletions started from the clear-cache dialog on the IO
     * dispatcher, off the main thread.
     */
    val backgroundScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    override val layoutResourceId: Int = R.layout.activity_app_image_and_model_cache

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.image_cache))
        initImmersionBar(mBinding.clTop)
    }


    /**
     * Built on first use in initViewAfterInflateLayout; the adapter reports selection changes
     * through a DeleteStatusListener bound to this activity.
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
        // Every item animation is set to zero length, and change animations are switched off
        // below, so checking or deleting rows redraws them at once instead of animating.
        mBinding.rvCache.itemAnimator?.apply {
            moveDuration = 0
            changeDuration = 0
            addDuration = 0
            removeDuration = 0
        }
        (mBinding.rvCache.itemAnimator as SimpleItemAnimator?)?.setSupportsChangeAnimations(false)

        mBinding.bottomContainer.addView(bottomSelectView)
        // The bar starts with a count of 0, matching an adapter that has no selected items yet.
        bottomSelectView.changeDeleteStatus(0)

        mBinding.sortView.setOnClickListener { v: View ->
            onSortClick(this, v)
        }
    }

    /**
     * Passes the adapter's selected count to the bottom bar, so its delete state follows each
     * check or uncheck made in the list.
     */
    private class DeleteStatusListener(
        private val activity: AppImageCacheActivity
    ) : CacheItemAdapter.DataItemChangedListener {
        override fun onSelectedChangeListener(selectedCount: Int) {
            peekBottomSelectView(activity).changeDeleteStatus(selectedCount)
        }
    }

    /**
     * These helpers hold no instance of their own, so each takes the activity explicitly and
     * reaches its private adapter and bottom bar through it.
     */
    private companion object {
        /**
         * 读取当前底部勾选控件。
         */
        private fun peekBottomSelectView(
            activity: AppImageCacheActivity
        ): BottomSelectView {
            return activity.bottomSelectView
        }

        /**
         * 读取当前图片缓存列表适配器。
         */
        private fun peekAdapter(
            activity: AppImageCacheActivity
        ): CacheItemAdapter {
            return activity.adapter
        }

        /**
         * 创建图片缓存列表适配器。
         */
        private fun createAdapter(
            activity: AppImageCacheActivity
        ): CacheItemAdapter {
            return CacheItemAdapter(
                DeleteStatusListener(activity)
            )
        }

        /**
         * 创建图片缓存页底部操作条。
         */
        private fun createBottomSelectView(
            activity: AppImageCacheActivity
        ): BottomSelectView {
            // The first callback handles the select-all control and the second handles delete;
            // both call back into the activity.
            return BottomSelectView(activity,
                { onToggleSelectAllClick(activity) },
                { onDeleteClick(activity) }
            )
        }

        /**
         * 响应底部“全选”操作。
         */
        private fun onToggleSelectAllClick(
            activity: AppImageCacheActivity
        ) {
            activity.toggleSelectAll()
        }

        /**
         * 响应底部“删除”操作。
         */
        private fun onDeleteClick(
            activity: AppImageCacheActivity
        ) {
            activity.showClearCacheDialog()
        }

        /**
         * 接收图片缓存扫描结果并写入列表。
         */
        private fun loadScanResult(
            activity: AppImageCacheActivity,
            items: ArrayList<CacheItemBean>
        ) {
            Log.d(activity.TAG, "initViewAfterInflateLayout: 结果已出")
            // Sorts with the setting CacheCalculateHelper returns, the same helper that applySort
            // saves into, so a chosen order is applied to later scans.
            val filteredItems = items.sortData(CacheCalculateHelper.getSortBean())
            filteredItems.forEach { item ->
                Log.d(activity.TAG, "initViewAfterInflateLayout: $item")
            }
            // Hands the list to the activity's post with 1000, so the adapter is filled and the
            // status changed inside that callback rather than inside the scan callback.
            activity.post(1000) {
                showLoadedList(activity, filteredItems)
            }
        }

        /**
         * 将扫描结果展示到图片缓存列表。
         */
        private fun showLoadedList(
            activity: AppImageCacheActivity,
            items: MutableList<CacheItemBean>
        ) {
            // The status leaves loading before the data is set; updateEmptyState then switches to
            // empty when the scan returned no items.
            activity.changeStatusViewToNormal()
            peekAdapter(activity).setNewInstance(items)
            activity.updateEmptyState()
        }

        /**
         * 弹出图片缓存排序面板。
         */
        private fun onSortClick(activity: AppImageCacheActivity, view: View) {
            val sortDialog = ModelSortDialog(activity) { isDescending, sortType ->
                activity.applySort(isDescending, sortType)
            }
            sortDialog.show()
        }
    }

    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    override fun initDataAfterInflateLayout() {
        // Loading is shown first, and showLoadedList later moves the status to normal or empty.
        changeStatusViewToLoading()
        Log.d(TAG, "initViewAfterInflateLayout: 开始扫描结果")
        CacheCalculateHelper.startScanModelCreateInfo { result ->
            loadScanResult(this, result)
        }
    }


    /**
     * 全选/取消全选
     */
    private fun toggleSelectAll() {
        // With 3 rows and 2 selected, 2 < 3, so all rows are selected; with 3 of 3 selected, all
        // are cleared. An empty list gives 0 < 0, which is false, so unselectAllData runs.
        if (adapter.selectCount < adapter.data.size) {
            adapter.selectAllData()
        } else {
            adapter.unselectAllData()
        }
        // Refreshed here as well as by the listener, so the bar shows the count after a bulk
        // change.
        bottomSelectView.changeDeleteStatus(adapter.selectCount)
    }

    /**
     * 弹出清理提示
     */
    private fun showClearCacheDialog() {
        val dataList = adapter.getSelectedItems()
        // Sum of cacheSize over the selected items; two items of 1024 and 512 give 1536.
        var selectedSize = 0L
        dataList.forEach {
            selectedSize += it.cacheSize
        }
        var sizeText = ""
        // If formatting throws, the dialog still opens, with sizeText keeping its initial value.
        runCatching {
            // Formats the size in a fitting unit with two decimals, so 1536 bytes becomes 1.50KB.
            sizeText = ConvertUtils.byte2FitMemorySize(selectedSize, 2).toString()
        }
        val dialog = CommonHintDialog(mContext)
        dialog.show(
            getString(com.belnovik.libcore.R.string.dialog_clear_image_cache_title), getString(
                com.belnovik.libcore.R.string.dialog_clear_image_cache_content,
                sizeText
            ), mContext.getString(com.belnovik.libcore.R.string.cancel),
            confirmText = mContext.getString(com.belnovik.libcore.R.string.ok)
        ) {
            // Reports the cleared size with the flag true; the model page sends the same event
            // with false.
            SensorsHelper.eventClearCacheSize(true, selectedSize)
            // The selection is read again here, before deleteAllSelected clears it below, so the
            // background job gets the rows the user confirmed.
            val shouldDeleteList = adapter.getSelectedItems()
            backgroundScope.launch {
                shouldDeleteList.forEach {
                    // Looks up each item's folder name in the local photo params table; only the
                    // first matching record is passed to modelDelete, and items with no record are
                    // skipped.
                    val models = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByLocalSaveFolderName(it.binderLocalSaveFolder)
                    if (models.isNotEmpty()) ModelDealHelperNew.modelDelete(models[0])
                }
            }
            // Rows leave the list at once on the main thread, without waiting for the background
            // deletions to finish.
            peekAdapter(this@AppImageCacheActivity).deleteAllSelected()
            this@AppImageCacheActivity.updateEmptyState()
        }
    }

    private fun applySort(isDescending: Boolean, sortType: String) {
        // Reorders the rows already loaded instead of rescanning, and stores the choice for the
        // next load.
        val sortedList = adapter.data.sortData(isDescending, sortType)
        CacheCalculateHelper.saveSortBean(isDescending, sortType)
        adapter.setNewInstance(sortedList)
    }

    private fun updateEmptyState() {
        // With at least one row, the bottom bar and sort button are shown, which also brings them
        // back if they were hidden. With no rows, both are hidden and the empty status is shown.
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
