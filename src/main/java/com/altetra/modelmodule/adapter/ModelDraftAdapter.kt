/*
 * Binds locally saved draft models to list rows, showing a cover image or the first .jpg in the
 * draft folder, a name and a creation date. Rows work in two modes: normal mode passes taps and
 * long presses to DataItemClickedListener, while multi-select mode flips a per-position flag in
 * selectedInfo, keeps currentSelectedCount in step and reports each change to
 * DataItemSelectedCountChangedListener. changeToMultiSelectMode must run before rows bind in
 * multi-select mode, since it fills a flag for every position and the click handlers read those
 * flags with non-null assertions. The select-all, unselect, delete and exit calls rewrite flags
 * and count together and then redraw every row.
 */
package com.altetra.modelmodule.adapter

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.util.loadImage
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.AdapterModelDraftBinding
import java.io.File
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.FileUtils

class ModelDraftAdapter : CountBaseQuickAdapter<LocalPhotoParams, BaseDataBindingHolder<AdapterModelDraftBinding>>(
    R.layout.adapter_model_draft) {

    /**
     * Number of true flags in selectedInfo, moved by one on each toggle rather than recounted, so
     * every flag change must also update it.
     */
    override var currentSelectedCount: Int = 0

    /**
     * Selection flag keyed by adapter position, not by item, so after rows move a key no longer
     * points at the same item.
     */
    private val selectedInfo: HashMap<Int, Boolean> = hashMapOf()

    var dataItemClickedListener: DataItemClickedListener? = null

    /**
     * Only changeToMultiSelectMode and exitMultiSelectMode change this, and both reset the flags
     * and count when they do.
     */
    var multiSelectedMode: Boolean = false
        private set

    var dataItemSelectedCountChangedListener: DataItemSelectedCountChangedListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<AdapterModelDraftBinding>,
        item: LocalPhotoParams
    ) {
        val mBinding = holder.dataBinding ?: return
        // Preview falls back in order: the saved cover image, then the first .jpg that listFiles
        // returns for the draft folder.
        val coverImgPath = ModelDealHelper.getCoverImagePath(item.localSaveFolder)
        if (FileUtils.isFileExists(coverImgPath)) {
            mBinding.acivModelPreview.loadImage(coverImgPath)
        } else {
            // 没有封面图片，直接取本地排第一个的 jpg 用于展示
            val imageList =
                File(item.localSaveFolder).listFiles()?.toMutableList()?.filter { it.absolutePath.endsWith(".jpg") }
            // listFiles gives null when the folder is missing or is not a directory, and then
            // nothing is loaded into the preview.
            if (imageList != null) {
                if (imageList.isNotEmpty()) {
                    mBinding.acivModelPreview.loadImage(imageList[0])
                } else {
                    // TODO:错误占位
                    mBinding.acivModelPreview.load("")
                }
            }
        }

        // 设置模型名称
        mBinding.actvModelName.text =
            if (item.modelName.isNullOrEmpty()) ("Draft ${itemCount - holder.absoluteAdapterPosition}") else item.modelName
        // The fallback name counts from the end of the list: with 5 items, position 0 reads "Draft
        // 5" and position 4 reads "Draft 1".
        mBinding.actvModelName.typeface = Typeface.DEFAULT_BOLD
        // 当前有无被选择情况
        if (multiSelectedMode) {
            mBinding.acivDetailsAction.visibility = View.VISIBLE
            // The flag for this position is expected to exist, as changeToMultiSelectMode fills
            // one for each row; the non-null assertion throws if it is missing.
            changeSelectedStatusIcon(mBinding.acivDetailsAction, selectedInfo[holder.absoluteAdapterPosition]!!)
            // Tapping the row and tapping the selector icon run the same toggle: change the count,
            // flip the flag, redraw the icon, then report the count.
            mBinding.root.setOnClickListener {
                if (selectedInfo[holder.absoluteAdapterPosition]!!) {
                    currentSelectedCount--
                } else {
                    currentSelectedCount++
                }
                // The count was changed using the old flag, so the flip has to come after it: an
                // unchecked row raises the count from 2 to 3, then becomes true.
                selectedInfo[holder.absoluteAdapterPosition] =
                    !selectedInfo[holder.absoluteAdapterPosition]!!
                changeSelectedStatusIcon(
                    mBinding.acivDetailsAction,
                    selectedInfo[holder.absoluteAdapterPosition]!!
                )
                dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
            }
            // Same toggle as the row tap, so the icon area can select on its own.
            mBinding.acivDetailsAction.setOnClickListener {
                if (selectedInfo[holder.absoluteAdapterPosition]!!) {
                    currentSelectedCount--
                } else {
                    currentSelectedCount++
                }
                selectedInfo[holder.absoluteAdapterPosition] =
                    !selectedInfo[holder.absoluteAdapterPosition]!!
                changeSelectedStatusIcon(
                    mBinding.acivDetailsAction,
                    selectedInfo[holder.absoluteAdapterPosition]!!
                )
                dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
            }
        } else {
            mBinding.root.setOnClickListener {
                dataItemClickedListener?.clicked(item)
            }
            // Returning true consumes the long press, so no plain click follows it.
            mBinding.root.setOnLongClickListener {
                dataItemClickedListener?.onLongClick(holder.absoluteAdapterPosition)
                return@setOnLongClickListener true
            }
            // Normal mode hides the selector icon.
            mBinding.acivDetailsAction.visibility = View.GONE
        }
        // Formatted with the locale that MKMultiLanguageHelper reports, so month abbreviations
        // follow that language.
        mBinding.actvModelDealTime.text = item.createTime.createTimeByLocale(
            "MMM dd, yyyy",
            MKMultiLanguageHelper.getInstance().getLanguageLocale()
        )
    }

    /**
     * Recounts by scanning every flag and gives the same figure that currentSelectedCount tracks
     * by increments.
     */
    private fun getCountSelectedCount(): Int {
        var count = 0
        selectedInfo.onEach {
            if (it.value) {
                count++
            }
        }
        return count
    }

    /**
     * 改变选中状态图标
     */
    private fun changeSelectedStatusIcon(acivDetailsAction: AppCompatImageView, status: Boolean) {
        acivDetailsAction.let {
            it.setImageResource(if (status) R.mipmap.ic_selector_select else R.mipmap.ic_selector_unselect)
        }
    }

    /**
     * 切换至多选模式
     */
    fun changeToMultiSelectMode(pressedIndex: Int = -1) {
        multiSelectedMode = true
        currentSelectedCount = 0
        // Flags are rebuilt for every current position so the bind code's non-null reads succeed.
        selectedInfo.clear()
        // A non-negative pressedIndex starts with only that row checked and the count at 1; for
        // example, pressedIndex 2 in a four-item list gives false, false, true, false.
        if (pressedIndex >= 0) {
            data.onEachIndexed { index, _ ->
                selectedInfo[index] = pressedIndex == index
                if (pressedIndex == index) {
                    currentSelectedCount++
                    dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
                }
            }
        } else {
            data.onEachIndexed { index, _ ->
                selectedInfo[index] = false
            }
        }
        // Full redraw so every row swaps its click handling and shows the selector.
        notifyDataSetChanged()
    }

    /**
     * 退出多选模式
     */
    fun exitMultiSelectMode() {
        // Normal-mode binding never reads the flags, so clearing them is enough here.
        multiSelectedMode = false
        currentSelectedCount = 0
        selectedInfo.clear()
        notifyDataSetChanged()
    }

    /**
     * 全选数据
     */
    fun selectAllData() {
        // The count is set straight to the list size, matching every flag set to true.
        currentSelectedCount = data.size
        data.onEachIndexed { index, _ ->
            selectedInfo[index] = true
        }
        dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
        notifyDataSetChanged()
    }

    /**
     * 全部取消选择
     */
    fun unselectAllData() {
        currentSelectedCount = 0
        data.onEachIndexed { index, _ ->
            selectedInfo[index] = false
        }
        dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
        notifyDataSetChanged()
    }

    /**
     * 删除所有被选中的
     */
    fun deleteAllSelected(isDeleteAll: Boolean = false) {
        // Otherwise the selected items are collected first and then removed by item, so removals
        // do not change which positions the loop reads.
        if (isDeleteAll) {
            setNewInstance(arrayListOf())
        } else {
            val selectedData = arrayListOf<LocalPhotoParams>()
            selectedInfo.onEach {
                if (it.value) {
                    selectedData.add(data[it.key])
                }
            }
            selectedData.forEach { item ->
                remove(item)
            }
        }
        // Positions shifted, so the old position flags are dropped before every row is unselected.
        selectedInfo.clear()
        // This also reports a count of 0 and redraws, and its loop runs over the shortened list,
        // leaving one false flag for each remaining row.
        unselectAllData()
    }

    /**
     * 获取所有被选中的
     */
    fun getSelectedItems(): ArrayList<LocalPhotoParams> {
        // Items come in HashMap iteration order, which need not match list order.
        val selectedData = arrayListOf<LocalPhotoParams>()
        selectedInfo.onEach {
            if (it.value) {
                selectedData.add(data[it.key])
            }
        }
        return selectedData
    }

    /**
     * clicked receives the bound item, and onLongClick receives the row's adapter position.
     */
    interface DataItemClickedListener {
        fun clicked(data: LocalPhotoParams)
        fun onLongClick(pressedIndex: Int)
    }

    /**
     * Receives currentSelectedCount after every toggle and bulk change.
     */
    interface DataItemSelectedCountChangedListener {
        fun changed(selectedCount: Int)
    }
}
