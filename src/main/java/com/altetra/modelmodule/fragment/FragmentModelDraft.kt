/*
 * Shows the signed-in user's drafts from the local database in a single-column list and reloads
 * them on every resume. Tapping a draft opens the upload screen for its folder. A long press is
 * passed to modelOperateListener as an edit request. The host drives multi-select and deletion
 * through the MultipleChoiceFragment methods, and every change in the selected count is passed
 * back through the same listener. One lazily created adapter holds both the list data and the
 * selection state, so loading, selecting and deleting all work on the same instance.
 */
package com.altetra.modelmodule.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.ModelDraftAdapter
import com.altetra.modelmodule.databinding.FragmentModelHomeDraftBinding

import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

/**
 * 模型主页-草稿
 */
class FragmentModelDraft : MKBaseLazyBindingFragment<FragmentModelHomeDraftBinding>(), IPageChangedEvent,
        MultipleChoiceFragment {

    /**
     * Single adapter instance shared by the list, the selection methods and deleteData, so the
     * selection state and the data always match.
     */
    private val adapter: ModelDraftAdapter by lazy { ModelDraftAdapter() }

    /**
     * Set by the host. While it is null, selection counts and long presses are not reported
     * anywhere.
     */
    var modelOperateListener: OnModelOperateListener? = null

    override fun getListAdapter(): CountBaseQuickAdapter<*, *> {
        return adapter
    }

    override fun deleteData() {
        // checkLastAndDraft reads the item count each time it is called, before the user confirms,
        // so all four checks here agree with each other.
        val dialog = CommonHintDialog(
            mContext,
            checkLastAndDraft()
        )
        dialog.show(
            getString(
                if (checkLastAndDraft()) R.string.m_model_g_delete_draft_dialog_title else R.string.dialog_delete_confirm_title
            ),
            if (checkLastAndDraft()) getString(R.string.common_delete_last_phote) else "",
            getString(R.string.cancel),
            false,
            0,
            {},
            getString(if (checkLastAndDraft()) R.string.common_delete else R.string.ok)
        ) {
            // The selection is read inside the confirm callback, so it reflects what was selected
            // at the moment the user confirms.
            val selectedItems = adapter.getSelectedItems()
            ModelDealHelper.deleteUserSelectedDraftList(
                selectedItems,
                adapter
            )
            // Selected mode is set first and checkIfIsEmpty runs after it, so a list emptied by
            // the delete still ends in normal mode with the empty view.
            changeToSelectedMode()
            checkIfIsEmpty()
            // The count is read again after deletion so the host sees what is left selected, not
            // the old count.
            modelOperateListener?.onItemSelectListChanged(adapter.getSelectedItems().size)
        }
    }

    /**
     * Example: with 1 draft the dialog uses the draft-specific title, the extra message and a
     * delete button; with 3 drafts it uses the generic confirm title, an empty message and OK.
     */
    private fun checkLastAndDraft(): Boolean {
        //草稿箱只有当前一个item时为true
        return adapter.getItemCount() == 1
    }

    override fun selectAllData() {
        adapter.selectAllData()
    }

    override fun unselectAllData() {
        adapter.unselectAllData()
    }

    override fun getRecyclerView(): RecyclerView = mBinding.rvData

    override fun changeSmallAndBig(proportion: Int) {
        // The draft list has one card size.
    }

    override fun initRootStatusLayout(): View {
        return mBinding.clRoot
    }

    override fun onResume() {
        super.onResume()
        // Drafts are read again on every resume so edits made on other screens appear without a
        // manual refresh; pull-to-refresh is disabled in initView.
        loadDataFromLocalDB()
    }

    /**
     * Drafts are looked up by the current user's email. The loops only log each draft's fileMD5Map
     * keys, and the adapter gets a fresh mutable copy of the result.
     */
    private fun loadDataFromLocalDB() {
        val photoList =
            ModelDealHelper.queryUserCurrentDraftList(UserInfoHelper.getUserInfo().email)
        for (localPhotoParams in photoList) {
            Log.d(TAG, "loadDataFromLocalDB: ----------------------- ")
            for ((k) in localPhotoParams.fileMD5Bean.fileMD5Map.entries) {
                Log.d(TAG, "loadDataFromLocalDB: $k")
            }
        }

        adapter.setNewInstance(photoList.toMutableList())
        changeStatusViewToNormal()
        checkIfIsEmpty()
    }

    /**
     * Only the empty case acts: it leaves multi-select and shows the empty view. A non-empty list
     * keeps its current mode and status.
     */
    private fun checkIfIsEmpty() {
        if (adapter.data.isEmpty()) {
            changeToNormalMode()
            changeStatusViewToEmpty()
        }
    }

    override fun changeToNormalMode() {
        adapter.unselectAllData()
        adapter.exitMultiSelectMode()
    }

    override fun changeToSelectedMode(pressedIndex: Int) {
        adapter.changeToMultiSelectMode(pressedIndex)
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_model_home_draft
    }

    override fun initData() {}

    override fun initView() {
        // Span count 1 gives a single column, which matches the span of 1 passed to the spacing
        // decoration below (20dp gaps).
        mBinding.rvData.layoutManager = GridLayoutManager(mContext, 1)
        mBinding.rvData.adapter = adapter
        mBinding.rvData.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                SizeUtils.dp2px(20f),
                false
            )
        )
        adapter.dataItemSelectedCountChangedListener = object :
            ModelDraftAdapter.DataItemSelectedCountChangedListener {
            override fun changed(selectedCount: Int) {
                modelOperateListener?.onItemSelectListChanged(selectedCount)
            }
        }
        adapter.dataItemClickedListener = object :
            ModelDraftAdapter.DataItemClickedListener {
            override fun clicked(data: LocalPhotoParams) {
                Log.i(TAG, "alex 点击草稿箱item:" + JSON.toJSONString(data))
                if (data.createVersion == 305261738) {
                    //AI NeRF 版本的草稿不跳转上传页
                    Log.i(TAG, "clicked: alex 点击了特定版本 ai nerf ")
                } else {
                    RouterModuleModel.naviToModeUploadActivity(mContext, data.localSaveFolder, false, false)

                }
            }

            override fun onLongClick(pressedIndex: Int) {
                modelOperateListener?.actionEdit(pressedIndex)
            }
        }

        mBinding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun changePage() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelDraftPage)
    }
}
