/*
 * Shows one locally stored model's photos as a full-size pager above a strip of thumbnails, and
 * lets the user delete the photo in view. Both adapters get separate copies of the image list from
 * the shared ModelContent.localPhotoParams. currentPosition is the one index that every scroll,
 * selection and delete callback writes before moving the lists to it. Deleting saves the edited
 * entity through ModelDealHelperNew and removes the same path from both adapters. Deleting the
 * last photo instead posts a LiveEventBus event and closes the screen.
 */
package com.altetra.modelmodule.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.deletePic
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.GalleryLayoutManager
import com.belnovik.libcore.widget.ScaleTransformer
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.PreviewPagerAdapter
import com.altetra.modelmodule.adapter.ThumbnailAdapter
import com.altetra.modelmodule.databinding.ActivityModelPhotoPreviewBinding as ModelPhotoPreviewBinding
import kotlin.math.max
import kotlin.math.min
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.altetra.modelmodule.ui.merge.EventTracker

/**
 * 模型大图预览
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_BIG_IMAGE_PREVIEW_ACTIVITY")
class ModelPhotoPreviewActivity :
    KiriBaseBindingCompactActivity<ModelPhotoPreviewBinding>() {
    override val layoutResourceId: Int = R.layout.activity_model_photo_preview

    override var enableMultiLayoutStatus: Boolean = false

    private val fromUploadPage by lazy { intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_FROM_UPLOAD_PAGE", false) }
    val localSavedPath: String by lazy { intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH").orEmpty() }
    private val fromTakeShoot by lazy { intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", false) }
    /**
     * Copied from ModelContent in initDataAfterInflateLayout; when it is null both adapters
     * receive null lists, and the delete steps that use let are skipped.
     */
    private var localPhotoParams: LocalPhotoParamsEntity? = null

    /**
     * Starts at the intent's index from preLoadView and is shared by the pager, the thumbnail
     * strip and deletion.
     */
    var currentPosition = 0

    var isEditing = false

    /**
     * Set on the first delete and never cleared in this class.
     */
    var hasDeletedPhoto = false

    /**
     * A page change stores the index, scrolls both lists to it and re-attaches the gallery there;
     * runCatching drops any exception the scrolling throws.
     */
    private val previewAdapter by lazy {
        PreviewPagerAdapter(object : PreviewPagerAdapter.PreviewPageListener {
            override fun onPageChanged(position: Int) {
                currentPosition = position
                runCatching {
                    with(mBinding) {
                        rvPreview.smoothScrollToPosition(position)
                        rvThumbnail.smoothScrollToPosition(position)
                    }
                }
                attachGallery()
            }
        })
    }

    /**
     * Mirrors the pager listener, but does not re-attach the gallery.
     */
    private val thumbnailAdapter by lazy {
        ThumbnailAdapter(object : ThumbnailAdapter.ThumbnailSelectListener {
            override fun onThumbnailChanged(position: Int) {
                currentPosition = position
                runCatching {
                    with(mBinding) {
                        rvPreview.smoothScrollToPosition(position)
                        rvThumbnail.smoothScrollToPosition(position)
                    }
                }
            }
        })
    }

    /**
     * Created once; attachGallery re-attaches this same instance to rvPreview whenever the index
     * changes through a page change, at startup or after a delete.
     */
    private val galleryLayoutManager: GalleryLayoutManager by lazy { GalleryLayoutManager(0) }
    
    private fun attachGallery() {
        galleryLayoutManager.attach(mBinding.rvPreview, currentPosition)
    }

    /**
     * True only when exactly one photo is left and the screen was not opened from shooting: with 1
     * item and fromTakeShoot false it gives true, with 2 items false.
     */
    private fun isLastPhotoDeletable(): Boolean = previewAdapter.itemCount == 1 && !isFromTakeShoot()

    /**
     * Clamps before applying, so -0.2 becomes 0 (transparent) and 1.3 becomes 1 (opaque).
     */
    private fun computeBackgroundColor(alpha: Float): Int {
        val a = min(1f, max(0f, alpha))
        return ColorUtils.setAlphaComponent(getColor(com.belnovik.libcore.R.color.background_color_first_white), a)
    }

    fun isFromUploadPage(): Boolean = fromUploadPage

    fun isFromTakeShoot(): Boolean = fromTakeShoot

    /**
     * The four bus observers are bound to this activity's lifecycle; three wrap the close in
     * runCatching, the all-close one does not.
     */
    override fun initDataAfterInflateLayout() {
        localPhotoParams = ModelContent.localPhotoParams

        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            runCatching { finishCurrentActivity(false) }
        }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java).observe(this) {
            runCatching { finishCurrentActivity(false) }
        }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).observe(this) {
            runCatching { finishCurrentActivity(false) }
        }

        LiveEventBus.get("EVENT_MODEL_IMAGE_PREVIEW_ALL_CLOSE_EVENT", Boolean::class.java).observe(this) {
            finishCurrentActivity(false)
        }

        // 初始化大图预览
        previewAdapter.setNewInstance(localPhotoParams?.getImageList()?.toMutableList())

        // 初始化缩略图预览
        thumbnailAdapter.setNewInstance(localPhotoParams?.getImageList()?.toMutableList())
    }

    override fun initToolbar() {
        val toolbar = mBinding.viewFakeSpaceView
        initImmersionBar(toolbar)

        // On API 30 and above the spacer is resized on every insets dispatch from the current
        // navigation bar bottom inset; older versions read BarUtils once. The insets are returned
        // as received.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                val navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                val navigationBarHeight = navigationBarInsets.bottom
                mBinding.viewNavigationBar.apply {
                    layoutParams.height = navigationBarHeight
                    requestLayout()
                }
                insets
            }
        } else {
            mBinding.viewNavigationBar.apply {
                layoutParams.height = BarUtils.getNavBarHeight()
                requestLayout()
            }
        }
    }

    override fun initViewAfterInflateLayout() {
        // 返回
        ClickUtils.applyGlobalDebouncing(mBinding.ivBack, 100L) {
            onBackPressed()
        }

        // 删除
        ClickUtils.applyGlobalDebouncing(mBinding.ivDelete, 100L) {
            showDeleteDialog()
        }

        // All animator durations are zeroed and change animations turned off so that removals and
        // rebinding after a delete show at once.
        mBinding.apply {
            rvPreview.setHasFixedSize(true)
            rvThumbnail.setHasFixedSize(true)
            rvPreview.itemAnimator?.apply {
                addDuration = 0
                changeDuration = 0
                moveDuration = 0
                removeDuration = 0
            }
            (rvPreview.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            rvThumbnail.itemAnimator?.apply {
                addDuration = 0
                changeDuration = 0
                moveDuration = 0
                removeDuration = 0
            }
            (rvThumbnail.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

            // Attached at the intent's index before the adapter and selection listener are set.
            attachGallery()

            galleryLayoutManager.setItemTransformer(ScaleTransformer())
            rvPreview.adapter = previewAdapter
            galleryLayoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
                    // Ignores positions outside the current list, such as a stale index after a
                    // delete has shortened it.
                    if (position in 0 until previewAdapter.itemCount) {
                        currentPosition = position
                        rvPreview.scrollToPosition(currentPosition)
                        rvThumbnail.scrollToPosition(currentPosition)
                    }
                }
                override fun needFixPosition() = Unit
            })
            galleryLayoutManager.setCallbackInFling(true)
            rvThumbnail.adapter = thumbnailAdapter
            rvThumbnail.layoutManager = LinearLayoutManager(this@ModelPhotoPreviewActivity, LinearLayoutManager.HORIZONTAL, false)
            // Snaps the thumbnail strip so that scrolling settles on a single item.
            PagerSnapHelper().attachToRecyclerView(rvThumbnail)

            rvThumbnail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // True from the start of a finger drag until the strip is idle again, including
                // the fling that follows. Programmatic smoothScrollToPosition calls never enter
                // the dragging state, so they do not feed back into the pager.
                private var userScrolling = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        userScrolling = true
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        userScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // 获取第一个可见项的位置
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // 打印第一个可见项的位置
                    Log.d("RecyclerView", "第一个可见项位置: $firstVisibleItemPosition")

                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // 打印最后一个可见项的位置
                    Log.d("RecyclerView", "最后一个可见项位置: $lastVisibleItemPosition")

                    // Approximate centre by integer division: first 3 and last 6 give 4. If either
                    // position is -1 (nothing visible), the result is -1 and the sync below is
                    // skipped.
                    val middleVisibleItem = if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) (firstVisibleItemPosition + lastVisibleItemPosition) / 2 else -1
                    Log.d("RecyclerView", "中间可见项位置（近似）: $middleVisibleItem")

                    // 以中间可见项同步大图位置
                    if (!userScrolling || middleVisibleItem < 0) return
                    currentPosition = middleVisibleItem
                    rvPreview.smoothScrollToPosition(currentPosition)
                }
            })
        }

    }

    /**
     * Below 1 the alpha is lowered by 0.4 and clamped, so 0.9 gives 0.5 and 0.3 gives 0. At 1 or
     * more it is fully opaque, so the colour jumps from 0.6 to 1.0 at the top.
     */
    fun updateBackgroundAlpha(alpha: Float) {
        val color = computeBackgroundColor(alpha - 0.4f)
        mBinding.clContainer.setBackgroundColor(if (alpha >= 1) computeBackgroundColor(alpha) else color)
    }

    /**
     * The draft-deletion title, warning text and delete button are used only when the last
     * deletable photo is shown and the params exist with isReprocessed false. Otherwise the dialog
     * shows a generic confirm title, empty content and an OK button. Confirming runs
     * deleteCurrentPhoto.
     */
    fun showDeleteDialog() {
        CommonHintDialog(this, isLastPhotoDeletable() && !isFromTakeShoot()).show(
            title = getString(if (isLastPhotoDeletable() && localPhotoParams != null && localPhotoParams?.isReprocessed == false) {
                com.belnovik.libcore.R.string.m_model_g_delete_draft_dialog_title
            } else {
                com.belnovik.libcore.R.string.dialog_delete_confirm_title
            }),
            content = if (isLastPhotoDeletable() && localPhotoParams != null && localPhotoParams?.isReprocessed == false) {
                getString(com.belnovik.libcore.R.string.common_delete_last_phote)
            } else {
                ""
            },
            confirmText = getString(if (isLastPhotoDeletable() && localPhotoParams != null && localPhotoParams?.isReprocessed == false) {
                com.belnovik.libcore.R.string.common_delete
            } else {
                com.belnovik.libcore.R.string.ok
            }),
            cancelText = getString(com.belnovik.libcore.R.string.cancel),
            actionConfirm = {
                deleteCurrentPhoto()
            }
        )
    }

    override fun onBackPressed() {
        //任何时候都是关闭页面
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the starting index, 0 if absent; it is not checked against the list size here.
     */
    override fun preLoadView() {
        currentPosition = intent.getIntExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_INDEX", 0)
    }

    /**
     * The path is taken from the pager at currentPosition. The entity is edited and saved before
     * any adapter changes. Both adapters are then edited by path, not by index, so they stay
     * aligned as long as they hold the same paths.
     */
    private fun deleteCurrentPhoto() {
        hasDeletedPhoto = true
        val durl = previewAdapter.getItem(currentPosition)
        localPhotoParams?.let { it.deletePic(durl) }
        localPhotoParams?.let { ModelDealHelperNew.updateModelInfo(it) }
        // This count is read before previewAdapter.remove(durl) below, so the branch runs only
        // when the photo being deleted is the last one left.
        if (previewAdapter.itemCount == 1) {
            // From shooting, the event is posted and the screen closes at once. From a draft, the
            // whole model record is deleted and the draft event is posted, which this activity's
            // own observer receives and uses to close itself.
            if (isFromTakeShoot()) {
                LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java).post(true)
                finish()
            } else {
                localPhotoParams?.let { ModelDealHelperNew.modelDelete(it) }
                LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).post(true)
            }
            EventTracker.onPhotoDeleted(currentPosition)
            ModelContent.localPhotoParams = localPhotoParams
            return
        }
        EventTracker.onPhotoDeleted(currentPosition)

        previewAdapter.remove(durl)

        thumbnailAdapter.remove(durl)

        // Keeps the index inside the shorter list: with 3 photos, deleting index 2 leaves 2 items
        // and the index becomes 1. Deleting index 0 keeps 0, which now shows the next photo.
        if (currentPosition >= previewAdapter.itemCount) {
            currentPosition = previewAdapter.itemCount - 1
        }
        attachGallery()
    }

}
