/*
 * Binds ModelTaskInfo rows into a list with one layout, choosing a preview image, status text and
 * colour, a raw-data badge, a "new" badge and a formatted date for each row. Normal taps report
 * clicks and operations to listeners. In multi-select mode, selectedInfo maps row positions to
 * flags, currentSelectedCount mirrors how many are true, and the count listener hears each change.
 * Callers enter the mode with changeToMultiSelectMode, may then select or unselect all, read
 * getSelectedItems or call deleteSelected, and leave with exitMultiSelectMode. Each of these
 * rebinds every row so the icons match the flags.
 */
package com.belnovik.libcore.base.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.R
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.databinding.AdapterModelListBinding
import com.belnovik.libcore.dbcenter.quick.QuickLocalPhotoParamsOperator
import com.belnovik.libcore.dbcenter.quick.QuickModelCroppedSerializeOperator
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.model.viewer.view.ModelView
import java.io.File
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils

class ModelListAdapter :
    CountBaseQuickAdapter<ModelTaskInfo, BaseDataBindingHolder<AdapterModelListBinding>>(R.layout.adapter_model_list),
    LoadMoreModule {

    /**
     * Called for each row bind. Views are recycled, so each view touched here is set on every
     * branch rather than left over from a previous item. Returns without binding when the holder
     * has no data binding.
     */
    override fun convert(holder: BaseDataBindingHolder<AdapterModelListBinding>, item: ModelTaskInfo) {
        val mBinding = holder.dataBinding ?: return

        //如果是正在裁剪中的数据或者队列中的数据。则将正在裁剪中的提示设置进入
        if (item.status == 3) {
            //排队中状态
            if (!TextUtils.isEmpty(item.coverUrl)) {
                mBinding.acivModelPreview.load(item.coverUrl)
            } else {
                mBinding.acivModelPreview.load(R.mipmap.ic_crop_status)
            }
        } else if (item.status == 1) {
            //失败
            mBinding.acivModelPreview.load(R.mipmap.ic_crop_status)
        } else {
            // Any other status logs the whole item as JSON and prefers a downloaded preview file.
            // Its path is built from the signed-in user's email, 0 and the item's serialize, and
            // the cover URL is used only when that file is missing.
            Log.i("ModelListAdapter", "适配器 convert: 当前参数:" + JSON.toJSONString(item))

            val previewFile = File(
                ModelDealHelper.ModelDownloadPathType.PREVIEW.getFilePath(
                    UserInfoHelper.getUserInfo().email,
                    0,
                    item.serialize
                )
            )
            if (previewFile.exists()) {
                mBinding.acivModelPreview.load(previewFile)
            } else {
                mBinding.acivModelPreview.load(item.coverUrl)
            }
        }

        //判断此serialize 下是否存在 源图数据
        val localDataInfo = QuickLocalPhotoParamsOperator.instance
            .queryByModelSerialize(item.serialize)
        // The raw-data badge appears only when local photo parameters are stored for this
        // serialize and the list is not in multi-select mode.
        if (null != localDataInfo && !multiSelectedMode) {
            mBinding.icStoreRawData.visible()
        } else {
            mBinding.icStoreRawData.gone()
        }

        mBinding.actvModelName.text = item.calculateName
        mBinding.actvModelName.typeface = Typeface.DEFAULT_BOLD

        //模型状态
        mBinding.actvModelCurrentStatusText.text = when (item.status) {
            0 -> {
                //表示正在处理中
                if (item.type == 2 || item.type == 3 || item.type == 0) {
                    context.getString(R.string.item_model_list_status_editing)
                } else {
                    context.getString(R.string.item_model_list_status_processing)
                }
            }
            1 -> {
                context.getString(R.string.item_model_list_status_failed)
            }
            2 -> {
                context.getString(R.string.item_model_list_status_succeeded)
            }
            3 -> {
                context.getString(R.string.item_model_list_status_queuing)
            }
            else -> {
                context.getString(R.string.item_model_list_status_failed)
            }
        }
        mBinding.actvModelCurrentStatusText.setTextColor(
            when (item.status) {
                0 -> context.getColor(R.color.color_model_status_processing)
                1 -> context.getColor(R.color.color_model_status_failed)
                2 -> context.getColor(R.color.color_model_status_success)
                3 -> context.getColor(R.color.color_model_status_queuing)
                else -> context.getColor(R.color.color_status_model_other)
            }
        )

        // Runs after both whens and overrides them: a queued item of any type except 1 shows the
        // editing text in the processing colour. For example, status 3 with type 2 never shows the
        // queuing text.
        if (item.type != 1) {
            if (item.status == 3) {
                mBinding.actvModelCurrentStatusText.setTextColor(context.getColor(R.color.color_model_status_processing))
                mBinding.actvModelCurrentStatusText.text =
                    context.getString(R.string.item_model_list_status_editing)
            }
        }
        //处理公用的点击事件
        ClickUtils.applyGlobalDebouncing(mBinding.root, 1000L) {
            if (multiSelectedMode) {
                if (selectedInfo[holder.adapterPosition]!!) {
                    currentSelectedCount -= 1
                } else {
                    currentSelectedCount += 1
                }
                selectedInfo[holder.adapterPosition] = !selectedInfo[holder.adapterPosition]!!
                mBinding.acivDetailsAction.changeSelectedStatusIcon(selectedInfo[holder.adapterPosition]!!)
                dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
            } else {
                //清除模型 ,表示已经点击了
                QuickModelCroppedSerializeOperator.instance.clickedNew(item.serialize)
                mBinding.changeCropNewIconStatus(item)
                dataItemClickedListener?.clicked(holder.adapterPosition, item)
            }
        }
        // Uses the same selection toggle with a shorter 500 ms debounce; outside multi-select it
        // requests an operation on the item instead of a click.
        ClickUtils.applyGlobalDebouncing(mBinding.acivDetailsAction, 500L) {
            if (multiSelectedMode) {
                if (selectedInfo[holder.adapterPosition]!!) {
                    currentSelectedCount -= 1
                } else {
                    currentSelectedCount += 1
                }
                selectedInfo[holder.adapterPosition] = !selectedInfo[holder.adapterPosition]!!
                mBinding.acivDetailsAction.changeSelectedStatusIcon(selectedInfo[holder.adapterPosition]!!)
                dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
            } else {
                dataItemOperateListener?.operate(holder.adapterPosition, item)
            }
        }
        // The long press is always consumed. In multi-select mode it does nothing; otherwise it
        // clears the new mark like a tap and passes the absolute position.
        mBinding.root.setOnLongClickListener {
            if (multiSelectedMode) return@setOnLongClickListener true
            //清除模型 ,表示已经点击了
            QuickModelCroppedSerializeOperator.instance.clickedNew(item.serialize)
            mBinding.changeCropNewIconStatus(item)
            dataItemClickedListener?.onLongClick(holder.absoluteAdapterPosition)
            true
        }
        //处理 clRightClick 区域的点击事件
        ClickUtils.applyGlobalDebouncing(mBinding.clRightClick, 500L) {
            if (multiSelectedMode) {
                return@applyGlobalDebouncing
            } else {
                dataItemOperateListener?.operate(holder.absoluteAdapterPosition, item)
            }
        }
        // In multi-select mode the icon shows the stored flag and is left unchanged when the
        // position has no entry; otherwise it is reset to the details image.
        if (multiSelectedMode) {
            selectedInfo[holder.adapterPosition]?.let {
                mBinding.acivDetailsAction.changeSelectedStatusIcon(it)
            }
        } else {
            mBinding.acivDetailsAction.setImageResource(R.mipmap.ic_details)
        }
        // The badge is hidden first and shown again only if the cropped-serialize store still
        // holds this serialize.
        mBinding.acivCropNewStatus.visibility = View.GONE
        mBinding.changeCropNewIconStatus(item)
        // Formats the creation time as month, day and year in the app's chosen language locale.
        mBinding.actvModelDealTime.text = item.createTime.createTimeByLocale(
            "MMM dd, yyyy",
            MKMultiLanguageHelper.getInstance().languageLocale
        )
    }

    /**
     * Shows the new badge while the cropped-serialize store holds the serialize; the clickedNew
     * calls on tap and long press change that.
     */
    private fun AdapterModelListBinding.changeCropNewIconStatus(data: ModelTaskInfo) {
        if (QuickModelCroppedSerializeOperator.instance
                .hasSerialize(data.serialize)
        ) {
            this.acivCropNewStatus.visibility = View.VISIBLE
        } else {
            this.acivCropNewStatus.visibility = View.GONE
        }
    }

    private val mModelView by lazy { ModelView(ActivityUtils.getTopActivity()) }
    /**
     * Changed only by changeToMultiSelectMode and exitMultiSelectMode, and both rebind all rows.
     */
    var multiSelectedMode = false
        private set
    /**
     * Number of true entries in selectedInfo. Each toggle and bulk action updates it; it is never
     * recounted from the map.
     */
    override var currentSelectedCount: Int = 0
    var dataItemClickedListener: DataItemClickedListener? = null
    var dataItemSelectedCountChangedListener: DataItemSelectedCountChangedListener? = null
    var dataItemOperateListener: DataItemOperateListener? = null
    /**
     * Selection flags are keyed by row position, not by item, so they no longer match once rows
     * are inserted or removed.
     */
    private val selectedInfo = HashMap<Int, Boolean>()

    /**
     * 转换到多选模式
     */
    fun changeToMultiSelectMode(pressedIndex: Int = -1) {
        // Resets the flags for the current rows. With a pressedIndex inside the list, only that
        // row is marked, the count becomes 1 and the listener is told. For example, pressedIndex 2
        // in five rows gives false, false, true, false, false. A negative or out-of-range index
        // selects nothing and notifies no one.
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
     * 执行退出多选模式
     */
    fun exitMultiSelectMode() {
        // Leaves selection mode with an empty map and a zero count; the count listener is not
        // notified here.
        multiSelectedMode = false
        currentSelectedCount = 0
        selectedInfo.clear()
        notifyDataSetChanged()
    }

    /**
     * Marks every current row. With five rows, the count becomes 5 and the listener receives 5
     * before all rows are rebound.
     */
    fun selectAllData() {
        currentSelectedCount = data.size
        data.forEachIndexed { index, _ ->
            selectedInfo[index] = true
        }
        dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
        notifyDataSetChanged()
    }

    /**
     * Keeps the entries but sets each one to false, reports 0 and rebinds; deleteSelected ends
     * with this call.
     */
    fun unselectAllData() {
        currentSelectedCount = 0
        data.forEachIndexed { index, _ ->
            selectedInfo[index] = false
        }
        dataItemSelectedCountChangedListener?.changed(currentSelectedCount)
        notifyDataSetChanged()
    }

    /**
     * With isDeleteAll, the adapter gets a fresh empty list and the flags are dropped without
     * telling the count listener. Otherwise the selected items are gathered by their positions
     * before anything is removed, then removed by object, so no index is read while the list is
     * shrinking.
     */
    fun deleteSelected(isDeleteAll: Boolean = false) {
        if (isDeleteAll) {
            setNewInstance(ArrayList())
            selectedInfo.clear()
            currentSelectedCount = 0
            notifyDataSetChanged()
        } else {
            val willDeleteDatas = ArrayList<ModelTaskInfo>()
            selectedInfo.forEach {
                if (it.value) {
                    willDeleteDatas.add(data[it.key])
                }
            }
            willDeleteDatas.forEach {
                remove(it)
            }
            // Positions shifted, so the old position flags are dropped before every row is
            // unselected.
            selectedInfo.clear()
            unselectAllData()
        }
    }

    /**
     * Returns the serialize of each flagged row, or an empty list when nothing is selected. The
     * order follows HashMap iteration, not row order.
     */
    fun getSelectedItems(): ArrayList<String> {
        val deleteSerializes = ArrayList<String>()
        selectedInfo.forEach {
            if (it.value) {
                deleteSerializes.add(data[it.key].serialize)
            }
        }
        return deleteSerializes
    }

    /**
     * Receives taps with the position and item, and long presses with the absolute position.
     */
    interface DataItemClickedListener {
        /**
         * 点击了某项
         */
        fun clicked(position: Int, data: ModelTaskInfo)

        /**
         * 长按
         */
        fun onLongClick(pressedIndex: Int)
    }

    /**
     * Receives the running selected count after each toggle and after select-all or unselect-all.
     */
    interface DataItemSelectedCountChangedListener {
        /**
         * 数据选择变更了
         */
        fun changed(selectedCount: Int)
    }

    /**
     * Called from the details icon or the right-hand area outside multi-select mode.
     */
    interface DataItemOperateListener {
        /**
         * 操作此项数据
         */
        fun operate(position: Int, dataItem: ModelTaskInfo)
    }

    /**
     * Chooses the selected or the unselected selector image from the flag.
     */
    private fun AppCompatImageView.changeSelectedStatusIcon(status: Boolean) {
        this.setImageResource(if (status) R.mipmap.ic_selector_select else R.mipmap.ic_selector_unselect)
    }
}
