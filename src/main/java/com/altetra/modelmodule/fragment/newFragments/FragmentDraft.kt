/*
 * Shows the user's local drafts in a two-column grid. On ioScope it gathers them from four Room
 * DAOs and the photo-draft helper, wraps each in a DraftItem with a numeric type code, sorts them
 * newest first and hands the list to DraftAdapter on the main thread. Clicking an item turns it
 * into a TakePhotoParams or VideoEntity and routes to an upload screen; the operate dialog deletes
 * or saves one item, and multi-select mode deletes every selected item. dataList and the adapter's
 * data are the shared state: loads replace dataList, and deletions remove items before the next
 * load. Loading, empty and error overlays are views added to clRoot and found again by their tag,
 * so the tags must stay distinct for removal to work.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.altetra.modelmodule.adapter.DraftAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetra.modelmodule.bean.DraftItem
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.belnovik.libcore.R as CoreR
import com.ruffian.library.widget.RTextView
import com.altetra.modelmodule.databinding.FragmentModelHomeDraftBinding
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import com.altetra.modelmodule.dialog.DraftOperateDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.altetra.modelmodule.util.VideoAlbumSaver
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.ext.fileMD5

class FragmentDraft : KiriBaseLazyBindingFragment<FragmentModelHomeDraftBinding>(), IPageChangedEvent, MultipleChoiceFragment {
    /**
     * Database queries, deletes and album saves are launched here; results go back to the views
     * through mainScope or post.
     */
    internal val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Used whenever adapter data or views must change after background work finishes.
     */
    internal val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the last sorted list from loadDataFromLocalDB. deleteItem removes from it in place and
     * deleteData copies it, so it has to match what the adapter shows.
     */
    var dataList: MutableList<DraftItem> = mutableListOf()
    /**
     * One adapter for the fragment's life; getListAdapter returns this same instance to the
     * multi-choice host.
     */
    internal val adapter by lazy {
        DraftAdapter()
    }
    /**
     * Set by the host; receives the selection count and selected positions that the adapter
     * reports.
     */
    var countListener: CountChangeListener? = null
    /**
     * The big and small empty layouts and the error layout are reinflated on every onResume, so
     * each resume starts with views not yet attached to clRoot.
     */
    private var emptyView: View? = null
    private var emptySmallView: View? = null
    private var netErrorView: View? = null


    /**
     * Returns the layout resource id; the binding base class is given the id rather than an
     * inflated view.
     */
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_model_home_draft


    /**
     * Overlays for loading, empty and error states are all added to and removed from this root.
     */
    override fun initRootStatusLayout(): View {
        // 设置根布局状态切换控件，这里直接使用了constraintLayout
        return mBinding.clRoot
    }

    override fun initData() {
    }

    /**
     * Builds the grid, shows the loading overlay and wires the bus events and adapter callbacks;
     * data itself arrives later through loadDataFromLocalDB.
     */
    override fun initView() {
        // 移除已有的错误布局
        runCatching {
            // findViewWithTag returns null when no error view is present, and runCatching absorbs
            // any failure from the removal.
            val divView = mBinding.clRoot.findViewWithTag<View>("Error")
            mBinding.clRoot.removeView(divView)
        }
        // The loading overlay goes up before any data; loadDataFromLocalDB removes it by its
        // "Loading" tag once its query has finished.
        showLoadingView()
        showNetErrorStatus()
        // Two columns, spaced by GridSpacingItemDecoration using 4dp and 20dp converted to pixels.
        mBinding.rvData.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvData.adapter = adapter
        mBinding.rvData.addItemDecoration(
            GridSpacingItemDecoration(
                SizeUtils.dp2px(4f),
                SizeUtils.dp2px(20f)
            )
        )
        // Swaps the refresh button for the animation, then reloads with true so that the load puts
        // the button back when it finishes.
        mBinding.rvRefreshLy.setOnClickListener {
            mBinding.rvLoadBtn.gone()
            mBinding.rvLoadingAnim.visible()
            mBinding.rvLoadingAnim.playAnimation()
            loadDataFromLocalDB(true)
        }
        // 优化recyclerView的active刷新动画，移除active刷新动画
        mBinding.rvData.itemAnimator = null
        // Tells the RecyclerView that content changes never change its own size, so it can skip
        // relayout of itself on updates.
        mBinding.rvData.setHasFixedSize(true)
        // 刷新草稿箱的事件
        LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).observe(this) {
            // Only a true payload triggers a reload; posts of false are ignored.
            if (it) {
                Log.i(TAG, "收到更新草稿箱事件:EVENT_UPDATE_DRAFT")
                // Uses the default false, so the refresh button and animation are left as they
                // are.
                loadDataFromLocalDB()
            }
        }
        // 更新事件
        LiveEventBus.get("EVENT_DEV_OPERATE_UPDATE_EVENT", Boolean::class.java).observe(this) {
            if (it) {
                Log.i(TAG, "收到更新草稿箱事件:EVENT_DEV_OPERATE_UPDATE_EVENT")
                // Passing true also hides rvLoadingAnim and shows rvLoadBtn after the reload.
                loadDataFromLocalDB(true)
            }
        }
        // Selection counts from the adapter are passed straight through to the host's listener.
        adapter.setOnCountChangedListener(object : DraftAdapter.OnCountChangedListener {
            override fun onCountChanged(count: Int) {
                countListener?.onCountChanged(count)
            }
        })
        adapter.setOnDraftClickListener(object : DraftAdapter.OnItemClickListener {
            override fun onItemSelected(position: Int) {
                // The selected position is forwarded unchanged to the host.
                countListener?.onModeSelected(position)
            }

            // The type code set in loadDataFromLocalDB decides which backing entity is read and
            // which upload screen opens; a type not listed here does nothing.
            override fun onItemClick(data: DraftItem) {
                // 跳转到上传页面
                when (data.type) {
                    // Types 0, 4 and 5 are the photo drafts backed by localPhotoParams, the same
                    // values loadDataFromLocalDB assigns from the prefix of field two.
                    0, 4, 5 -> {
                        val photoParams = TakePhotoParams()
                        // When localPhotoParams or its folder is null, Kotlin's toString on null
                        // yields the text "null" rather than failing.
                        photoParams.localSaveFolder = data.localPhotoParams?.localSaveFolder.toString()
                        // 是否是打开ai
                        photoParams.turnOnAi = TextUtils.equals("true", data.localPhotoParams?.one)
                        // The checks run in order: a "feature" prefix wins, then a "3dgs" prefix,
                        // then an exact match with either DB photo type constant; anything else
                        // leaves source at its default.
                        if (data.localPhotoParams?.two?.startsWith("feature") == true) {
                            photoParams.source = "FEATURE_PHOTO"
                        } else if (data.localPhotoParams?.two?.startsWith("3dgs") == true) {
                            photoParams.source = "T3DGS_PHOTO"
                        } else if (TextUtils.equals(ModelContent.DB_TYPE_PHOTO_PHOTO, data.localPhotoParams?.two) || TextUtils.equals(ModelContent.DB_TYPE_PHOTO_PHOTO_DRAFT, data.localPhotoParams?.two)) {
                            photoParams.source = "PHOTO"
                        }
                        runCatching {
                        }
                        // 将当前这个字段传递到 localPhotoParams 中，以防数据不准确造成操作错误
                        runCatching {
                            // The draft entity is stored in the global ModelContent before
                            // navigation so that the upload screen reads the same entity that was
                            // clicked.
                            ModelContent.localPhotoParams = data.localPhotoParams
                        }
                        // Marks this upload as coming from a draft.
                        photoParams.uploadType = ModelContent.task_UploadType_Draft

                        //跳转到照片编辑页面
                        RouterModuleModel.naviToUploadPhotoImgActivity(
                            mContext, photoParams
                        )
                    }

                    // Type 1 is backed by featurelessDraft; that draft and its
                    // fileFormatSelectedId must be non-null, because this !! is not inside a
                    // runCatching.
                    1 -> {
                        val videoEntity = VideoEntity()
                        videoEntity.modelType = VideoEntity.MODELTYPE_FEATURELESS
                        videoEntity.localType = VideoEntity.LOCAL_TYPE_DRAFT
                        videoEntity.taskId = data.featurelessDraft?.taskId.toString()
                        videoEntity.modelName = data.featurelessDraft?.modelName.toString()
                        videoEntity.fileFormat = data.featurelessDraft?.fileFormatSelectedId!!
                        videoEntity.visibility = data.featurelessDraft?.visiable == true
                        videoEntity.trainAi = data.featurelessDraft?.trainAi == true

                        runCatching {
                            // The quality name is parsed as an Int: "2" gives index 2, while null
                            // or text such as "high" throws and onFailure sets 0.
                            videoEntity.qualityIndex = data.featurelessDraft?.modelQualitySelectedName?.toInt()!!
                        }.onFailure {
                            videoEntity.qualityIndex = 0
                        }

                        runCatching {
                            // Same parsing as the quality index, with 0 used when the texture name
                            // is missing or not a number.
                            videoEntity.textureQualityIndex = data.featurelessDraft?.modelTextureQualitySelectedName?.toInt()!!
                        }.onFailure {
                            videoEntity.textureQualityIndex = 0
                        }

                        runCatching {
                            // This block has no onFailure, so a missing or unparseable duration
                            // leaves the VideoEntity default in place.
                            videoEntity.videoTimeSeconds = data.featurelessDraft?.videoTimeSeconds?.toInt()!!
                        }
                        videoEntity.coverPath = data.featurelessDraft?.coverPath.toString()
                        videoEntity.videoPath = data.featurelessDraft?.videoPath.toString()
                        videoEntity.localSaveFolder = data.featurelessDraft?.localSaveFolder.toString()

                        runCatching {
                            // FileUtils.getLength reads the file's byte count, and
                            // byte2FitMemorySize turns it into a readable size string with two
                            // decimals.
                            videoEntity.videoFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(data.featurelessDraft?.videoPath), 2)
                        }
                        runCatching {
                            // Same conversion for the cover image; a failure leaves the default
                            // size value.
                            videoEntity.coverFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(data.featurelessDraft?.coverPath), 2)
                        }

                        runCatching {
                            // Both hashes share one runCatching, so a failure on the cover skips
                            // the video hash as well; a null path turns into the text "null".
                            videoEntity.coverFileMd5 = data.featurelessDraft?.coverPath?.let { it.fileMD5() }.toString()
                            videoEntity.videoFileMd5 = data.featurelessDraft?.videoPath?.let { it.fileMD5() }.toString()
                        }
                        //跳转到上传页面
                        RouterModuleModel.naviToUploadVideoActivity(mContext, videoEntity)
                    }

                    // Type 2 fills the same fields from t3dgsDraft and also sets modelType to
                    // MODELTYPE_FEATURELESS; t3dgsDraft and its fileFormatSelectedId must be
                    // non-null.
                    2 -> {
                        val videoEntity = VideoEntity()
                        videoEntity.modelType = VideoEntity.MODELTYPE_FEATURELESS
                        videoEntity.localType = VideoEntity.LOCAL_TYPE_DRAFT
                        videoEntity.taskId = data.t3dgsDraft?.taskId.toString()
                        videoEntity.modelName = data.t3dgsDraft?.modelName.toString()
                        videoEntity.fileFormat = data.t3dgsDraft?.fileFormatSelectedId!!
                        videoEntity.visibility = data.t3dgsDraft?.visiable == true
                        videoEntity.trainAi = data.t3dgsDraft?.trainAi == true

                        runCatching {
                            // A non-numeric or missing quality name falls back to index 0.
                            videoEntity.qualityIndex = data.t3dgsDraft?.modelQualitySelectedName?.toInt()!!
                        }.onFailure {
                            videoEntity.qualityIndex = 0
                        }

                        runCatching {
                            videoEntity.textureQualityIndex = data.t3dgsDraft?.modelTextureQualitySelectedName?.toInt()!!
                        }.onFailure {
                            videoEntity.textureQualityIndex = 0
                        }

                        runCatching {
                            // As in type 1, a failed parse here keeps the default duration.
                            videoEntity.videoTimeSeconds = data.t3dgsDraft?.videoTimeSeconds?.toInt()!!
                        }
                        videoEntity.coverPath = data.t3dgsDraft?.coverPath.toString()
                        videoEntity.videoPath = data.t3dgsDraft?.videoPath.toString()
                        videoEntity.localSaveFolder = data.t3dgsDraft?.localSaveFolder.toString()

                        runCatching {
                            videoEntity.videoFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(data.t3dgsDraft?.videoPath), 2)
                        }
                        runCatching {
                            videoEntity.coverFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(data.t3dgsDraft?.coverPath), 2)
                        }

                        runCatching {
                            // A null path produces the text "null" for that hash.
                            videoEntity.coverFileMd5 = data.t3dgsDraft?.coverPath?.let { it.fileMD5() }.toString()
                            videoEntity.videoFileMd5 = data.t3dgsDraft?.videoPath?.let { it.fileMD5() }.toString()
                        }
                        //跳转到上传页面
                        RouterModuleModel.naviToUploadVideoActivity(mContext, videoEntity)
                    }

                    // Type 3 reads photoVideoDraft and sets modelType to MODELTYPE_PHOTO, unlike
                    // types 1 and 2.
                    3 -> {
                        // 跳转到上传页面，将数据传递过去，
                        val videoEntity = VideoEntity()
                        videoEntity.modelType = VideoEntity.MODELTYPE_PHOTO
                        videoEntity.localType = VideoEntity.LOCAL_TYPE_DRAFT
                        // taskId is filled from the draft's serialize field.
                        videoEntity.taskId = data.photoVideoDraft?.serialize.toString()
                        videoEntity.modelName = data.photoVideoDraft?.modelName.toString()
                        videoEntity.fileFormat = data.photoVideoDraft?.fileFormatSelectedId!!
                        videoEntity.visibility = data.photoVideoDraft?.visiable == true
                        videoEntity.trainAi = data.photoVideoDraft?.trainAi == true

                        runCatching {
                            // Same parse with a fallback to 0 as in the other video branches.
                            videoEntity.qualityIndex = data.photoVideoDraft?.modelQualitySelectedName?.toInt()!!
                        }.onFailure {
                            videoEntity.qualityIndex = 0
                        }

                        runCatching {
                            videoEntity.textureQualityIndex = data.photoVideoDraft?.modelTextureQualitySelectedName?.toInt()!!
                        }.onFailure {
                            videoEntity.textureQualityIndex = 0
                        }

                        runCatching {
                            videoEntity.videoTimeSeconds = data.photoVideoDraft?.videoTimeSeconds?.toInt()!!
                        }
                        videoEntity.coverPath = data.photoVideoDraft?.coverPath.toString()
                        videoEntity.videoPath = data.photoVideoDraft?.videoPath.toString()
                        videoEntity.localSaveFolder = data.photoVideoDraft?.localSaveFolder.toString()

                        runCatching {
                            videoEntity.videoFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(data.photoVideoDraft?.videoPath), 2)
                        }
                        runCatching {
                            videoEntity.coverFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(data.photoVideoDraft?.coverPath), 2)
                        }

                        runCatching {
                            videoEntity.coverFileMd5 = data.photoVideoDraft?.coverPath?.let { it.fileMD5() }.toString()
                            // As above, both hashes are skipped together if either one throws.
                            videoEntity.videoFileMd5 = data.photoVideoDraft?.videoPath?.let { it.fileMD5() }.toString()
                        }
                        //跳转到上传页面
                        RouterModuleModel.naviToUploadVideoActivity(mContext, videoEntity)
                    }

                    // Type 6 already stores a complete VideoEntity, so it is passed on unchanged;
                    // a null entity means no navigation.
                    6 -> {
                        // 跳转到上传页面
                        data.videoEntity?.let {
                            RouterModuleModel.naviToUploadVideoActivity(mContext, it)
                        }
                    }
                }
            }
        })

        // Opens the per-item dialog whose two callbacks delete or save the item.
        adapter.setOnItemOperateListener(object : DraftAdapter.OnItemOperateListener {
            override fun onOperate(position: Int, dataItem: DraftItem) {
                Log.i(TAG, "operate: 点击了草稿箱:${dataItem.type},time:${dataItem.createTime}")
                Log.i(TAG, "saveVideoEntity:  点击的item属性:${GsonUtils.toJson(dataItem)}")
                // Starts an asynchronous reload; the dialog still works on the dataItem captured
                // at the moment of the click.
                loadDataFromLocalDB(false)
                // 点击事件
                val dialog =
                    DraftOperateDialog(mContext, dataItem, { m ->
                        // 删除点击事件
                        Log.i(TAG, "operate: 点击删除" + m.type)
                        // Removes this one item from storage and from the list, then reloads.
                        deleteItem(position, m)
                    }, { m ->
                        // 保存的点击事件
                        Log.i(TAG, "operate: 点击保存 " + m.type)
                        // Dispatches to the save routine for this item's type.
                        saveItem(position, m)
                    }, position)
                dialog.show()
            }
        })
        // Pull-to-refresh is off; reloading is done through rvRefreshLy and the bus events.
        mBinding.refreshLayout.setEnableRefresh(false)
    }

    override fun selectAllData() {
        // Selection state is held by the adapter; the fragment only forwards these calls.
        adapter.selectAll()
    }

    override fun unselectAllData() {
        adapter.unselectAll()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun deleteData() {
        val dialog =
            CommonHintDialog(mContext, isOnlyOneItem())
        val title = getString(
            if (isOnlyOneItem()) {
                CoreR.string.m_model_g_delete_draft_dialog_title
            } else {
                CoreR.string.dialog_delete_confirm_title
            }
        )
        val subTitle = if (isOnlyOneItem()) {
            getString(CoreR.string.common_delete_last_phote)
        } else {
            ""
        }
        val confirmText = getString(
            if (isOnlyOneItem()) {
                CoreR.string.common_delete
            } else {
                CoreR.string.ok
            }
        )
        val cancelText = getString(CoreR.string.cancel)

        dialog.show(title, subTitle, cancelText, confirmText = confirmText) {
            // 拍照草稿：普通、feature、3dgs
            adapter.getSelectedList().filter { item ->
                item.type in listOf(0, 4, 5)
            }.let { groupedData ->
                val photoParams = groupedData.mapNotNull { it.localPhotoParams }
                // Photo drafts go through ModelDealHelperNew rather than a DAO, and the call is
                // made directly, not on ioScope.
                ModelDealHelperNew.deleteUserSelectedDraftList(photoParams)
            }

            adapter.getSelectedList().filter { item ->
                item.type == 1
            }.let { groupedData ->
                val featurelessObjectDraftInfo = groupedData.mapNotNull { it.featurelessDraft }

                // Each type's Room deletes run in their own coroutine; nothing waits for them
                // before the list below is updated.
                ioScope.launch {
                    // 删除数据库中的草稿
                    featurelessObjectDraftInfo.forEach {
                        AppDatabase.getOrCreateDatabase().getFeaturelessObjectDraftDao().delete(it)
                    }
                }
            }

            adapter.getSelectedList().filter { item ->
                item.type == 2
            }.let { groupedData ->
                val t3dgsDraft = groupedData.mapNotNull { it.t3dgsDraft }

                ioScope.launch {
                    // 删除数据库中的草稿
                    t3dgsDraft.forEach {
                        AppDatabase.getOrCreateDatabase().getT3dgsDraftDao().delete(it)
                    }
                }
            }

            adapter.getSelectedList().filter { item ->
                item.type == 3
            }.let { groupedData ->
                val photoVideoDraftDraft = groupedData.mapNotNull { it.photoVideoDraft }

                ioScope.launch {
                    // 删除数据库中的草稿
                    photoVideoDraftDraft.forEach {
                        AppDatabase.getOrCreateDatabase().getPhotoVideoDraftDao().delete(it)
                    }
                }
            }

            //删除视频逻辑
            adapter.getSelectedList().filter { item ->
                item.type == 6
            }.let { groupedData ->
                val videoDaftCount = groupedData.mapNotNull { it.videoEntity }
                // Type 6 rows are deleted through the VideoEntity DAO.
                ioScope.launch {
                    videoDaftCount.forEach {
                        AppDatabase.getOrCreateDatabase().getVideoEntityDao().delete(it)
                    }
                }
            }

            // A copy of dataList minus the selected items is shown; dataList itself keeps the
            // removed items until the next loadDataFromLocalDB replaces it.
            val copyList = ArrayList(dataList)
            copyList.removeAll(adapter.getSelectedList())
            adapter.setNewInstance(copyList)
            // The adapter is kept in select mode after the deletion.
            changeToSelectedMode()
            // If nothing is left, this switches to normal mode and shows the empty overlay.
            checkIfEmpty()
            // Reports the adapter's current selection count to the host once the list has been
            // replaced.
            countListener?.onCountChanged(adapter.getSelectedList().size)
        }
    }


    override fun getListAdapter(): CountBaseQuickAdapter<out Any, out BaseViewHolder> {
        // The host uses this adapter to drive the shared multi-select behavior.
        return adapter
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvData
    }

    /**
     * Brings back the refresh button, clears every selection and leaves select mode.
     */
    override fun changeToNormalMode() {
        mBinding.rvRefreshLy.visible()
        adapter.unselectAll()
        adapter.exitSelectMode()
    }

    // 切换到多选模式
    override fun changeToSelectedMode(totalCount: Int) {
        // The refresh button is hidden while selecting; totalCount is passed to the adapter.
        mBinding.rvRefreshLy.gone()
        adapter.enterSelectMode(totalCount)
    }

    /**
     * Records this page globally, stores the item count and sends a page-view event at most once
     * every 30 seconds. The timestamp lives in LoadingDialogController, so the window is shared
     * with any other code that updates it. Example: last event at 0 s, a switch at 20 s sends
     * nothing, and a switch at 31 s sends one and resets the stamp.
     */
    override fun changePage() {
        ModelContent.fragment = ModelContent.fragment_draft
        Log.i(TAG, "changePage: liup 位置,newDraftFragment调用修改页面:${adapter.data.isEmpty()}")
        // Both branches store adapter.data.size, which is 0 for an empty list.
        if (adapter.data.isEmpty()) {
            ModelContent.dataSize = 0
        } else {
            ModelContent.dataSize = adapter.data.size
        }
        // 1000 * 30 milliseconds is the 30-second window.
        if (System.currentTimeMillis() - LoadingDialogController.lastPageViewTime > 1000 * 30) {
            Log.i(TAG, "liup changePage:切换到页面- 新 draft执行")
            LoadingDialogController.lastPageViewTime = System.currentTimeMillis()
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelListPage, "Draft")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun changeSmallAndBig(count: Int) {
        Log.i(TAG, "changeSmallAndBig: liup-initView 草稿箱收到展开或关闭:$count")
        if (count != LoadingDialogController.expandState) {
            LoadingDialogController.expandState = count
            // 展开状态
            ModelContent.open = (count == 1)
            if (adapter.data.isEmpty()) {
                showEmptyStatus()
            }
        }

    }


    /**
     * 判断是否为空
     */
    @SuppressLint("ClickableViewAccessibility")
    fun checkIfEmpty() {
        if (adapter.data.isEmpty()) {
            Log.i(TAG, "checkIfIsEmpty: initView 数据为空")
            changeToNormalMode()
            showEmptyStatus()
            mBinding.rvRefreshLy.gone()
            mBinding.clRoot.setOnTouchListener { view, motionEvent ->
                return@setOnTouchListener true
            }
        }
    }

    /**
     * 检查空页面
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showEmptyStatus() {
        // Base-class status switch, done before the overlay view is swapped.
        changeStatusViewToEmpty()
        //移除原先的view
        try {
            // findViewWithTag returns the first match, so exactly one earlier "Empty" view is
            // removed per call.
            val divView = mBinding.clRoot.findViewWithTag<View>("Empty")
            mBinding.clRoot.removeView(divView)
        } catch (e: Throwable) {
        }
        // 展开空页面
        emptyView?.tag = "Empty"
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Consuming the touch stops it from reaching the grid underneath the overlay.
        emptyView?.setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener true
        }
        try {
            // The big layout is forced visible; its button asks for the create dialog through the
            // bus.
            val mJoView = emptyView?.findViewById<ConstraintLayout>(R.id.fragment_empty_big)
            mJoView?.visible()
            val btnContinue = mJoView?.findViewById<RTextView>(R.id.big_empty_btn)
            btnContinue?.setOnClickListener {
                // Posts true to SHOW_CREATE_DIALOG_AND_ROTATION for an observer outside this
                // fragment.
                LiveEventBus.get("SHOW_CREATE_DIALOG_AND_ROTATION", Boolean::class.java).post(true)
            }
            if (ModelContent.selectMode) {
                // In select mode the create button is hidden.
                btnContinue?.gone()
            }
        } catch (e: Throwable) {
        }


        emptySmallView?.tag = "Empty"
        val paramsSmall = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        emptySmallView?.setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener true
        }
        // The big variant is used when expanded or selecting, otherwise the small one; both fill
        // the parent.
        if (ModelContent.open || ModelContent.selectMode) {
            mBinding.clRoot.addView(emptyView, params)
        } else {
            mBinding.clRoot.addView(emptySmallView, paramsSmall)
        }
    }


    /**
     *  展示错误页面
     */
    fun showNetErrorStatus() {
        // Any exception from addView, such as a null view or one that already has a parent, is
        // swallowed by runCatching.
        runCatching {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mBinding.clRoot.addView(netErrorView, params)
        }
    }

    /**
     * 展示加载的动画
     */
    fun showLoadingView() {
        try {
            val loadView = mBinding.clRoot.findViewWithTag<View>("Loading")
            mBinding.clRoot.removeView(loadView)
            // 展示加载动画
            val loadingLottie = LottieAnimationView(requireActivity())
            loadingLottie.setAnimation("listloading.json")
            loadingLottie.loop(true)
            loadingLottie.playAnimation()
            loadingLottie.tag = "Loading"
            loadingLottie.scaleType = ImageView.ScaleType.FIT_XY
            // The view is added first; the layoutParams assigned below then replace the defaults
            // addView gave it.
            mBinding.clRoot.addView(loadingLottie)


            // Example: a 1080px-wide screen at density 3 gives 1080 − 90 = 990px of width.
            val params = ConstraintLayout.LayoutParams(
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f), ScreenUtils.getScreenHeight()
            )
            params.topMargin = SizeUtils.dp2px(20f)
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            loadingLottie.layoutParams = params
        } catch (e: Throwable) {
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The loading overlay is shown again; the load started in onResume removes it.
        showLoadingView()
    }

    override fun onResume() {
        super.onResume()
        // Inflated without a parent, so each view is attached later through addView with explicit
        // params.
        emptyView = layoutInflater.inflate(R.layout.fragments_empty, null, false)
        emptySmallView = layoutInflater.inflate(R.layout.fragment_empty_small, null, false)
        netErrorView = layoutInflater.inflate(R.layout.fragments_neterror, null, false)
        // 开始执行查询
        loadDataFromLocalDB()
    }

    /**
     * 删除item
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteItem(position: Int, dataItem: DraftItem) {
        val mergedList = arrayListOf<DraftItem>(dataItem)

        // 拍照草稿：普通、feature、3dgs
        val localPhotoParams = mergedList.filter { item ->
            item.type in listOf(0, 4, 5)
        }.mapNotNull { it.localPhotoParams }
        // The photo-draft delete runs here through the helper and is not one of the joined jobs.
        ModelDealHelperNew.deleteUserSelectedDraftList(localPhotoParams)

        val photoVideoDrafts = mergedList.filter { item ->
            item.type == 3
        }.mapNotNull { it.photoVideoDraft }
        val photoVideoJob = ioScope.launch {
            // 删除数据库中的草稿
            photoVideoDrafts.forEach {
                AppDatabase.getOrCreateDatabase().getPhotoVideoDraftDao().delete(it)
            }
        }

        val featurelessObjectDrafts = mergedList.filter { item ->
            item.type == 1
        }.mapNotNull { it.featurelessDraft }
        val featurelessJob = ioScope.launch {
            // 删除数据库中的草稿
            featurelessObjectDrafts.forEach {
                AppDatabase.getOrCreateDatabase().getFeaturelessObjectDraftDao().delete(it)
            }
        }

        val t3dgsItems = mergedList.filter { item ->
            item.type == 2
        }
        val t3dgsDrafts = t3dgsItems.mapNotNull { it.t3dgsDraft }
        Log.i(TAG, "deleteItem: 删除 临时3dgs数量:${t3dgsItems.size},3dgs数量:${t3dgsDrafts.size}")
        val t3dgsJob = ioScope.launch {
            // 删除数据库中的草稿
            t3dgsDrafts.forEach {
                AppDatabase.getOrCreateDatabase().getT3dgsDraftDao().delete(it)
            }
        }

        val videoEntityItems = mergedList.filter { item ->
            item.type == 6
        }
        Log.i(TAG, "deleteItem: 删除videoEntity的数量:${videoEntityItems.size}")
        val videoEntityList = videoEntityItems.mapNotNull { it.videoEntity }
        val videoEntityJob = ioScope.launch {
            videoEntityList.forEach {
                AppDatabase.getOrCreateDatabase().getVideoEntityDao().delete(it)
            }
        }

        try {
            // Removes the item from dataList in place and hands that same list to the adapter; on
            // any exception the adapter is cleared instead.
            dataList.removeAll(mergedList)
            adapter.setNewInstance(dataList)
            adapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            adapter.setNewInstance(null)
        }
        adapter.notifyDataSetChanged()
        // Always returns to normal mode after a single delete.
        changeToNormalMode()
        checkIfEmpty()
        countListener?.onCountChanged(adapter.getSelectedList().size)

        // 查询数据库数据，重新刷新
        ioScope.launch {
            // Waiting for every delete job ensures that the reload does not read rows that are
            // still being deleted.
            photoVideoJob.join()
            featurelessJob.join()
            t3dgsJob.join()
            videoEntityJob.join()
            // loadDataFromLocalDB starts another coroutine, so the notify below may run before the
            // reloaded list is set.
            loadDataFromLocalDB(false)
            mainScope.launch {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 判断只有一条数据的时候删除，文案需要改变
     */
    private fun isOnlyOneItem(): Boolean {
        // Counts adapter.itemCount; for example, a single remaining draft gives true and switches
        // deleteData to the one-item text.
        return adapter.itemCount == 1
    }

    /**
     * 加载数据
     */
    fun loadDataFromLocalDB(showWholeListLoadingView: Boolean = false) {
        ioScope.launch {
            // 查询所有的ainerf草稿
            val getAllContainerDrafts = AppDatabase.getOrCreateDatabase().getFeaturelessObjectDraftDao().getAll()

            Log.i(TAG, "查询到的ainerf草稿数量:${getAllContainerDrafts?.size}")

            //查询所有的t3dgs草稿
            val getAllT3dgsDrafts = AppDatabase.getOrCreateDatabase().getT3dgsDraftDao().getAll()

            Log.i(TAG, "查询到的t3dgs草稿数量:${getAllT3dgsDrafts.size}")

            //查询当前用户拍照的草稿
            val getAllPhotoDrafts = ModelDealHelperNew.queryUserCurrentDraftList(UserInfoHelper.getUserInfo().email)
            Log.i(TAG, "查询到的拍照的草稿数量:${getAllPhotoDrafts.size}}")

            //查询所有的photoVideo,
            val getAllPhotoVideoDrafts = AppDatabase.getOrCreateDatabase().getPhotoVideoDraftDao().getAll()
            Log.i(TAG, "查询到的photoVideo草稿数量:${getAllPhotoVideoDrafts.size}")

            //查询所有的videoEntity
            val getAllVideoDrafts = AppDatabase.getOrCreateDatabase().getVideoEntityDao().getAll()
            Log.i(TAG, "查询到的videoEntity草稿数量:${getAllVideoDrafts?.size}")

            val beanList = mutableListOf<DraftItem>()

            getAllContainerDrafts?.forEach {
                val bean = DraftItem()
                bean.type = 1
                bean.featurelessDraft = it
                // currentStatus "2" or "3" drops the draft; any other value, including null, keeps
                // it.
                if (TextUtils.equals("2", it.currentStatus) || TextUtils.equals("3", it.currentStatus)) {
                } else {
                    beanList.add(bean)
                }
            }
            getAllT3dgsDrafts.forEach {
                val bean = DraftItem()
                bean.type = 2
                bean.t3dgsDraft = it
                if (TextUtils.equals("2", it.currentStatus) || TextUtils.equals("3", it.currentStatus)) {

                } else {
                    beanList.add(bean)
                }
            }

            getAllPhotoVideoDrafts.forEach {
                val bean = DraftItem()
                bean.type = 3
                bean.photoVideoDraft = it
                if (TextUtils.equals("2", it.currentStatus) || TextUtils.equals("3", it.currentStatus)) {

                } else {
                    beanList.add(bean)
                }
            }

            // Video entities are kept only when currentStatus equals CURRENT_STATUS_DRAFT, the
            // reverse of the exclusion rule used for the other types.
            getAllVideoDrafts?.forEach {
                val bean = DraftItem()
                bean.type = 6
                bean.videoEntity = it
                if (it.currentStatus == VideoEntity.CURRENT_STATUS_DRAFT) {
                    beanList.add(bean)
                }
            }

            // An exception inside this loop stops the remaining photo drafts but keeps the ones
            // already added.
            try {
                getAllPhotoDrafts.forEach {
                    val bean = DraftItem()
                    // Type comes from the prefix of two: "3dgs_x" gives 5, "feature_x" gives 4,
                    // and anything else, including null, gives 0.
                    bean.type = if (it.two?.startsWith("feature") == true) {
                        4
                    } else if (it.two?.startsWith("3dgs") == true) {
                        5
                    } else {
                        0
                    }
                    bean.localPhotoParams = it
                    beanList.add(bean)
                }
                Log.i(
                    TAG, "所有草稿数:${(getAllContainerDrafts?.size ?: 0) + getAllT3dgsDrafts.size + getAllPhotoVideoDrafts.size + (getAllVideoDrafts?.size ?: 0) + getAllPhotoDrafts.size},beanList:${beanList.size}"
                )
            } catch (e: Throwable) {
            }

            // Every backing entity and its createTime must be non-null; this !! is outside any
            // try, so one null ends the coroutine before the list reaches the UI.
            beanList.forEach {
                when (it.type) {
                    0, 4, 5 -> {
                        it.createTime = it.localPhotoParams?.createTime!!
                    }

                    1 -> {
                        it.createTime = it.featurelessDraft?.createTime!!
                    }

                    2 -> {
                        it.createTime = it.t3dgsDraft?.createTime!!
                    }

                    3 -> {
                        it.createTime = it.photoVideoDraft?.createTime!!
                    }

                    6 -> {
                        it.createTime = it.videoEntity?.createTime!!
                    }
                }
            }
            // sortedByDescending is stable, so entries with equal times keep their insertion
            // order: featureless, t3dgs, photoVideo, video, photo.
            val sortedList = beanList
                .sortedByDescending { it.createTime }.toMutableList()

            mainScope.launch {
                // 刷新列表数据
                dataList = sortedList
                adapter.setNewInstance(dataList)
                runCatching {
                    // Removes one loading and one empty overlay and clears the touch blocker;
                    // checkIfEmpty may add the empty overlay back.
                    val loadView = mBinding.clRoot.findViewWithTag<View>("Loading")
                    mBinding.clRoot.removeView(loadView)
                    mBinding.clRoot.removeView(mBinding.clRoot.findViewWithTag<View>("Empty"))
                    mBinding.clRoot.setOnTouchListener(null)
                }
                if (showWholeListLoadingView) {
                    mBinding.rvLoadingAnim.gone()
                    mBinding.rvLoadBtn.visible()
                }
                checkIfEmpty()
            }

            // Posted from the IO coroutine without waiting for the mainScope block above, so
            // receivers may get it before the adapter holds the new list.
            LiveEventBus.get("EVENT_MULTIPLE_SELECT_DRAFT", Boolean::class.java).post(true)
        }

    }

    /**
     * 保存item
     */
    fun saveItem(position: Int, dataItem: DraftItem) {
        // Chooses the save routine by type code; unknown types fall back to saveImages.
        when (dataItem.type) {
            0, 4, 5 -> {
                saveImages(position, dataItem)
            }

            1 -> {
                saveAiNerf(position, dataItem)
            }

            2 -> {
                save3dgs(position, dataItem)
            }

            3 -> {
                savePhotoVideo(position, dataItem)
            }
            6 -> {
                saveVideoEntity(position, dataItem)
            }
            else -> {
                saveImages(position, dataItem)
            }
        }
    }

    /**
     * Guest users are sent to registration instead. showProgressDialog and dismissProgressDialog
     * here run back to back; the dialog that stays up is the one saveLocalPhotos queues with post,
     * and nothing in this method closes it afterwards.
     */
    fun saveImages(
        position: Int, dataItem: DraftItem
    ) {
        Log.i(TAG, "saveImages: 保存图片:${GsonUtils.toJson(dataItem)}")
        val photoParams = dataItem.localPhotoParams
        // 保存的，需要登录
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.SaveToPhotos.name)
            return
        }
        // 保存到手机中
        showProgressDialog()
        // A null localPhotoParams skips the save but still shows and dismisses the dialog.
        photoParams?.let { photoParam ->
            saveLocalPhotos(photoParam)
        }
        dismissProgressDialog()
    }

    fun saveLocalPhotos(photoParam: LocalPhotoParamsEntity) {
        // Posted, so it runs after the caller's dismissProgressDialog and the dialog ends up
        // shown.
        post { showProgressDialog() }
        SensorsHelper.eventSavePhotosClick()
        ioScope.launch {
            // 保存完成后关闭加载框
            SavePhotos(photoParam, this@FragmentDraft).save()
        }
    }

    /**
     * Guests go to registration. Otherwise the featureless video is saved through VideoAlbumSaver;
     * its success and failure callbacks switch to mainScope for the toasts. Only an exception
     * thrown by save dismisses the progress dialog here.
     */
    fun saveAiNerf(position: Int, dataItem: DraftItem) {
        Log.i(TAG, "saveAiNerf: 保存ainerf :${GsonUtils.toJson(dataItem)}")
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.SaveToPhotos.name)
            return
        }
        ioScope.launch {
            post { showProgressDialog() }
            runCatching {
                // A null draft or path becomes the text "null" before it reaches VideoAlbumSaver.
                VideoAlbumSaver().save(mContext, dataItem.featurelessDraft?.videoPath.toString(), {
                    mainScope.launch {
                        saveAiNerfSavedToast()
                    }
                }, {
                    mainScope.launch {
                        saveAiNerfFailedToast()
                    }
                })
            }.onFailure {
                post {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Same flow as saveAiNerf, using the t3dgs draft's video path and the 3dgs toasts.
     */
    fun save3dgs(
        position: Int,
        dataItem: DraftItem
    ) {
        Log.i(TAG, "save3dgs: 保存3dgs:${GsonUtils.toJson(dataItem)}")
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.SaveToPhotos.name)
            return
        }
        ioScope.launch {
            post { showProgressDialog() }
            runCatching {
                VideoAlbumSaver().save(mContext, dataItem.t3dgsDraft?.videoPath.toString(), {
                    mainScope.launch {
                        save3dgsSavedToast()
                    }
                }, {
                    mainScope.launch {
                        save3dgsFailedToast()
                    }
                })
            }.onFailure {
                post {
                    dismissProgressDialog()
                }
            }
        }

    }

    /**
     * Same flow as saveAiNerf, using photoVideoDraft's video path and the photo-video toasts.
     */
    fun savePhotoVideo(
        position: Int,
        dataItem: DraftItem
    ) {
        Log.i(TAG, "saveAiNerf: 保存ainerf :${GsonUtils.toJson(dataItem)}")
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.SaveToPhotos.name)
            return
        }
        ioScope.launch {
            post { showProgressDialog() }
            runCatching {
                VideoAlbumSaver().save(mContext, dataItem.photoVideoDraft?.videoPath.toString(), {
                    mainScope.launch {
                        savePhotoVideoSavedToast()
                    }
                }, {
                    mainScope.launch {
                        savePhotoVideoFailedToast()
                    }
                })
            }.onFailure {
                post {
                    dismissProgressDialog()
                }
            }
        }
    }


    /**
     * Same flow with the stored VideoEntity's path; the results are handled by SaveVideoSucceeded
     * and SaveVideoFailed with this fragment passed in.
     */
    fun saveVideoEntity(
        position: Int,
        dataItem: DraftItem
    ) {
        Log.i(TAG, "saveVideoEntity: 保存videoEntity:${GsonUtils.toJson(dataItem)}")
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.SaveToPhotos.name)
            return
        }
        ioScope.launch {
            post { showProgressDialog() }
            runCatching {
                VideoAlbumSaver().save(mContext, dataItem.videoEntity?.videoPath.toString(), {
                    mainScope.launch {
                        SaveVideoSucceeded(this@FragmentDraft).save()
                    }
                }, {
                    mainScope.launch {
                        SaveVideoFailed(this@FragmentDraft).save()
                    }
                })
            }.onFailure {
                // Only a thrown exception reaches this dismiss; the success and failure paths go
                // through the callbacks above instead.
                post {
                    dismissProgressDialog()
                }
            }
        }
    }
}
