/*
 * Shows the device's local photos in a five-column grid where the user picks images by tapping or
 * by long-press dragging, then turns the picks into a new local model and opens the upload page.
 * Picks are stored in the shared SelectedManager, which also remembers the current album folder;
 * the adapter is redrawn after each change. Confirming goes through a size check and an EXIF
 * consistency check, then BigImageDealHelper compresses the files into the model's folder and
 * reports back through callbacks. Separately, poster tips are fetched, merged into the Room
 * database by image path, and any not yet on disk are handed to a download manager.
 */
package com.belnovik.libcore.imgchoose

import android.content.Context
import android.os.SystemClock
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.databinding.PsActivityContainerBinding
import com.belnovik.libcore.helper.BigImageDealHelper
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.config.AppConfig
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.google.gson.Gson
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.imgchoose.adapter.PicAdapterNew
import com.belnovik.libcore.imgchoose.config.PictureMimeType
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import com.belnovik.libcore.imgchoose.dialog.AlbumListPopWindow
import com.belnovik.libcore.imgchoose.entity.LocalMedia
import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder
import com.belnovik.libcore.imgchoose.loader.IBridgeMediaLoader
import com.belnovik.libcore.imgchoose.loader.LocalMediaLoader
import com.belnovik.libcore.imgchoose.utils.AnimUtils
import com.belnovik.libcore.imgchoose.utils.DoubleUtils
import com.belnovik.libcore.imgchoose.utils.PictureThreadUtils
import com.belnovik.libcore.imgchoose.utils.SelectedManager
import com.belnovik.libcore.imgchoose.widget.SlideSelectTouchListener
import com.belnovik.libcore.imgchoose.widget.SlideSelectionHandler
import com.belnovik.libcore.imgchoose.widget.TitleBarNew
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.PhotoAttrsUtil
import com.belnovik.libcore.util.PosterUtil
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.LocalCompressLoadingDialog
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils

class PictureSelectorSupporterActivity : KiriBaseBindingCompactActivity<PsActivityContainerBinding>() {

    override val layoutResourceId: Int
        get() = R.layout.ps_activity_container

    override val enableMultiLayoutStatus: Boolean
        get() = false

    /**
     * Created on first use, which is when initViewAfterInflateLayout starts loading every album;
     * the results arrive in handleAllAlbumData.
     */
    private val mLoader: IBridgeMediaLoader by lazy {
        LocalMediaLoader(this)
    }

    private val mAdapter: PicAdapterNew by lazy {
        PicAdapterNew()
    }

    /**
     * Built lazily so the popup is created only once initAlbumListPopWindow or the title bar first
     * touches it.
     */
    private val albumListPopWindow: AlbumListPopWindow by lazy {
        AlbumListPopWindow.buildPopWindow(this)
    }

    /**
     * Assigned in addDownloadListener, which runs only after the poster sync finishes; reading it
     * before then throws.
     */
    private lateinit var downloadManager: DownloadUploadTipsManager
    var modelUploadDialog: ModelUploadDialog? = null
    override fun initDataAfterInflateLayout() {
        // Closes this page when the upload page reports success, so going back from there does not
        // return to a stale selection.
        LiveEventBus
            .get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                //上传成功，关闭当前页面
                finishCurrentActivity()
            }

        checkDownloadUploadTips()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, not only the first, so listeners get the flag each time the page
        // comes back to the foreground.
        LiveEventBus.get("EVENT_IS_TO_SEARCHACTIVITY", Boolean::class.java).post(true)
    }

    override fun initViewAfterInflateLayout() {
        initAlbumListPopWindow()
        initTitleBar()
        mBinding.psCompleteSelect.setSelectedChange()
        // Taps within one second of each other are dropped, so one confirm cannot start two
        // compress jobs for the same picks.
        ClickUtils.applyGlobalDebouncing(mBinding.psCompleteSelect, 1000L) {
            dispatchTransformResult()
        }

        mBinding.recycler.setBackgroundColor(getColor(R.color.color_rv_bg))
        // The check stops a second spacing decoration from stacking on the first if this setup
        // runs again on the same RecyclerView.
        if (mBinding.recycler.itemDecorationCount == 0) {
            mBinding.recycler.addItemDecoration(
                GridSpacingItemDecoration(
                    5,
                    SizeUtils.dp2px(2f),
                    false
                )
            )
        }
        mBinding.recycler.layoutManager = GridLayoutManager(this, 5)
        (mBinding.recycler.itemAnimator)?.addDuration = 0
        (mBinding.recycler.itemAnimator)?.changeDuration = 0
        (mBinding.recycler.itemAnimator)?.moveDuration = 0
        (mBinding.recycler.itemAnimator)?.removeDuration = 0
        (mBinding.recycler.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        mBinding.recycler.setHasFixedSize(true)
        mBinding.recycler.adapter = mAdapter

        mAdapter.setOnImageItemClickListener(object : PicAdapterNew.OnImageItemClickListener {
            // The adapter receives confirmSelect's code: -1 when the 200 limit blocks a new pick,
            // 1 for a removal, 0 for an addition.
            override fun onSelected(selectedView: View, position: Int, media: LocalMedia): Int {
                return confirmSelect(media, selectedView.isSelected)
            }

            override fun onItemClick(selectedView: View, position: Int, media: LocalMedia) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return
                }
                onStartPreview(position)
            }

            // A long press buzzes for 50 ms and starts drag selection at the pressed cell; the
            // slide handler below then toggles each cell the finger crosses.
            override fun onItemLongClick(itemView: View, position: Int) {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(50)
                mDragSelectTouchListener.startSlideSelection(position)
            }
        })
        mBinding.recycler.addOnItemTouchListener(mDragSelectTouchListener)

        mLoader.loadAllAlbum { albumList ->
            handleAllAlbumData(albumList)
        }
    }

    override fun initToolbar() {
        ImmersionBar.with(this)
            .statusBarColorInt(getColor(R.color.color_title_bar_bg))
            .transparentStatusBar()
            .titleBar(mBinding.viewTop)
            .statusBarDarkFont(
                !MKDarkModeUtils.isDarkMode(
                    this
                )
            )
            .init()
    }

    /**
     * Lazy so that it reads slideSelectionHandler only after that property, declared below, has
     * been set during construction.
     */
    private val mDragSelectTouchListener: SlideSelectTouchListener by lazy {
        SlideSelectTouchListener().apply {
            setRecyclerViewHeaderCount(0)
            withSelectListener(slideSelectionHandler)
        }
    }


    /**
     * Filled by the selection getter below from the positions of the current picks; the handler
     * uses it as its starting set.
     */
    private val selectedPosition = HashSet<Int>()

    private val slideSelectionHandler = SlideSelectionHandler(object : SlideSelectionHandler.ISelectionHandler {
        override val selection: HashSet<Int>
            get() {
                // Copies the grid position of every item in SelectedManager into selectedPosition
                // before returning it.
                val size: Int = SelectedManager.getSelectCount()
                for (i in 0 until size) {
                    val result: LocalMedia = SelectedManager.getSelectedResult()[i]
                    selectedPosition.add(result.position)
                }
                return selectedPosition
            }

        // Only data[start] is toggled on each call. An item that is already picked goes through
        // confirmSelect as a removal, any other as an addition, just as a tap would.
        override fun changeSelection(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean) {
            val data = mAdapter.data
            val currentSize = data.size
            if (currentSize != 0 && start <= currentSize) {
                val currentLocalMedia: LocalMedia = data[start]
                // 模拟点击
                val selectResultCode = if (SelectedManager.getSelectedResult().contains(currentLocalMedia)) {
                    confirmSelect(currentLocalMedia, true)
                } else {
                    confirmSelect(currentLocalMedia, false)
                }
                // 设置选择模式
                mDragSelectTouchListener.setActive(selectResultCode != -1)
            }
        }
    })

    /**
     * isSelected is the item's current state, not the wanted one: true removes it, false adds it.
     * An added item is numbered by its place in the list, so the third pick gets 3.
     */
    fun confirmSelect(currentMedia: LocalMedia, isSelected: Boolean): Int {

        val result = isCheckSelectValidity(isSelected)

        //已经满足了选中数量，不允许再增加了
        if (result != 200) return -1

        val selectResult = SelectedManager.getSelectedResult()
        val resultCode = if (isSelected) {
            //已经有选中项，删除选中
            selectResult.remove(currentMedia)
            1
        } else {
            selectResult.add(currentMedia)
            currentMedia.setNum(selectResult.size)
            0
        }
        // Turns the code into the add flag: an add gives 0 xor 1 = 1, so true; a removal gives 1
        // xor 1 = 0, so false.
        val isAdd = resultCode xor 1 != 0
        onSelectedChange(isAdd, currentMedia)
        return resultCode
    }


    /**
     * @param isSelected
     * @return -1 未选中且已达到最多选择数量
     * 200 选中数量没超过限制，可以增加新选中
     */
    protected fun isCheckSelectValidity(isSelected: Boolean): Int {
        // Only additions are limited. With 200 items already picked an addition gets -1; every
        // removal and every other addition gets 200.
        return if (!isSelected) {
            //没有选中项让选择
            //达到最多选择数量时不允许再选
            if (SelectedManager.getSelectedResult().size >= 200) {
                return -1
            }
            200
        } else {
            200
        }
    }

    /**
     * True means the picks are images and fewer than 20 of them, the case in which confirming must
     * do nothing.
     */
    private fun checkCompleteSelectLimit(): Boolean {
        val resultMimeType: String = SelectedManager.getTopResultMimeType()
        val isCompleteView =
            (PictureMimeType.isHasImage(resultMimeType)
                    && SelectedManager.getSelectCount() < 20)

        return isCompleteView
    }

    /**
     * 检查所选图片属性是否一致，一致则直接处理，否则先提示用户
     */
    protected fun dispatchTransformResult() {
        // For example, with 12 images picked this returns at once and no dialog or compress job
        // starts.
        if (checkCompleteSelectLimit()) {
            return
        }

        val resultList = SelectedManager.getSelectedResult()
        // Working on a copy keeps the list handed to compression fixed, even if SelectedManager
        // changes while the dialog is open.
        val result = ArrayList<LocalMedia>(resultList)
        //检查图片属性，主要是焦距和数码变焦两个信息
        if (checkImageInfo(result)) {
            //如果图片属性完全一致,直接开始进行图片转换
            tryDealImage(result)
        } else {
            //如果图片属性有差异，直接提示用户
            val dialog = CommonHintDialog(this)
            val title = getString(R.string.dialog_hint_chose_tips)
            val cancelTxt = getString(R.string.dialog_hint_chose_tips_reselect)
            val okTxt = getString(R.string.dialog_hint_chose_tips_uploadanyway)
            dialog.show(
                title = title,
                cancelText = cancelTxt,
                actionCancel = {
                    this.dismissProgressDialog()
                },
                confirmText = okTxt
            ) {
                tryDealImage(result)
            }
        }
    }

    /**
     * Each photo is compared with the first one in the list, since last is set only once. Any
     * difference in digital zoom, 35 mm focal length or focal length makes the result false. An
     * empty or one-item list gives true. The loop never stops early, so every photo's values are
     * logged.
     */
    private fun checkImageInfo(result: ArrayList<LocalMedia>): Boolean {
        var ret = true
        var last: PhotoAttrsUtil.PictureAttrs? = null
        for (r in result) {
            val atts = PhotoAttrsUtil.getPhotoAttrs(r.realPath)
            if (last == null) {
                last = atts
            } else {
                if (!TextUtils.equals(atts.digitalZoom, last.digitalZoom)) {
                    ret = false
                }
                if (!TextUtils.equals(atts.focalLength35mm, last.focalLength35mm)) {
                    ret = false
                }
                if (!TextUtils.equals(atts.focalLength, last.focalLength)) {
                    ret = false
                }
            }
            Log.i(TAG, "checkImageInfo Photoatt 焦距: " + atts.focalLength + ",数码变焦:" + atts.digitalZoom + ",35mm:" + atts.focalLength35mm)
        }
        Log.i(TAG, "checkImageInfo: 最终结果是否一致:$ret")
        return ret
    }

    /**
     * A model entry is created before compression starts. Every path that does not lead to the
     * upload page, whether the user cancels, too few files come back or an error occurs, deletes
     * that entry again.
     */
    private fun tryDealImage(result: ArrayList<LocalMedia>) {
        val email = UserInfoHelper.getUserInfo().email

        //新建本地模型仓库
        val startNewModelFromLocal = ModelDealHelperNew.startNewModelFromLocal(email)
        val localSaveFolder = startNewModelFromLocal.localSaveFolder.toString()

        // Cancelling stops the running helper and deletes the half-built model. The lambda returns
        // true to the dialog.
        val loadingDialog = LocalCompressLoadingDialog(mContext) {
            bigImageDealHelper?.cancel()
            ModelDealHelperNew.modelDelete(startNewModelFromLocal)
            true
        }

        val paths = ArrayList<String>()
        for (r in result) {
            paths.add(r.realPath)
        }

        val compressListener = object : BigImageDealHelper.CompressListener {
            override fun startDeal() {
                post {
                    loadingDialog.show()
                }
            }

            override fun processing(currentIndex: Int, taskSize: Int) {
                // Percentage of files done, rounded down: 3 of 40 gives 0.075 × 100 = 7.5, which
                // becomes 7.
                val progress = (1.0f * currentIndex / taskSize * 1.0f * 100).toInt()
                post {
                    loadingDialog.setProgress(currentIndex, taskSize, progress)
                }
            }

            override fun success(result: ArrayList<String>) {
                post {
                    loadingDialog.dismiss()
                    // Needs at least 20 processed files, the same count the confirm button
                    // requires. If some inputs failed and only 19 came back, the model is dropped
                    // and the user sees an error.
                    if (result.size < 20) {
                        //直接界面提示解析失败
                        getString(R.string.pic_select_progress_error_while_preparing).toastLong()
                        //清除当前模型
                        ModelDealHelperNew.modelDelete(startNewModelFromLocal)
                        return@post
                    }
                    // The result paths are stored as JSON in the model, and the MD5 map is built
                    // from that list before the model is saved.
                    startNewModelFromLocal.fileList = Gson().toJson(result)
                    startNewModelFromLocal.convertFileListToFileMD5Map()
                    ModelDealHelperNew.updateModelInfo(startNewModelFromLocal)
                    // The upload page takes the model from ModelContent and the source (the one the
                    // create chooser picked) from the photo params
                    ModelContent.localPhotoParams = startNewModelFromLocal
                    // The source chosen by the caller travels in the intent. Without the extra it
                    // falls back to the local-photo source, and the same value is written to
                    // AppConfig and to the upload parameters.
                    val chosenSource = intent.getStringExtra("KEY_SOURCE") ?: "PHOTO_LOCAL_PHOTO"
                    AppConfig.source = chosenSource
                    //跳转到上传页面
                    RouterModuleModel.naviToUploadPhotoImgActivity(this@PictureSelectorSupporterActivity, TakePhotoParams().apply {
                        this.localSaveFolder = localSaveFolder
                        source = chosenSource
                        uploadType = ModelContent.task_UploadType_Local
                    })
                }
            }

            override fun error() {
                post {
                    loadingDialog.dismiss()
                    getString(R.string.pic_select_progress_error_while_preparing).toastLong()
                    //清除当前模型
                    ModelDealHelperNew.modelDelete(startNewModelFromLocal)
                }
            }
        }

        // Kept in a field so the loading dialog's cancel action, defined above, can stop this same
        // helper.
        bigImageDealHelper = BigImageDealHelper(
            paths,
            localSaveFolder,
            compressListener
        )
        bigImageDealHelper!!.start()
    }

    private var bigImageDealHelper: BigImageDealHelper? = null

    /**
     * SelectedManager outlives the activity, so the current folder and the picks are cleared here.
     * Otherwise the next time the page opens, handleAllAlbumData would reuse the old folder and
     * old picks would still be marked.
     */
    override fun onDestroy() {
        super.onDestroy()
        PictureThreadUtils.cancel(PictureThreadUtils.getIoPool())
        SelectedManager.setCurrentLocalMediaFolder(null)
        SelectedManager.clearSelectResult()
    }

    /**
     * Updates the confirm button, then either redraws the whole grid or only the changed cell, as
     * checkNotifyStrategy decides.
     */
    fun onSelectedChange(isAddRemove: Boolean, currentMedia: LocalMedia) {
        mBinding.psCompleteSelect.setSelectedChange()
        val isNotifyStrategy = checkNotifyStrategy(isAddRemove)
        if (isNotifyStrategy) {
            mAdapter.notifyItemRangeChanged(
                0,
                mAdapter.itemCount
            )
        } else {
            mAdapter.notifyItemChanged(currentMedia.position)
        }
    }

    /**
     * 根据结果回调判断更新哪些
     *
     * @param isAddRemove
     * @return
     */
    private fun checkNotifyStrategy(isAddRemove: Boolean): Boolean {
        // The whole grid is redrawn only when the count reaches 0, reaches 1 after an add, reaches
        // 200, or drops to 199 after a removal. For example, removing one of 200 picks leaves 199
        // and redraws all cells; going from 5 to 6 redraws one.
        val isCheckNotify = (SelectedManager.getSelectCount() == 0 || isAddRemove && SelectedManager.getSelectCount() == 1
                || SelectedManager.getSelectCount() == 200
                || !isAddRemove && SelectedManager.getSelectCount() == 199)

        return isCheckNotify
    }


    /**
     * uptimeMillis of the last title tap that did not scroll; two taps closer than 500 ms scroll
     * the grid to the top.
     */
    private var intervalClickTime: Long = 0

    /**
     * 标题栏事件
     */
    private fun initTitleBar() {
        mBinding.titleBar.setOnTitleBarListener(object : TitleBarNew.TitleBarListener() {
            override fun onTitleClick() {
                val interval_time: Int = 500

                val uptimeMillis = SystemClock.uptimeMillis()
                val isDouble = uptimeMillis - intervalClickTime < interval_time
                if (isDouble
                    && mAdapter.itemCount > 0
                ) {
                    mBinding.recycler.scrollToPosition(0)
                } else {
                    intervalClickTime = SystemClock.uptimeMillis()
                }
            }

            override fun onBackClick() {
                // Back first closes an open album list and leaves the page only when no list is
                // showing.
                if (albumListPopWindow.isShowing) {
                    albumListPopWindow.dismiss()
                } else {
                    this@PictureSelectorSupporterActivity.onBackPressed()
                }
            }

            override fun onAlbumClick(view: View) {
                albumListPopWindow.showAsDropDown(view)
            }
        })
    }

    private fun initAlbumListPopWindow() {
        albumListPopWindow.setOnPopupWindowStatusListener(object :
            AlbumListPopWindow.OnPopupWindowStatusListener {
            override fun onShowPopupWindow() {
                AnimUtils.rotateArrow(mBinding.titleBar.getImageArrow(), true)
            }

            override fun onDismissPopupWindow() {
                AnimUtils.rotateArrow(mBinding.titleBar.getImageArrow(), false)
            }
        })
        // The grid is rebuilt only when the picked folder's bucket id differs from the current
        // one; picking the same album again just closes the popup and keeps the scroll position.
        albumListPopWindow.setOnIBridgeAlbumWidget { position, folder ->
            mBinding.titleBar.setTitle(folder.getFolderName())

            val data = folder.getData()
            val lastFolder: LocalMediaFolder = SelectedManager.getCurrentLocalMediaFolder()
            val isChangeAdapter = folder.getBucketId() != lastFolder.getBucketId()
            if (isChangeAdapter) {
                setAdapterData(data)
                mBinding.recycler.smoothScrollToPosition(0)
            }

            // Stored even when unchanged, so SelectedManager always holds the folder currently
            // shown.
            SelectedManager.setCurrentLocalMediaFolder(folder)
            albumListPopWindow.dismiss()
            mDragSelectTouchListener.setRecyclerViewHeaderCount(0)
        }
    }

    /**
     * Opens the folder SelectedManager already holds, if any, and otherwise the first folder
     * returned, which it also stores. An empty result shows the empty-state view and binds
     * nothing.
     */
    private fun handleAllAlbumData(result: List<LocalMediaFolder>) {
        if (result.isNotEmpty()) {
            val localFolder: LocalMediaFolder

            if (SelectedManager.getCurrentLocalMediaFolder() != null) {
                localFolder = SelectedManager.getCurrentLocalMediaFolder()
            } else {
                localFolder = result[0]
                SelectedManager.setCurrentLocalMediaFolder(localFolder)
            }

            mBinding.titleBar.setTitle(localFolder.getFolderName())
            albumListPopWindow.bindAlbumData(result)
            val data = localFolder.getData()
            setAdapterData(data)
        } else {
            showDataNull()
        }
    }

    private fun addRecyclerAction() {

    }

    /**
     * 预览
     * @param position
     */
    private fun onStartPreview(position: Int) {
        // The preview receives only the item's available path, not the whole list, so it shows one
        // image.
        val currentAdapterData = mAdapter.getItem(position)
        val availablePath = currentAdapterData.availablePath

        ImagePreviewActivity.start(this, availablePath)
    }

    /**
     * 绑定adapter数据
     *
     * @param result
     */
    private fun setAdapterData(result: ArrayList<LocalMedia>) {
        // Posted so the adapter swap and the empty-view check happen together, after the current
        // frame.
        post {
            mAdapter.setNewInstance(result)
            if (mAdapter.isDataEmpty()) {
                showDataNull()
            } else {
                hideDataNull()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops any drag-select auto scroll that is still running when the page is no longer
        // visible.
        mDragSelectTouchListener.stopAutoScroll()
    }

    private fun showDataNull() {
        // The icon and text are set on every call, not only when the view first becomes visible.
        if (mBinding.tvDataEmpty.visibility == View.GONE) {
            mBinding.tvDataEmpty.visibility = View.VISIBLE
        }
        mBinding.tvDataEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.drawable.ps_ic_no_data, 0, 0
        )
        val tips = getString(R.string.ps_empty)
        mBinding.tvDataEmpty.text = tips
    }

    private fun hideDataNull() {
        if (mBinding.tvDataEmpty.visibility == View.VISIBLE) {
            mBinding.tvDataEmpty.visibility = View.GONE
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.ps_anim_exit)
    }

    /**
     * Fetches the poster tips, merges them into the database by image path, then starts downloads
     * for the rows still missing. A null list ends the work with no database change. The first
     * callback does nothing.
     */
    private fun checkDownloadUploadTips() {
        DataUpdateHelper.getPoster({

        }, { postList ->
            if (postList == null) return@getPoster
            Log.i(TAG, "更新成功:${JSON.toJSONString(postList)}")
            //更新成功，同步到本地数据库
            CoroutineScope(Dispatchers.IO).launch {
                //首先处理格式问题
                PosterUtil.trimIndent(postList)

                val uploadTipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
                // This snapshot is read once before any write. Two incoming tips with the same
                // imgPath that are not in the database therefore both go to the insert list.
                val allTips = uploadTipsDao.getAllTips() ?: emptyList()
                Log.i(TAG, "数据库中的所有数据${allTips.size}:${JSON.toJSONString(allTips)}")

                val batchUpdateList = ArrayList<PosterBean>()
                val batchInsertList = ArrayList<PosterBean>()

                for (newTip in postList) {
                    val find = allTips.firstOrNull {
                        it.imgPath == newTip.imgPath
                    }
                    // An empty path is stored as "", so later reads do not get null.
                    if (TextUtils.isEmpty(newTip.filePath)) {
                        newTip.filePath = ""
                    }
                    if (find == null) {
                        batchInsertList.add(newTip)
                    } else {
                        // A match keeps its database row; the new values are copied into it and
                        // the row is updated, not inserted again.
                        find.copy(newTip)
                        batchUpdateList.add(find)
                    }
                }

                if (batchUpdateList.isNotEmpty()) {
                    uploadTipsDao.updateTipList(batchUpdateList)
                }
                if (batchInsertList.isNotEmpty()) {
                    uploadTipsDao.insertTipList(batchInsertList)
                }

                // Reads the table again so the list includes the rows inserted just now, then
                // drops those already downloaded whose file still exists.
                val listPair = uploadTipsDao.getAllTips()?.toMutableList()
                listPair?.let {
                    // An exception while filtering is swallowed, and the list is passed on as it
                    // stands.
                    runCatching {
                        //将下载完毕的数据，过滤出来，后续启动下载
                        it.removeIf {
                            it.download && File(it.filePath).exists()
                        }
                    }
                    Log.i(TAG, "重新查询数据库中数据${it.size}:${JSON.toJSONString(it)}")
                    // The download manager observes LiveData tied to this activity's lifecycle, so
                    // it is created on the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        addDownloadListener(it)
                    }
                }
            }
        }, "3")
    }

    /**
     * Each value emitted by downloadedImagesCount is matched to its database row by url. A row not
     * yet marked downloaded, or one with an empty path, gets the flag and the local path. A null
     * url does nothing.
     */
    fun addDownloadListener(postList: MutableList<PosterBean>) {
        downloadManager = DownloadUploadTipsManager(this, postList)
        // Registering the manager as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        lifecycle.addObserver(downloadManager)
        downloadManager.downloadedImagesCount.observe(this) {
            CoroutineScope(Dispatchers.IO).launch {
                val uploadTipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
                val url = it?.url
                // The lookup and the update run on the IO dispatcher, because the observer itself
                // runs on the main thread.
                uploadTipsDao.query(url ?: return@launch)?.let { bean ->
                    if (!bean.download || bean.filePath.isEmpty()) {
                        bean.download = true
                        bean.filePath = it.path
                        //更新到数据库中
                        uploadTipsDao.updateTip(bean)
                    }
                }
            }
        }
    }
}
