/*
 * Shows the photos of one locally saved model draft in a five-column grid, with a preview mode and
 * a selection mode for deleting photos, plus actions to add photos or proceed to upload. The draft
 * is looked up once by its saved path and the user's email into modelInfo, refreshed on every
 * resume, and wrapped as CanSelectedPhotoBean items in the adapter. Multi-selection by long-press
 * drag runs through SlideSelectTouchListener and SlideSelectionHandler, which read and change
 * selection on the adapter. Closing is coordinated through LiveEventBus: back presses post a
 * close-all event that this screen also observes, and upload success or last-photo deletion events
 * finish it as well.
 */
package com.altetra.modelmodule.ui

import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.deletePic
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.imgchoose.widget.SlideSelectTouchListener
import com.belnovik.libcore.imgchoose.widget.SlideSelectionHandler
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.ImageModelPhotoLibraryPreviewAdapter
import com.altetra.modelmodule.bean.CanSelectedPhotoBean
import com.altetra.modelmodule.databinding.ActivityModelPhotoLibraryBinding
import top.quanotra.mkbaselib.base.ktx.safeRun
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

class ModelPhotoLibraryActivity : KiriBaseBindingCompactActivity<ActivityModelPhotoLibraryBinding>() {
    override val enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int = R.layout.activity_model_photo_library

    override fun initToolbar() {
        initImmersionBar(mBinding.clTop)
    }

    /**
     * Path of the draft being edited; when the extra is missing the lookup below is made with an
     * empty path.
     */
    private val localSavedPath by lazy { intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: "" }

    /**
     * Resolved lazily on first use; if no draft matches the path and the current user's email, a
     * default LocalPhotoParams is used, so later calls never see null.
     */
    private val modelInfo: LocalPhotoParams by lazy {
        ModelDealHelper.queryCurrentDraftInfo(localSavedPath, UserInfoHelper.getUserInfo().email) ?: LocalPhotoParams()
    }

    /**
     * Selects between the take-shoot flow and the draft flow. It hides the add-photo button, picks
     * the analytics page, shapes the delete dialog and decides what happens after every photo is
     * deleted.
     */
    private val isSourcePageTakeShoot by lazy {
        intent.getBooleanExtra(
            "KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT",
            false
        )
    }

    private val isFromUploadPage by lazy {
        intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_FROM_UPLOAD_PAGE", false)
    }

    /**
     * Proceed button. From the upload page it only goes back; otherwise it opens the upload screen
     * first and then calls onBackPressed, which posts the close-all event so this screen closes
     * behind it.
     */
    private val bsView by lazy {
        ButtonUploadAction21View(
            this,
            getString(R.string.m_model_g_proceed),
            !isSourcePageTakeShoot
        ) {
            if (isFromUploadPage) {
                onBackPressed()
            } else {
                RouterModuleModel.naviToModeUploadActivity(this, localSavedPath, false, isSourcePageTakeShoot)
                onBackPressed()
            }
        }
    }

    override fun initDataAfterInflateLayout() {
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            safeRun {
                finishCurrentActivity(false)
            }
        }
        // This event and the draft one below are also posted by startDeleteSelected, so this
        // screen finishes itself after its last photo is deleted.
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java)
            .observe(this) {
                safeRun {
                    finishCurrentActivity(false)
                }
            }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
            .observe(this) {
                safeRun {
                    finishCurrentActivity(false)
                }
            }

        // onBackPressed posts this same event, so this observer is what actually finishes the
        // screen on back.
        LiveEventBus.get("EVENT_MODEL_IMAGE_PREVIEW_ALL_CLOSE_EVENT", Boolean::class.java).observe(this) {
            finishCurrentActivity(false)
        }

        // Initial fill of the grid, then the count labels with zero selected.
        updateImageAdapter()
        changeSelectedCountAndOtherInfo()
        /**
         * 埋点 页面浏览
         */
        SensorsHelper.eventPageView(
            when {
                // Reprocessed drafts take precedence over the take-shoot check when choosing the
                // tracked page.
                modelInfo.isReprocessed -> {
                    SensorsEventPageViewEnum.ReProcessPhotoManagerPage
                }
                isSourcePageTakeShoot -> {
                    SensorsEventPageViewEnum.PhotoLibraryPageTakeShoot
                }
                else -> {
                    SensorsEventPageViewEnum.PhotoLibraryPageDraft
                }
            }
        )
    }

    /**
     * Does not call super. Back never finishes directly and relies on the close-all observer
     * registered in initDataAfterInflateLayout, which also closes any other screen listening to
     * that event.
     */
    override fun onBackPressed() {
        LiveEventBus.get("EVENT_MODEL_IMAGE_PREVIEW_ALL_CLOSE_EVENT", Boolean::class.java).post(true)
    }

    override fun initViewAfterInflateLayout() {
        ClickUtils.applyGlobalDebouncing(mBinding.acivBack, 100L) {
            onBackPressed()
        }

        ClickUtils.applyGlobalDebouncing(mBinding.actvSelectMode, 100L) {
            // Toggles between the two modes; any other Status value falls back to Normal.
            currentStatus = when (currentStatus) {
                Status.Normal -> Status.Selected
                Status.Selected -> Status.Normal
                else -> Status.Normal
            }
            changeCurrentStatus()
        }

        mBinding.rvPhoto.setHasFixedSize(true)
        mBinding.rvPhoto.adapter = adapter
        mBinding.rvPhoto.layoutManager = GridLayoutManager(this, 5)
        // Zero durations and no change animations, so toggling selection redraws items without
        // fades or moves.
        mBinding.rvPhoto.itemAnimator?.addDuration = 0
        mBinding.rvPhoto.itemAnimator?.changeDuration = 0
        mBinding.rvPhoto.itemAnimator?.moveDuration = 0
        mBinding.rvPhoto.itemAnimator?.removeDuration = 0
        (mBinding.rvPhoto.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        mBinding.rvPhoto.addItemDecoration(GridSpacingItemDecoration(5, SizeUtils.dp2px(2f), false))
        // Drag selection only starts from onItemLongClick, which hands the start position to this
        // listener.
        mBinding.rvPhoto.addOnItemTouchListener(mDragSelectTouchListener)
        ClickUtils.applyGlobalDebouncing(mBinding.llDeleteAction, 100L) {
            // Every flag is computed at click time. Example: with 3 photos in the draft flow, not
            // reprocessed and all 3 selected, the draft-delete title, the last-photo text and the
            // delete label are shown. With 2 of 3 selected, the generic title, empty content and
            // the OK label are shown.
            CommonHintDialog(this, checkSelectAllAndDraft() && !isSourcePageTakeShoot).show(
                title = if (checkSelectAllAndDraft() && !isSourcePageTakeShoot && !modelInfo.isReprocessed) {
                    getString(R.string.m_model_g_delete_draft_dialog_title)
                } else {
                    getString(R.string.dialog_delete_confirm_title)
                },
                content = if (checkSelectAllAndDraft() && !isSourcePageTakeShoot && !modelInfo.isReprocessed) {
                    getString(R.string.common_delete_last_phote)
                } else {
                    ""
                },
                confirmText = getString(if (checkSelectAllAndDraft()) R.string.common_delete else R.string.ok),
                cancelText = getString(R.string.cancel),
                actionConfirm = {
                    startDeleteSelected(checkSelectAllAndDraft())
                }
            )
        }

        ClickUtils.applyGlobalDebouncing(mBinding.llAddNewPhoto, 100L) {
            RouterModuleModel.naviToModelTakePhotoActivity(this, localSavedPath, isSourcePageTakeShoot)
        }

        // In the take-shoot flow the add button is hidden and the bottom container's start margin
        // is removed.
        if (isSourcePageTakeShoot) {
            mBinding.llAddNewPhoto.visibility = View.GONE
            (mBinding.flBottomView.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
        } else {
            mBinding.llAddNewPhoto.visibility = View.VISIBLE
        }

        mBinding.flBottomView.addView(bsView)
        bsView.changeClickable(true)
        bsView.changeViewToNormalStatus()

        // Applies the initial Normal mode to labels, adapter and bottom views.
        changeCurrentStatus()
    }

    /**
     * Only compares the selected count with the total item count; with an empty grid, 0 == 0 gives
     * true.
     */
    private fun checkSelectAllAndDraft(): Boolean {
        return adapter.getSelectedCount() == adapter.itemCount
    }

    /**
     * Order matters. Items leave the adapter first, then the same photos are removed from
     * modelInfo, which is saved and refreshed. Resetting to Normal afterwards rewrites the image
     * count from the reduced adapter.
     */
    private fun startDeleteSelected(isAll: Boolean) {
        val selectedInfo = adapter.deleteSelectedResult(checkSelectAllAndDraft())
        modelInfo.deletePic(selectedInfo)
        ModelDealHelper.updateModelInfo(modelInfo)
        modelInfo.update()
        changeCurrentStatusToNormal()
        if (isAll) {
            // After deleting every photo, the take-shoot flow posts its event and reopens the
            // camera screen on the draft's folder. The draft flow posts its event and deletes the
            // whole model.
            if (isSourcePageTakeShoot) {
                LiveEventBus.get(
                    "EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT",
                    Boolean::class.java
                ).post(true)
                RouterModuleModel.naviToModelTakePhotoActivity(this, modelInfo.localSaveFolder, isSourcePageTakeShoot)
            } else {
                LiveEventBus.get(
                    "EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT",
                    Boolean::class.java
                ).post(true)
                ModelDealHelper.modelDelete(modelInfo)
            }
        }
    }

    /**
     * A tap opens the large preview at that position without a transition animation. A long press
     * gives a 50 ms vibration and starts drag selection from that item.
     */
    private val adapter by lazy {
        ImageModelPhotoLibraryPreviewAdapter(object :
            ImageModelPhotoLibraryPreviewAdapter.OnImageItemClickListener {
            override fun onItemClick(selectedView: View, position: Int) {
                RouterModuleModel.naviToModelEditBigImagePreviewActivity(
                    this@ModelPhotoLibraryActivity,
                    localSavedPath,
                    position,
                    isSourcePageTakeShoot,
                    isFromUploadPage
                )
                overridePendingTransition(0, 0)
            }

            override fun onItemLongClick(itemView: View, position: Int) {
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(50)
                mDragSelectTouchListener.startSlideSelection(position)
            }

            // The adapter reports each selection change here, keeping the delete button and count
            // labels in step.
            override fun selectCountChanged(selectedCount: Int) {
                changeSelectedCountAndOtherInfo(selectedCount)
            }
        })
    }

    /**
     * Starts as Normal and is switched by the select-mode button; onResume reads it to choose
     * which label to refresh.
     */
    private var currentStatus = Status.Normal

    private fun changeCurrentStatus() {
        when (currentStatus) {
            Status.Normal -> {
                changeCurrentStatusToNormal()
            }
            Status.Selected -> {
                changeCurrentStatusToSelected()
            }
            else -> {

            }
        }
    }

    /**
     * Normal mode hides the delete row, shows the proceed area and labels the total number of
     * images.
     */
    private fun changeCurrentStatusToNormal() {
        mBinding.actvSelectMode.text = getString(R.string.common_select)
        adapter.changeToNormalPreviewMode()
        mBinding.llDeleteAction.visibility = View.GONE
        mBinding.clNormalProceed.visibility = View.VISIBLE
        mBinding.actvSelectInfoText.text = getString(R.string.common_images, adapter.itemCount.toString())
    }

    /**
     * Selected mode shows the delete row and redraws the labels with a count of zero, which leaves
     * delete disabled.
     */
    private fun changeCurrentStatusToSelected() {
        mBinding.actvSelectMode.text = getString(R.string.common_done)
        adapter.changeToSelectedMode()
        mBinding.llDeleteAction.visibility = View.VISIBLE
        mBinding.clNormalProceed.visibility = View.GONE
        changeSelectedCountAndOtherInfo()
    }


    /**
     * A single loaded animation is shared by the delete icon and the delete text.
     */
    private val numberChangeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.ps_anim_modal_in)
    }

    /**
     * The header count is 0 because the grid holds only photo items.
     */
    private val mDragSelectTouchListener: SlideSelectTouchListener by lazy {
        SlideSelectTouchListener().apply {
            setRecyclerViewHeaderCount(0)
            withSelectListener(slideSelectionHandler)
        }
    }

    /**
     * A reused set that is cleared and refilled every time the selection handler reads its
     * selection.
     */
    private val selectedPosition = hashSetOf<Int>()
    private val slideSelectionHandler =
        SlideSelectionHandler(object : SlideSelectionHandler.ISelectionHandler {
            // Rebuilds the positions from the adapter by looking up where each selected item sits.
            // getSelectedResult() is called again on every loop step.
            override val selection: HashSet<Int>
                get() {
                    selectedPosition.clear()
                    val count = adapter.getSelectedCount()
                    for (index in 0 until count) {
                        val currentItem = adapter.getSelectedResult()[index]
                        selectedPosition.add(adapter.getItemPosition(currentItem))
                    }
                    return selectedPosition
                }

            // Ignores end and isSelected and toggles only the item at start. It returns early when
            // the list is empty or start is greater than its size.
            override fun changeSelection(
                start: Int,
                end: Int,
                isSelected: Boolean,
                calledFromOnStart: Boolean
            ) {
                val data = adapter.data
                if (data.size == 0 || start > data.size) {
                    return
                }
                adapter.changeItemStatus(start)
                mDragSelectTouchListener.setActive(true)
            }
        })

    /**
     * Defaults to zero selected. A positive count enables delete with error-coloured text, the
     * active icon and a pop animation; zero disables it. Example: 2 of 5 selected formats the
     * labels with "2" and "5".
     */
    private fun changeSelectedCountAndOtherInfo(selectedCount: Int = 0) {
        if (selectedCount > 0) {
            mBinding.actvPreviewImageTextDelete.setTextColor(getColor(R.color.color_error_or_hint))
            mBinding.acivPreviewImageIconDelete.setImageResource(R.mipmap.ic_delete_preview_image)
            mBinding.llDeleteAction.isEnabled = true
            mBinding.llDeleteAction.isClickable = true
        } else {
            mBinding.actvPreviewImageTextDelete.setTextColor(getColor(R.color.color_hint_bfbfbf))
            mBinding.acivPreviewImageIconDelete.setImageResource(R.mipmap.ic_delete_preview_image_disable)
            mBinding.llDeleteAction.isEnabled = false
            mBinding.llDeleteAction.isClickable = false
        }
        mBinding.actvSelectInfoText.text = getString(R.string.m_model_g_model_photo_library_selected, selectedCount.toString(), adapter.itemCount.toString())
        mBinding.actvPreviewImageTextDelete.text = getString(R.string.m_model_g_model_photo_library_delete_count, selectedCount.toString())
        if (selectedCount > 0) {
            mBinding.acivPreviewImageIconDelete.startAnimation(numberChangeAnimation)
            mBinding.actvPreviewImageTextDelete.startAnimation(numberChangeAnimation)
        }
    }

    /**
     * Refreshes modelInfo and rebuilds the list, then rewrites the label for the current mode. In
     * Selected mode this shows a count of zero.
     */
    override fun onResume() {
        super.onResume()
        modelInfo.update()
        updateImageAdapter()
        when (currentStatus) {
            Status.Normal -> {
                mBinding.actvSelectInfoText.text = getString(R.string.common_images, adapter.itemCount.toString())
            }
            Status.Selected -> {
                changeSelectedCountAndOtherInfo()
            }
            else -> {

            }
        }
    }

    /**
     * Stops the pop animation on both delete views while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        safeRun {
            mBinding.acivPreviewImageIconDelete.clearAnimation()
            mBinding.actvPreviewImageTextDelete.clearAnimation()
        }
    }

    /**
     * Replaces the adapter contents with new beans wrapping every image from the draft's image
     * list.
     */
    private fun updateImageAdapter() {
        adapter.setNewInstance(arrayListOf<CanSelectedPhotoBean>().apply {
            addAll(modelInfo.getImageList().map { CanSelectedPhotoBean(it) })
        })
    }
}
