/*
 * Shows a centered, cancelable action dialog for one model task: it shows the cover, name and
 * creation time, and handles the close, edit, delete, properties, re-upload and save-to-photos
 * actions. Before the dialog opens, an IO coroutine checks Room for a local photo record or a
 * draft that matches the task's serialize value. A main-dispatcher coroutine waits for that check
 * and then decides which rows stay visible. The action rows query the same tables again on IO and
 * pass the record they find to one of the constructor callbacks. Delete goes to the server first,
 * then clears local data and announces the removed position through LiveEventBus.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.FastApi
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.FeaturelessObjectDraft
import com.belnovik.libcore.room.bean.PhotoVideoDraft
import com.belnovik.libcore.room.bean.T3dgsDraft
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.databinding.DialogModelOperateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belnovik.libcore.base.view.KiriLoadingDialog
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.belnovik.libcore.base.ext.createTimeByLocale

/**
 * An optional callback may be null; a branch that would call a null one does nothing because of
 * the safe call. itemPosition is used only in the delete event, and isFormModelPreviewPage is only
 * forwarded to the properties screen.
 */
class ModelOperatorDialog(
    private val mContext: Context,
    private val dataItem: ModelTaskInfo,
    private val actionEdit: () -> Unit,
    private val actionReUpload: (LocalPhotoParamsEntity) -> Unit,
    private val actionReUploadPhotoVideo: ((PhotoVideoDraft) -> Unit)? = null,
    private val actionReUploadFeatureVideo: ((FeaturelessObjectDraft) -> Unit)? = null,
    private val actionSaveToPhotos: (LocalPhotoParamsEntity) -> Unit,
    private val actionSavePhotoVideo: ((PhotoVideoDraft) -> Unit)? = null,
    private val actionSaveFeatureVideo: ((FeaturelessObjectDraft) -> Unit)? = null,
    private val itemPosition: Int,
    private val isFormModelPreviewPage: Boolean = false,
) {

    private val TAG by lazy { javaClass.javaClass.kotlin.simpleName }

    /**
     * Built on first access. Reading mBinding.root here inflates the layout if that has not
     * happened yet. The dialog is cancelable and also closes on a tap outside its content.
     */
    private val mDialog: BaseDialog by lazy {
        val dialog = BaseDialog
            .Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create().apply {
                setCanceledOnTouchOutside(true)
            }
        dialog
    }

    /** 当前照片数据 */
    private var localDataInfo: LocalPhotoParamsEntity? = null
    private var featureDarft: FeaturelessObjectDraft? = null
    private var t3dgsDraft: T3dgsDraft? = null

    /**
     * Runs the Room queries. The callbacks launched from it in the action handlers also run on an
     * IO thread, so a receiver that touches views has to switch to the main thread itself.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Used only to apply row visibility after the background check has finished.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Inflated with no parent and not attached, so the root is attached only when the dialog sets
     * it as its content view.
     */
    private val mBinding: DialogModelOperateBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_model_operate, null, false)
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * View setup and listeners are done before mDialog.show(). The visibility update can still
     * arrive after the dialog is already on screen, because it waits for a database query.
     */
    fun show() {

        // Adds the navigation bar height to the bottom fake view's height so the bottom of the content sits above the
        // bar. It is skipped when the bar height is 0.
        if (BarUtils.getNavBarHeight() != 0) {
            // Example: a fake view 20 px high with a 48 px navigation bar becomes 68 px high.
            mBinding.viewBottomFakeView.layoutParams.height += BarUtils.getNavBarHeight()
        }

        // 判断订单是否可以重建
        var showReProcess = false
        // property chooses the draft table: 1 reads photo-video drafts and 2 reads
        // featureless-object drafts. A local photo record for the serialize value makes
        // reprocessing available on its own. Without one, a draft with isAgreeReprocess set is
        // required. Any other property gives a null job, so showReProcess keeps its false default.
        val reProcessJob = when (dataItem.property) {
            1 -> {
                ioScope.launch {
                    showReProcess = if(AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize) == null) {
                        val draft = AppDatabase.getOrCreateDatabase()
                            .getPhotoVideoDraftDao()
                            .queryBySerialize(dataItem.serialize)
                        // Example: there is no local record, and the draft exists with
                        // isAgreeReprocess false, so the result is false and save-to-photos is
                        // hidden below.
                        if(draft == null) {
                            false
                        } else if(draft.isAgreeReprocess) {
                            true
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                }
            }
            2 -> {
                ioScope.launch {
                    showReProcess = if(AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize) != null) {
                        true
                    } else {
                        val draft = AppDatabase.getOrCreateDatabase()
                            .getFeaturelessObjectDraftDao()
                            .querySerialize(dataItem.serialize)
                        if(draft == null) {
                            false
                        } else if(draft.isAgreeReprocess) {
                            true
                        } else {
                            false
                        }
                    }
                }
            }
            else -> null
        }

        // Views are touched here on the main dispatcher. Re-upload and its indicator are hidden in both branches,
        // while save-to-photos and its indicator are hidden only when reprocessing is not offered.
        mainScope.launch {
            // join suspends without blocking the main thread. With a null job the wait is skipped.
            reProcessJob?.join()
            if(!showReProcess) {
                mBinding.clReUpload.visibility = View.GONE
                mBinding.viewIndicatorBeforeReUpload.visibility = View.GONE
                mBinding.clSaveToPhotos.visibility = View.GONE
                mBinding.viewIndicatorBeforeSaveToPhotos.visibility = View.GONE
            } else {
                mBinding.clReUpload.visibility = View.GONE
                mBinding.viewIndicatorBeforeReUpload.visibility = View.GONE
            }
        }

        // The no-op listener makes cvContent clickable. If clRootView encloses it, taps on the
        // content are consumed here and do not trigger the dismiss handler.
        mBinding.cvContent.setOnClickListener {

        }

        // Loads the cover through Glide into the preview image; the request is scoped to mContext.
        Glide.with(mContext)
            .load(dataItem.coverUrl)
            .into(mBinding.acivModelPreview)

        mBinding.actvModelName.text = dataItem.calculateName
        // The timestamp is formatted with this pattern in the locale reported by the language
        // helper, not necessarily the device locale.
        mBinding.actvTagName.text = dataItem.createTime.createTimeByLocale(
            "MMM d, yyyy · HH:mm",
            MKMultiLanguageHelper
                .instance
                .getLanguageLocale())

        // 关闭
        ClickUtils.applyGlobalDebouncing(mBinding.clRootView, 100L) {
            // Any tap on the root area closes the dialog. With global debouncing, a click that
            // comes within 100 ms of another debounced click is ignored.
            mDialog.dismiss()
        }

        // 3D编辑
        ClickUtils.applyGlobalDebouncing(mBinding.acivEditModelInfo, 100L) {
            // The dialog closes before the edit callback runs, so the callback never sees it open.
            mDialog.dismiss()
            actionEdit.invoke()
        }

        // 删除
        ClickUtils.applyGlobalDebouncing(mBinding.clDelete, 100L) {
            // Nothing is deleted unless the user confirms. A loading dialog covers the server call
            // until one of its two callbacks runs.
            CommonHintDialog(mContext)
                .show(
                    mContext.getString(R.string.dialog_delete_confirm_title),
                    confirmText = mContext.getString(R.string.ok),
                    cancelText = mContext.getString(R.string.cancel),
                    actionConfirm = {
                        val mLoadingDialog = KiriLoadingDialog(mContext)
                        mLoadingDialog.showDialog()

                        FastApi.deleteModelFormServer(
                            dataItem.serialize,
                            { _ ->
                                mLoadingDialog.dismissDialog()
                            },
                            {
                                // 删除本地的数据
                                safeRun {
                                    // 删除数据库记录
                                    val localData = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize)
                                    // If there is no local record, that step is skipped and only
                                    // the downloaded files are handled.
                                    localData?.let {
                                        ModelDealHelperNew.modelDelete(it)
                                    }

                                    // 删除下载的本地模型
                                    val modelFilePath = ModelDealHelperNew.getUserModelDownloadFolder() + dataItem.serialize
                                    // The path is the download folder string followed directly by
                                    // the serialize value, with no separator added here. The
                                    // delete is attempted only when something exists there.
                                    if(FileUtils.isFileExists(modelFilePath)) {
                                        FileUtils.delete(modelFilePath)
                                    }
                                }
                                // Both server callbacks dismiss the loading dialog. The first one,
                                // whose argument is ignored, does only that, while this one clears
                                // local data first.
                                mLoadingDialog.dismissDialog()
                                // Posts the constructor's list position under this key so
                                // subscribers can react to the removed item. The dialog closes
                                // only after the event is posted.
                                LiveEventBus
                                    .get("EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
                                    .post(itemPosition)
                                mDialog.dismiss()
                            })
                    })
        }

        // 编辑模型
        ClickUtils.applyGlobalDebouncing(mBinding.clProperties, 100L) {
            // Opens the properties screen before closing the dialog. The last argument is always
            // true from this dialog.
            RouterModuleModel.naviToModelPropertiesActivity(mContext, dataItem.serialize, isFormModelPreviewPage, true)
            mDialog.dismiss()
        }

        // 订单重建
        ClickUtils.applyGlobalDebouncing(mBinding.clReUpload, 100L) {
            // The dialog closes at once, while the lookup and the chosen callback run later on an
            // IO thread.
            mDialog.dismiss()
            // The lookup order matches the visibility check: the local photo record first, then
            // the draft table for the property. Each callback is wrapped in runCatching, which
            // discards any exception it throws. Properties other than 1 and 2 do nothing.
            when(dataItem.property) {
                1 -> {
                    ioScope.launch {
                        val localData = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize)
                        if(localData == null) {
                            val draft = AppDatabase.getOrCreateDatabase()
                                .getPhotoVideoDraftDao()
                                .queryBySerialize(dataItem.serialize)
                            if(draft == null) {
                                runCatching {
                                    actionReUpload(localData!!)
                                }
                            } else {
                                if(draft.isAgreeReprocess) {
                                    runCatching {
                                        // An agreed photo-video draft goes to its own callback; if
                                        // that callback is null, nothing runs.
                                        actionReUploadPhotoVideo?.invoke(draft)
                                    }
                                } else {
                                    runCatching {
                                        actionReUpload(localData!!)
                                    }
                                }
                            }
                        } else {
                            runCatching {
                                // A local record takes priority, and the draft table is not read
                                // at all.
                                actionReUpload(localData)
                            }
                        }
                    }
                }
                2 -> {
                    ioScope.launch {
                        val localData = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize)
                        if(localData == null) {
                            val draft = AppDatabase.getOrCreateDatabase()
                                .getFeaturelessObjectDraftDao()
                                .querySerialize(dataItem.serialize)
                            if(draft == null) {
                                runCatching {
                                    actionReUpload(localData!!)
                                }
                            } else {
                                if(draft.isAgreeReprocess) {
                                    // 无特征物的重建逻辑
                                    runCatching {
                                        // An agreed featureless-object draft goes to its dedicated
                                        // callback; a null callback means nothing runs.
                                        actionReUploadFeatureVideo?.invoke(draft)
                                    }
                                } else {
                                    runCatching {
                                        actionReUpload(localData!!)
                                    }
                                }
                            }
                        } else {
                            runCatching {
                                // As for property 1, an existing local record goes straight to
                                // actionReUpload.
                                actionReUpload(localData)
                            }
                        }
                    }
                }
            }

        }

        // 保存到相册
        ClickUtils.applyGlobalDebouncing(mBinding.clSaveToPhotos, 100L) {
            mDialog.dismiss()
            // Uses the same lookup as re-upload. A local record goes to actionSaveToPhotos, and an
            // agreed draft goes to the save callback for its property.
            when(dataItem.property) {
                1 -> {
                    ioScope.launch {
                        val localData = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize)
                        if(localData == null) {
                            val draft = AppDatabase.getOrCreateDatabase()
                                .getPhotoVideoDraftDao()
                                .queryBySerialize(dataItem.serialize)
                            if(draft == null) {
                                runCatching {
                                    actionReUpload(localData!!)
                                }
                            } else {
                                if(draft.isAgreeReprocess) {
                                    runCatching {
                                        // If actionSavePhotoVideo is null, an agreed photo-video
                                        // draft produces no save at all.
                                        actionSavePhotoVideo?.invoke(draft)
                                    }
                                } else {
                                    runCatching {
                                        actionReUpload(localData!!)
                                    }
                                }
                            }
                        } else {
                            runCatching {
                                // The local record always wins here too, even if an agreed draft
                                // also exists.
                                actionSaveToPhotos(localData)
                            }
                        }
                    }
                }
                2 -> {
                    ioScope.launch {
                        val localData = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(dataItem.serialize)
                        if(localData == null) {
                            val draft = AppDatabase.getOrCreateDatabase()
                                .getFeaturelessObjectDraftDao()
                                .querySerialize(dataItem.serialize)
                            // For property 2 without a local record, an agreed draft is passed to
                            // actionSaveFeatureVideo; without a draft no callback runs.
                            if(draft != null) {
                                if(draft.isAgreeReprocess) {
                                    runCatching {
                                        actionSaveFeatureVideo?.invoke(draft)
                                    }
                                } else {
                                    runCatching {
                                        actionSaveToPhotos(localData!!)
                                    }
                                }
                            }
                        } else {
                            runCatching {
                                // The local record is passed to actionSaveToPhotos without the
                                // featureless draft table being read.
                                actionSaveToPhotos(localData)
                            }
                        }
                    }
                }
            }
        }

        // The dialog is shown last, after every listener is in place, so no tap can arrive before
        // its handler exists.
        mDialog.show()

    }
}
