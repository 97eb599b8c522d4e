package com.altetra.modelmodule.ui.merge.upload.img

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import animation.LoadingLottie
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.altetra.modelmodule.vm.ModelUploadViewModel
import databinding.ActivityUploadPhotoImgBinding
import download.DownloadManager
import imageload.withTag
import java.io.File
import store.CacheStore
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.utils.util.ClickUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

/**
 *  照片上传页
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity :
    KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {

    var isPutOuting = false
    var startTime = 0L
    var typeOpen = 0

    /** 上传助手 */
    var uploadHelper: AWSImageUploadHelperR2? = null
    var lastClickTime = 0L
    var leftOrRight = false
    lateinit var downloadManager: DownloadManager
    var selectedTagId = 0
    var formatIndex = 0
    var modelTags: List<ModelTagInfo>? = null
    var editeType = false
    var currentFile: File? = null
    var photoFiles: List<File>? = null
    lateinit var modelInfo: LocalPhotoParamsEntity
    val isEditMode = false
    var optionNames: Map<Int, String> = emptyMap()
    var skipResumeImEditeMode = false
    var textureIndex = 0

    fun initView() {
        runCatching {
            Log.i(TAG, "mira 进入新上传页 修改保存类型后... modelInfo:${modelInfo.two}")
        }

        // 原片不显示保存草稿
        if (takePhotoParams.raw) {
            // Raw captures never offer a draft, whatever the upload type sets up below.
            mBinding.llSaveDraft.gone()
        }
        // 添加上传按钮到容器
        mBinding.flUploadButton.addView(uploadButton)
        // The upload button starts disabled; nothing in this method enables it.
        uploadButton.changeViewToDisableStatus()

        // 重置 reprocess 恢复标志
        CacheStore.put("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)
        // modelInfo is lateinit; runCatching lets the page finish setting up when it has not been
        // assigned yet, instead of failing on the first access.
        runCatching {
            modelInfo.isFromLocalChoose =
                takePhotoParams?.uploadType == ModelContent.task_UploadType_Local
        }
        // 设置关闭按钮图标
        titleBarBinding.ivBack.setImageResource(
            if (takePhotoParams.uploadType == ModelContent.task_UploadType_Draft)
                R.mipmap.ic_upload_page_close else R.mipmap.ic_back
        )
        titleBarBinding.ivBack.setOnClickListener { this.onExitClick(it) }
        mBinding.btnTopAction.setOnClickListener { onTopActionClick(it) }

        runCatching {
            Log.i(TAG, "mira当前的ai开关:${modelInfo.switchAi}")
        }

        // 根据数据来源类型进行UI初始化
        when (takePhotoParams.source) {
            "T3DGS_PHOTO" -> {
                // Only the three non-local sources write modelInfo.two; the local-photo branches
                // leave whatever value it already holds.
                runCatching { modelInfo.two = "3dgs" }
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.tv3dgsFormat.visible()
                mBinding.rv3dgsFormat.visible()
                mBinding.tvMeshFormat.setText(R.string.model_upload_3dgs_with_mesh_mesh_format)
                mBinding.viewIndicatorRemoveBackground.visible()
                mBinding.flFormatSelect.addView(formatSelectView)
                mBinding.flOptions.addView(optionsView)
                mBinding.flModelTypeSelect.addView(modelTypeSelectView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flOptionsSelect.addView(optionsSelectView)
                // Deferred with post so the format list is built after initView returns, once
                // rvPhotos has its layout manager, decoration and adapter set further down.
                mBinding.rvPhotos.post { showDataFormatListAgain() }
            }

            "FEATURE_PHOTO" -> {
                runCatching { modelInfo.two = "feature" }
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flModelTypeSelect.addView(modelTypeSelectView)
                mBinding.flOptionsSelect.addView(optionsSelectView)
                mBinding.rvPhotos.post { showFormatListOnRetry() }
            }

            "PHOTO" -> {
                runCatching { modelInfo.two = "photo" }
                mBinding.flOptionsSelect.addView(optionsSelectView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flAiObjectMasking.addView(tagSelectView)
                mBinding.rvPhotos.post { showFormatListOnStart() }
            }

            "PHOTO_LOCAL_PHOTO" -> {
                mBinding.flOptionsSelect.addView(optionsSelectView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flAiObjectMasking.addView(tagSelectView)
                mBinding.rvPhotos.post { showFormatListOnResume(false) }
            }

            "FEATURE_LOCAL_PHOTO" -> {
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flOptionsSelect.addView(optionsSelectView)
                mBinding.rvPhotos.post { showDataFormatList() }
            }

            "T3DGS_LOCAL_PHOTO" -> {
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.tv3dgsFormat.visible()
                mBinding.rv3dgsFormat.visible()
                mBinding.tvMeshFormat.setText(R.string.model_upload_3dgs_with_mesh_mesh_format)
                mBinding.viewIndicatorRemoveBackground.visible()
                mBinding.flFormatSelect.addView(formatSelectView)
                mBinding.flOptions.addView(optionsView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flOptionsSelect.addView(optionsSelectView)
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.rvPhotos.post { showDataFormatListOnly() }
            }
        }

        // 初始化加载动画
        mBinding.lottieLoadingFirst.setAnimation(LoadingLottie.animationFor(mContext))
        mBinding.lottieLoadingSecond.setAnimation(LoadingLottie.animationFor(mContext))
        mBinding.btnShowFormatList.setOnClickListener { it -> showDataFormatListOnClick(it) }

        // 格式选择点击事件
        mBinding.btnFormat.setOnClickListener {
            onFormatClick(it)
        }

        bindViewViewPagerListener()
        refreshHeaderInfo()

        mBinding.ivClearModelName.setOnClickListener(this::onClearTextClick)
        // 监听模型名称变化
        mBinding.acetModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            /** 文本变化回调 */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /** 文本变化后回调 */
            override fun afterTextChanged(s: Editable?) {
                // 根据名称长度控制清除按钮显示/隐藏
                mBinding.ivClearModelName.visibility = if ((s?.length ?: 0) <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // resetPage runs on every edit, including when the name is cleared to empty.
                resetPage()
            }
        })
        // 根据上传类型设置底部按钮
        if (takePhotoParams.uploadType == ModelContent.task_UploadType_Local) {
            mBinding.llSaveDraft.visibility = View.GONE
            // The cast is nullable, so if there are no layout params the margin step is skipped.
            // With llSaveDraft gone in this branch, marginStart 0 keeps the upload button at the
            // start edge.
            val layoutParams =
                mBinding.flUploadButton.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.marginStart = 0
            mBinding.llLocalUploadLine.visible()
            mBinding.llUploadImagePreview.visibility = View.GONE
            mBinding.tvCalculating.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        } else if (takePhotoParams.uploadType == ModelContent.task_UploadType_Take) {
            mBinding.llLocalUploadLine.visible()
            mBinding.ivSaveDraftIcon.setImageResource(R.mipmap.ic_save_as_draft_in_upload_page)
            mBinding.tvSaveDraft.text = getString(R.string.common_draft)
            // Debounced (150) so one tap on the draft button runs onSaveClick once.
            ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150) {
                onSaveClick(it)
            }
            mBinding.tvCalculating.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        } else {
            mBinding.ivSaveDraftIcon.setImageResource(R.mipmap.ic_model_edit_photo_library_add)
            mBinding.tvSaveDraft.text = getString(R.string.common_add)
            // In the remaining upload types the same button means "add" and goes through
            // saveDraftAndNavigate rather than onSaveClick.
            ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150) {
                saveDraftAndNavigate(it)
            }
            mBinding.tvCalculating.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        }

        resetToNormalStatus()

        onInitData()
        // 初始化 AI 训练信息列表
        mBinding.rvTrainAiInfo.adapter = trainAiInfo
        mBinding.rvTrainAiInfo.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // 禁用 item 动画
        mBinding.rvTrainAiInfo.run {
            itemAnimator?.y(0L)
            itemAnimator?.z(0L)
            itemAnimator?.B(0L)
            itemAnimator?.C(0L)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        runCatching {
            // getImageList can return null, which counts as zero images and skips the preview. A
            // failed String cast or an unset modelInfo is swallowed by runCatching, leaving
            // ivPreview empty.
            val imageCount = getImageList(modelInfo)?.size ?: 0
            if (imageCount > 0) {
                Glide.with(this).withTag("modelInfo:$modelInfo")
                    .load(File(getImageList(modelInfo)[0] as String))
                    .override(SizeUtils.b(303f), SizeUtils.b(161f))
                    .into(mBinding.ivPreview)
            }
        }
        mBinding.ivPreview.setOnClickListener { it ->
            openBigImagePreview(it)
        }

        // AR 预览
        if (takePhotoParams.arMode) {
            // In AR mode the save-to-local row is shown for every upload type, and the image
            // preview row is hidden.
            mBinding.llSaveToLocal.visible()
            mBinding.llUploadImagePreview.gone()
            mBinding.cardviewModelArLy.visible()
            mBinding.newpageview.visible()
            // The lifecycle and saved-state owners are attached before showPage so the page view
            // can find them through the view tree when it starts.
            mBinding.newpageview.setViewTreeLifecycleOwner(this)
            mBinding.newpageview.setViewTreeSavedStateRegistryOwner(this)
            mBinding.newpageview.showPage { naviToBigImagePreview() }
            // An empty listener still makes the view clickable, so taps on it are consumed and do
            // not reach views underneath.
            mBinding.newpageview.setOnClickListener { }
        } else {
            mBinding.newpageview.gone()
            mBinding.cardviewModelArLy.gone()
            // Outside AR mode, local uploads hide both the image preview and save-to-local; other
            // types show both.
            if (takePhotoParams.uploadType == ModelContent.task_UploadType_Local) {
                mBinding.llLocalUploadLine.visible()
                mBinding.llUploadImagePreview.gone()
                mBinding.llSaveToLocal.gone()
            } else {
                mBinding.llSaveToLocal.visible()
                mBinding.llLocalUploadLine.visible()
                mBinding.llUploadImagePreview.visible()
            }
        }
        // Four columns here, matching the span count passed to the spacing decoration; change both
        // together.
        mBinding.rvPhotos.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvPhotos.addItemDecoration(
            GridSpacingItemDecoration(
                4, SizeUtils.b(5f), false
            )
        )
        // 设置RecyclerView适配器
        mBinding.rvPhotos.adapter = adapter
        // The 3DGS format grid is only set up for the two 3DGS sources, the same ones that made
        // rv3dgsFormat visible above.
        if (takePhotoParams.source == "T3DGS_LOCAL_PHOTO" || takePhotoParams.source == "T3DGS_PHOTO") {
            mBinding.rv3dgsFormat.layoutManager = GridLayoutManager(this, 4)
            mBinding.rv3dgsFormat.addItemDecoration(
                GridSpacingItemDecoration(
                    4, SizeUtils.b(5f), false
                )
            )
            mBinding.rv3dgsFormat.adapter = featureAdapter
            // The 3DGS format list always starts with a single PLY entry.
            featureAdapter.setList(arrayListOf(UploadFileFormat("PLY", 4)))
        }

        // These refreshes run last, after every adapter is attached, so they fill views that are
        // already wired.
        updateImageAdapter()
        updateImageSizeCount()
        updateUploadTips()
    }

}
