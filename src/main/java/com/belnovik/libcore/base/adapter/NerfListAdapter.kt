/*
 * Binds each NerfInfo to a list row: it loads the cover image asynchronously, shows the name, a
 * status label and colour, and a formatted creation date, then wires debounced click handlers. A
 * multi-select mode changes what those handlers do. Row and icon clicks then toggle a per-position
 * flag in selectedInfo and adjust currentSelectedCount instead of reaching the click or operate
 * listeners. The mode starts with changeToMultiSelectMode, and selectAllData, unselectAllData and
 * deleteSelected keep the flags and count in step, each ending with a full rebind. Hosts learn
 * about taps, long presses and selection counts through the three listener interfaces at the
 * bottom.
 */
package com.belnovik.libcore.base.adapter

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.R
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.databinding.AdapterModelListBinding
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.network.bean.NerfInfo
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils

class NerfListAdapter :
    CountBaseQuickAdapter<NerfInfo, BaseDataBindingHolder<AdapterModelListBinding>>(
        R.layout.adapter_model_list,
        null
    ), LoadMoreModule {
    /**
     * Backing store for currentSelectedCount; the toggle handlers move it by one, and the mode and
     * bulk methods reset it.
     */
    private var selectedCount: Int = 0
    override var currentSelectedCount: Int
        get() = selectedCount
        set(count) {
            this.selectedCount = count
        }

    /**
     * 多选模式，默认为false.
     *
     */
    var multiSelectedMode = false
        /**
         * Only changeToMultiSelectMode and exitMultiSelectMode change this, and each follows the
         * change with notifyDataSetChanged so every row rebinds its icon.
         */
        private set

    /**
     * Maps an adapter position to its selected flag, so it holds positions rather than items; any
     * removal shifts rows and stales the keys, which is why deleteSelected clears it.
     */
    private val selectedInfo = HashMap<Int, Boolean>()

    override fun convert(
        holder: BaseDataBindingHolder<AdapterModelListBinding>,
        item: NerfInfo
    ) {
        // Without a binding the row is left as the recycled view had it.
        val mBinding = holder.dataBinding ?: return
        // 模型的预览图
        val acivModelPreview = mBinding.acivModelPreview

        // 加载图片
        val imageLoader = Coil.imageLoader(acivModelPreview.context)
        // Coil enqueues the load and fills the preview view when the image arrives, so convert
        // does not wait for it.
        val request = ImageRequest.Builder(mBinding.acivModelPreview.context)
            .data(item.coverPath)
            .target(acivModelPreview)
            .build()
        imageLoader.enqueue(request)

        // 模型名称
        mBinding.actvModelName.text = item.name
        mBinding.actvModelName.typeface = Typeface.DEFAULT_BOLD

        val actvModelCurrentStatusText = mBinding.actvModelCurrentStatusText
        // Status codes 0–3 map to processing, failed, succeeded and queuing; any other code shows
        // the failed label but takes its own colour below.
        val statusText = when (item.status) {
            0 -> context.getString(R.string.item_model_list_status_processing)
            1 -> context.getString(R.string.item_model_list_status_failed)
            2 -> context.getString(R.string.item_model_list_status_succeeded)
            3 -> context.getString(R.string.item_model_list_status_queuing)
            else -> context.getString(R.string.item_model_list_status_failed)
        }
        actvModelCurrentStatusText.text = statusText

        val colorText = when (item.status) {
            0 -> context.getColor(R.color.color_model_status_processing)
            1 -> context.getColor(R.color.color_model_status_failed)
            2 -> context.getColor(R.color.color_model_status_success)
            3 -> context.getColor(R.color.color_model_status_queuing)
            else -> context.getColor(R.color.color_status_model_other)
        }
        actvModelCurrentStatusText.setTextColor(colorText)
        // A row tap goes through ClickUtils' global debouncing with a 1000 ms window, while the
        // icon and right-side area use 500 ms.
        ClickUtils.applyGlobalDebouncing(mBinding.root, 1000) {
            if (multiSelectedMode) {
                // The !! reads the flag that the bind step further down stored with getOrPut for
                // this position while the adapter was in multi-select mode.
                if (selectedInfo[holder.adapterPosition]!!) {
                    currentSelectedCount--
                } else {
                    currentSelectedCount++
                }
                // The flag flips after the count moves, so both stay consistent: with the flag
                // false and a count of 2, the tap gives a count of 3 and the flag true.
                selectedInfo[holder.adapterPosition] = !(selectedInfo[holder.adapterPosition]!!)
                changeSelectedStatusIcon(
                    mBinding.acivDetailsAction,
                    selectedInfo[holder.adapterPosition]!!
                )
                dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
            } else {
                dataItemClickedListener?.clicked(holder.adapterPosition, item)
            }
        }
        // In multi-select mode the icon toggles exactly as a row tap does; otherwise it sends the
        // item to the operate listener.
        ClickUtils.applyGlobalDebouncing(mBinding.acivDetailsAction, 500) {
            if (multiSelectedMode) {
                if (selectedInfo[holder.adapterPosition]!!) {
                    currentSelectedCount--
                } else {
                    currentSelectedCount++
                }
                selectedInfo[holder.adapterPosition] = !(selectedInfo[holder.adapterPosition]!!)
                changeSelectedStatusIcon(
                    mBinding.acivDetailsAction,
                    selectedInfo[holder.adapterPosition]!!
                )
                dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
            } else {
                dataItemOperateListener?.operate(holder.adapterPosition, item)
            }
        }
        // A long press is consumed but ignored during multi-select; otherwise it reports the
        // pressed position, which a host can pass to changeToMultiSelectMode.
        mBinding.root.setOnLongClickListener {
            if (multiSelectedMode) {
                return@setOnLongClickListener true
            }
            dataItemClickedListener?.onLongClick(holder.absoluteAdapterPosition)
            return@setOnLongClickListener true
        }

        // Ignored during multi-select so that this area cannot start an operation while rows are
        // being picked.
        ClickUtils.applyGlobalDebouncing(mBinding.clRightClick, 500) {
            if (multiSelectedMode) {
                return@applyGlobalDebouncing
            }
            dataItemOperateListener?.operate(holder.absoluteAdapterPosition, item)
        }

        // A rebound row takes its icon from the stored flag, and getOrPut records false for a
        // position not seen yet.
        if (multiSelectedMode) {
            changeSelectedStatusIcon(
                mBinding.acivDetailsAction,
                selectedInfo.getOrPut(holder.adapterPosition) { false }
            )
        } else {
            mBinding.acivDetailsAction.setImageResource(R.mipmap.ic_details)
        }


        mBinding.acivCropNewStatus.visibility = View.GONE

        // The creation time is formatted with this pattern in the locale of the app's selected
        // language.
        mBinding.actvModelDealTime.text = item.createTime.createTimeByLocale("MMM dd, yyyy", MKMultiLanguageHelper.instance.getLanguageLocale())
    }

    private fun changeSelectedStatusIcon(acivDetailsAction: AppCompatImageView, status: Boolean) {
        acivDetailsAction.setImageResource(
            if (status) {
                R.mipmap.ic_selector_select
            } else {
                R.mipmap.ic_selector_unselect
            }
        )
    }

    /**
     * 切换到多选模式.
     * @param pressedIndex Int
     */
    fun changeToMultiSelectMode(pressedIndex: Int = -1) {
        // With five rows and pressedIndex 2, the flags become false, false, true, false, false and
        // the count becomes 1, reported once. With the default of -1 every flag is false and the
        // listener is not called.
        multiSelectedMode = true

        currentSelectedCount = 0
        selectedInfo.clear()
        if (pressedIndex >= 0) {
            data.forEachIndexed { index, _ ->
                selectedInfo[index] = index == pressedIndex
                if (pressedIndex == index) {
                    currentSelectedCount++
                    dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
                }
            }
        } else {
            data.forEachIndexed { index, _ ->
                selectedInfo[index] = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 取消多选模式.
     *
     */
    fun exitMultiSelectMode() {
        // The listener is not told that the count went back to 0, so a host that shows it must
        // reset its own display.
        multiSelectedMode = false
        currentSelectedCount = 0
        selectedInfo.clear()
        notifyDataSetChanged()
    }

    fun selectAllData() {
        // The count is set straight from the list size instead of being summed, because every flag
        // is set true just below.
        currentSelectedCount = data.size
        data.forEachIndexed { index, _ ->
            selectedInfo[index] = true
        }
        dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
        notifyDataSetChanged()
    }

    fun unselectAllData() {
        currentSelectedCount = 0
        data.forEachIndexed { index, _ ->
            selectedInfo[index] = false
        }
        dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
        notifyDataSetChanged()
    }

    fun deleteSelected(isDeleteAll: Boolean = false) {
        if (isDeleteAll) {
            setNewInstance(ArrayList<NerfInfo>())
            notifyDataSetChanged()
        } else {
            // Items are collected before any removal, because each remove shifts positions and
            // data[key] would then point at the wrong item.
            val needDeleteData = ArrayList<NerfInfo>()
            selectedInfo.entries.forEach {
                if (it.value) {
                    needDeleteData.add(data[it.key])
                }
            }
            needDeleteData.forEach { it ->
                remove(it)
            }
            // Positions shifted, so the old position flags are dropped before every row is
            // unselected.
            selectedInfo.clear()
            // After the removal, the adapter stays in multi-select mode with every remaining row
            // unselected, and the listener receives 0.
            unselectAllData()
        }
    }

    /**
     * The task ids follow the HashMap's iteration order, which need not match row order.
     */
    fun getSelectedItems(): ArrayList<String> {
        val selectedTaskIdList = ArrayList<String>()
        selectedInfo.entries.forEach {
            if (it.value) {
                selectedTaskIdList.add(data[it.key].taskId)
            }
        }
        return selectedTaskIdList
    }

    private var dataItemClickedListener: DataItemClickedListener? = null

    fun getDataItemClickedListener(): DataItemClickedListener? {
        return dataItemClickedListener
    }

    fun setDataItemClickedListener(value: DataItemClickedListener?) {
        dataItemClickedListener = value
    }

    interface DataItemClickedListener {
        fun clicked(position: Int, data: NerfInfo)
        fun onLongClick(pressedIndex:Int)
    }

    private var dataItemSelectedCountChangedListener: DataItemSelectedCountChangedListener? = null

    fun getDataItemSelectedCountChangedListener(): DataItemSelectedCountChangedListener? {
        return dataItemSelectedCountChangedListener
    }

    fun setDataItemSelectedCountChangedListener(value: DataItemSelectedCountChangedListener?) {
        dataItemSelectedCountChangedListener = value
    }

    interface DataItemSelectedCountChangedListener {
        fun changed(selectedCount: Int)
    }

    private var dataItemOperateListener: DataItemOperateListener? = null
    fun getDataItemOperateListener(): DataItemOperateListener? {
        return dataItemOperateListener
    }

    fun setDataItemOperateListener(value: DataItemOperateListener?) {
        dataItemOperateListener = value
    }

    interface DataItemOperateListener {
        fun operate(position: Int, dataItem: NerfInfo)
    }
}
