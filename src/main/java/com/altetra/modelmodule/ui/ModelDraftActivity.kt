/*
 * Shows the current user's draft models in a one-column list and reloads it from the local
 * database on every resume. Tapping a draft opens it for re-upload, and the user can switch into a
 * multi-select mode to delete drafts. The adapter reports clicks, long presses and selection-count
 * changes through two listeners, and the activity turns these into navigation, the top hint text
 * and the state of the bottom select/delete bar. Normal and selected modes swap the same toolbar
 * controls and the bottom bar's visibility. After a load or a delete, an empty list forces normal
 * mode before the empty status view is shown.
 */
package com.altetra.modelmodule.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.widget.BottomSelectView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.ModelDraftAdapter
import com.altetra.modelmodule.databinding.ActivityModelDraftBinding
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

class ModelDraftActivity : KiriBaseBindingCompactActivity<ActivityModelDraftBinding>() {
    override val enableMultiLayoutStatus: Boolean = false

    override fun initRootStatusLayout(): View = mBinding.clContent

    override fun initToolbar() {
        initImmersionBar(mBinding.clTop)

        mBinding.acivBackBlack.setOnClickListener {
            finishCurrentActivity()
        }
    }

    private val adapter: ModelDraftAdapter by lazy {
        ModelDraftAdapter()
    }

    /**
     * Reloading here, not once at creation, means that returning from the upload screen shows the
     * draft list as it is now stored.
     */
    override fun onResume() {
        super.onResume()
        // 这里考虑是每次都重新加载数据，还是可以把当前添加到本页面的数据添加到内存中，然后进行排序

        loadDataFromLocalDB()
    }

    private fun loadDataFromLocalDB() {
        // The query is keyed by the logged-in user's email, so the list follows whichever account
        // is current at resume time.
        val list = ModelDealHelper.queryUserCurrentDraftList(UserInfoHelper.getUserInfo().email)
        // toMutableList hands the adapter a new list, and it replaces the previous contents
        // entirely.
        adapter.setNewInstance(list.toMutableList())

        changeStatusViewToNormal()

        checkIfIsEmpty()
    }

    /**
     * This only acts when the list is empty, and a non-empty list keeps its current mode. Normal
     * mode is applied first so that the bottom bar is hidden and multi-select is exited before the
     * empty view replaces the list.
     */
    private fun checkIfIsEmpty() {
        if (adapter.data.isEmpty()) {
            // 当前数据已经清空,
            changeToNormalMode()
            // 这里如果直接展示emptyView,则列表的状态需要特殊处理
            changeStatusViewToEmpty()
        }
    }

    override val layoutResourceId: Int = R.layout.activity_model_draft

    override fun initViewAfterInflateLayout() {
        // With a span count of 1, the grid behaves as a single vertical column, and the decoration
        // puts 20dp between rows without edge padding.
        mBinding.rvData.layoutManager = GridLayoutManager(this@ModelDraftActivity, 1)
        mBinding.rvData.adapter = adapter
        mBinding.rvData.addItemDecoration(
            GridSpacingItemDecoration(1, SizeUtils.dp2px(20f), false)
        )

        // bottom view
        mBinding.flBottomView.addView(bottomSelectView)

        // Each selection change updates both the delete button state and the hint. For example, 3
        // selected items make the hint use the multiple-selection title with "3".
        adapter.dataItemSelectedCountChangedListener = (object :
            ModelDraftAdapter.DataItemSelectedCountChangedListener {
            override fun changed(selectedCount: Int) {
                // 已经选择的数据发生改变，
                bottomSelectView.changeDeleteStatus(selectedCount)

                changeTopHintText(selectedCount)
            }


        })

        adapter.dataItemClickedListener = (object : ModelDraftAdapter.DataItemClickedListener {
            // The draft is identified to the upload screen only by its local save folder, and the
            // two false flags are passed through unchanged.
            override fun clicked(dataParams: LocalPhotoParams) {
                // 跳转到模型上传界面，进行当前草稿模型的重新上传
                RouterModuleModel.naviToModeUploadActivity(
                    this@ModelDraftActivity,
                    dataParams.localSaveFolder,
                    false,
                    false
                )
            }

            // A long press enters multi-select at the pressed position. Unlike the no-argument
            // overload, this path does not set the hint text itself.
            override fun onLongClick(pressedPosition: Int) {
                changeToSelectedMode(pressedPosition)

            }
        })

        // Pull-to-refresh is turned off, so data arrives only through onResume and the delete
        // path.
        mBinding.smartRefreshLayout.setEnableRefresh(false)

        // The screen starts in normal mode: the bottom bar is hidden, selection is cleared and the
        // title reads "Draft".
        changeToNormalMode()

        mBinding.actvActionDoneQuitMultiSelectMode.setOnClickListener {
            changeToNormalMode()
        }

        mBinding.acivMoreAction.setOnClickListener {
            changeToSelectedMode()
        }


    }

    /**
     * Selection is cleared before multi-select is exited, so no item stays marked when the next
     * multi-select session starts.
     */
    private fun changeToNormalMode() {
        mBinding.actvActionDoneQuitMultiSelectMode.visibility = View.GONE
        mBinding.acivMoreAction.visibility = View.VISIBLE

        // 关闭多选模式
        adapter.unselectAllData()
        adapter.exitMultiSelectMode()

        mBinding.flBottomView.visibility = View.GONE

        mBinding.actvSelectedHint.text = "Draft"
    }

    /**
     * This is entered from the more-action icon with nothing selected yet, so the hint is reset to
     * the zero-selection guide text.
     */
    private fun changeToSelectedMode() {
        mBinding.actvActionDoneQuitMultiSelectMode.visibility = View.VISIBLE
        mBinding.acivMoreAction.visibility = View.GONE

        // 开始多选模式
        adapter.changeToMultiSelectMode()

        mBinding.flBottomView.visibility = View.VISIBLE

        // 改变已选个数提示
        val selectedSize = 0
        changeTopHintText(selectedSize)
    }

    private fun changeToSelectedMode(pressedPosition: Int) {
        mBinding.actvActionDoneQuitMultiSelectMode.visibility = View.VISIBLE
        mBinding.acivMoreAction.visibility = View.GONE

        // 开始多选模式
        adapter.changeToMultiSelectMode(pressedPosition)
        mBinding.flBottomView.visibility = View.VISIBLE
    }

    private fun changeTopHintText(selectedSize: Int) {
        // A count of 0 shows the guide title and 1 shows the single title filled with "1". Any
        // other value, for example 5, shows the multiple title with "5". A negative count would
        // also fall into the else branch.
        mBinding.actvSelectedHint.text = when (selectedSize) {
            0 -> {
                // 最开始 selected 为 0 ，应该展示引导文本
                resources.getString(R.string.model_library_select_title)
            }
            1 -> {
                // 已经选择了 1 个数据
                resources.getString(
                    R.string.model_library_single_selected_title,
                    "1"
                )
            }
            else -> {
                // 多选文本
                resources.getString(
                    R.string.model_library_multiple_selected_title,
                    "$selectedSize"
                )
            }
        }
    }

    /**
     * The view is created lazily on its first use, which is being added to flBottomView in
     * initViewAfterInflateLayout. The first lambda handles select-all and the second handles
     * delete.
     */
    private val bottomSelectView: BottomSelectView by lazy {
        BottomSelectView(this, {
            actionSelectAll()
        }, {
            actionDelete()
        })
    }

    /**
     * Cancel does nothing. OK deletes the selected items through the helper, which also receives
     * the adapter. The screen then returns to selected mode with a zero-count hint, and the empty
     * check drops it to normal mode if nothing remains.
     */
    private fun actionDelete() {
        CommonHintDialog(mContext, false).show(
            resources.getString(R.string.dialog_delete_confirm_title),
            "",
            resources.getString(R.string.cancel), false, 0, {},
            resources.getString(R.string.ok), {
                // 执行删除操作
                ModelDealHelper.deleteUserSelectedDraftList(
                    adapter.getSelectedItems(),
                    adapter
                )

                // 重置视图为初始状态
                changeToSelectedMode()


                // 需要判断当前 adapter 的长度,是否为0
                checkIfIsEmpty()
            })
    }

    /**
     * This toggles the selection: with 2 of 5 selected it selects all, and with 5 of 5 it clears
     * all. Outside multi-select nothing changes, but the delete status is still refreshed.
     */
    private fun actionSelectAll() {
        if (adapter.multiSelectedMode) {
            if (adapter.currentSelectedCount < adapter.data.size) {
                adapter.selectAllData()
            } else {
                adapter.unselectAllData()
            }
        }
        bottomSelectView.changeDeleteStatus(adapter.currentSelectedCount)
    }

    override fun initDataAfterInflateLayout() {

    }
}
