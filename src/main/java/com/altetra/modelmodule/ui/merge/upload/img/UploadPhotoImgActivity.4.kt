package com.altetra.modelmodule.ui.merge.upload.img

import android.os.Looper
import android.util.Log
import android.view.View
import billing.ProductLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.altetra.modelmodule.vm.ModelUploadViewModel
import databinding.ModelUploadBinding
import download.DownloadManager
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.launch
import preview.PreviewImageHolder
import top.quanotra.mkbaselib.base.ktx.safeRun

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ModelUploadBinding>() {

    private lateinit var modelInfo: LocalPhotoParamsEntity


    private val allowSplit = false
    private var hasPendingUpload = false
    private var errorMessages: Map<Int, String> = emptyMap()
    private lateinit var downloadManager: DownloadManager
    private var qualityIndex = 0

    private var photoFiles: List<File>? = null

    private var outputFile: File? = null
    private var tagList: List<ModelTagInfo>? = null
    private var isEditing = false
    private var hasPendingUpload2 = false
    private var isSaving = false


    private var uploadParams: UploadParams4Url? = null


    private fun startPosterDownload(posters: List<PosterBean>) {
        // With no posters, downloadManager is never assigned or observed, so it stays
        // uninitialized.
        if (posters.isEmpty()){
            return
        }
        downloadManager = DownloadManager(this, posters)
        lifecycle.addObserver(downloadManager)
        // The observer is bound to this activity's lifecycle. Each state change starts a separate
        // coroutine on backgroundScope.
        downloadManager.getDownloadState().observe(this) { state ->
            backgroundScope.launch {
                UpdateDownloadedPosterCoroutine(state, this@UploadPhotoImgActivity)
            }
        }
    }

    // 访客需先注册，否则拉取商品数据后再展示升级选项
    private fun upgradeVip(
        productId: String,
        price: String = "",
        originalPrice: String = "",
        currency: String = "",
        canUpgrade: Boolean = false,
        isFromRestore: Boolean = false,
        source: Int = -1,
        featureIconUrl: String = "",
        isFromItaly: Boolean = false
    ) {
        // Guests are routed to registration with the product id, and no progress dialog is shown
        // for them.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, productId)
            return
        }
        // The progress dialog is dismissed in both the failure and the success callback.
        showProgressDialog()
        ProductLoader().loadProducts({ onProductFetchFailed(this) }) { products ->
            onProductFetchSucceeded(this, productId, price, originalPrice, currency,
                canUpgrade, isFromRestore, source, featureIconUrl, isFromItaly, products)
        }
    }


    companion object {
        /**
         * Reads the "KEY_PHOTO_PARAMS" extra as JSON. A missing extra becomes an empty string,
         * which Gson parses to null, so the result falls back to a fresh TakePhotoParams. Any
         * parse exception goes to the catch branch, so this never throws.
         */
        private fun parsePhotoParams(activity: UploadPhotoImgActivity): TakePhotoParams {
            val jsonString = activity.intent.getStringExtra("KEY_PHOTO_PARAMS") ?: ""
            return try {
                val parsed: TakePhotoParams = Gson()
                    .fromJson<TakePhotoParams>(jsonString, TypeToken.get(TakePhotoParams::class.java).rawType)
                    ?: TakePhotoParams()
                // Each step is wrapped separately so that a failure here does not skip the
                // modelInfo assignment below.
                runCatching {
                    parsed.setLocalPhotoParams(ModelContent.localPhotoParams)
                }
                runCatching {
                    // If ModelContent.localPhotoParams is null, the !! throws inside runCatching
                    // and modelInfo stays uninitialized. Later code that reads it must tolerate
                    // that.
                    activity.modelInfo = ModelContent.localPhotoParams!!
                    // 未传入参数时，状态为 3 表示从草稿进入
                    if (jsonString.isEmpty()){
                        parsed.setFromDraftEntry(activity.modelInfo.currentStatus == 3)
                    }
                }
                parsed
            } catch (e: Throwable) {
                // On a parse failure the draft flag is set from the status even if an extra was
                // passed, unlike the success path.
                TakePhotoParams().also { params ->
                    runCatching {
                        activity.modelInfo = ModelContent.localPhotoParams!!
                        params.setFromDraftEntry(activity.modelInfo.currentStatus == 3)
                    }
                }
            }
        }

        private fun forwardQualityChange(activity: UploadPhotoImgActivity, index: Int) {
            activity.selectPage(index)
        }

        private fun onFinishSignal(activity: UploadPhotoImgActivity, ok: Boolean?) {
            // isEditing is set before finishing, whatever the ok value. finishing runs inside
            // safeRun.
            activity.isEditing = true
            activity.safeRun { closeScreen(activity) }
        }

        private fun forwardUploadToH6(
            activity: UploadPhotoImgActivity,
            ok: Boolean,
            files: List<File>?,
            cover: File?
        ) {
            activity.startUpload3dgsTask(ok, files, cover)
        }

        private fun closeScreen(activity: UploadPhotoImgActivity): kotlin.Unit {
            activity.finishCurrentActivity()
        }

        private fun forwardUploadToL6(
            activity: UploadPhotoImgActivity,
            ok: Boolean,
            files: List<File>?,
            cover: File?
        ) {
            activity.startUploadFeaturePhoto(ok, files, cover)
        }

        private fun onCompleteSignal(activity: UploadPhotoImgActivity, ok: Boolean?) {
            // Same as onFinishSignal: ok is ignored and the screen closes.
            activity.isEditing = true
            activity.safeRun { closeScreenDelayed(activity) }
        }

        private fun forwardUploadToP6(
            activity: UploadPhotoImgActivity,
            ok: Boolean,
            files: List<File>?,
            cover: File?
        ) {
            activity.startUpload(ok, files, cover)
        }

        private fun closeScreenDelayed(activity: UploadPhotoImgActivity): kotlin.Unit {
            activity.finishCurrentActivity()
        }


        private fun createObjectMaskingOption(activity: UploadPhotoImgActivity): UploadSelectOptionsView {
            val localPhotoParams = activity.getTakePhotoParams().getLocalPhotoParams()
            // A null params object or a null isRemoveBack both leave the option unchecked.
            val z = localPhotoParams != null && localPhotoParams.isRemoveBack == true
            return UploadSelectOptionsView(
                activity, activity.getString(R.string.upload_option_ai_object_masking_title), activity.getString(R.string.upload_option_ai_object_masking_des),

                isCheck = z,
                listener = RemoveBackgroundStatusListener(activity),
            ) { showObjectMaskingIntro(activity) }
        }

        private fun showObjectMaskingIntro(activity: UploadPhotoImgActivity) {
            activity.showHintDialog(
                activity.getString(R.string.upload_option_ai_object_masking_title),
                activity.getString(R.string.common_auto_object_masking_intro)
            )
        }


        private fun logCommentFailure(activity: UploadPhotoImgActivity) {
            Log.i(activity.TAG, "addCommentRecord: 记录点赞失败")
        }

        private fun logCommentResult(activity: UploadPhotoImgActivity, result: String) {
            Log.i(activity.TAG, "addCommentRecord: 记录点赞结果:$result")
        }


        private fun createUploadDialog(activity: UploadPhotoImgActivity): PreviewImageHolder{
            return PreviewImageHolder(PreviewImageListener(activity))
        }

        private fun createUploadButton(activity: UploadPhotoImgActivity): ButtonUploadAction21View{
            return ButtonUploadAction21View(
                activity,
                activity.getString(R.string.m_model_g_upload), false
            ) { startBackgroundTask(activity) }
        }

        private fun startBackgroundTask(activity: UploadPhotoImgActivity) {
            // Upload button taps launch on uiScope, so ShowProgressCoroutine starts on the UI
            // dispatcher.
            activity.uiScope.launch {
                ShowProgressCoroutine(activity)
            }
        }


        /**
         * The index is stored on modelInfo as its string form, e.g. 0 becomes "0". runCatching
         * covers a modelInfo that was never assigned, and the tab selection still updates.
         */
        private fun selectQualityOption0(activity: UploadPhotoImgActivity, view: View?) {
            activity.qualityIndex = 0
            runCatching {
                activity.modelInfo.setModelQualitySelectedName(activity.qualityIndex.toString())
            }
            activity.updateTabSelection()
        }

        private fun onUploadError(activity: UploadPhotoImgActivity, errorCode: Int, error: Throwable) {
            // The dialog is dismissed directly only on the main thread and only while the activity
            // is alive. From any other thread the work is handed to runOnUiThread. showUploadError
            // still runs on the calling thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (activity.isAlive()) {
                    runCatching {
                        getUploadHelper(activity).dismiss()
                    }
                }
            } else {
                activity.runOnUiThread(DeferredRefreshRunnable(activity, activity))
            }
            activity.showUploadError(
                "notify_upload_done_failed",
                "",
                error,
                "serialize=${activity.modelInfo.serialize ?: ""}"
            )
        }

        private fun onProductFetchFailed(activity: UploadPhotoImgActivity) {
            activity.dismissProgressDialog()
            Log.i("liup", "upgradeVip:获取商品数据失败 ")
            // The upgrade dialog is still shown after the product fetch fails, once the progress
            // dialog is gone.
            activity.uiScope.launch {
                UpgradeVipDialogCoroutine(activity)
            }
        }

        private fun selectQualityOption1(activity: UploadPhotoImgActivity, view: View?) {
            activity.qualityIndex = 1
            runCatching {
                activity.modelInfo.setModelQualitySelectedName(activity.qualityIndex.toString())
            }
            activity.updateTabSelection()
        }

        /**
         * The order matters: modelInfo is refreshed before its status is set to 2, and only then
         * is it persisted through ModelDealHelperNew. Persisting earlier would store the old
         * status.
         */
        private fun onUploadSucceeded(activity: UploadPhotoImgActivity) {
            CloudFlareR2Constant.clear()
            activity.updateModelParams()

            activity.modelInfo.update()
            activity.modelInfo.setCurrentStatus(2)
            ModelDealHelperNew.updateModelInfo(activity.modelInfo)
            activity.post { showUploadCompletedDialog(activity) }

            activity.checkNotifyPermission()
            // 仅在第一次上传成功时请求权限
            if (!SPUtils.getInstance().getBoolean("notifyPermission")) {
                // The flag is written before the event is posted, so later successful uploads
                // never post EVENT_PERMISSION_NOTIFY again while the preference holds true.
                SPUtils.getInstance().put("notifyPermission", true)
                LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java).post(true)
            }

            activity.mViewModel.getReviewParams(
                {
                    onReviewParamsReceived(it)
                }
            )
        }

        private fun onProductFetchSucceeded(activity: UploadPhotoImgActivity, productId: String, price: String, originalPrice: String, currency: String, canUpgrade: Boolean, isFromRestore: Boolean, source: Int, featureIconUrl: String, isFromItaly: Boolean, products: List<*>) {
            activity.dismissProgressDialog()
            val products2 = ArrayList<Any?>()
            Log.i("liup", "upgradeVip: 获取商品数据成功:$products")
            activity.uiScope.launch {
                UpgradeCardsCoroutine(products2, products, productId, price, originalPrice, currency,
                    canUpgrade, isFromRestore, source, featureIconUrl, isFromItaly)
            }
        }

        private fun selectQualityOption2(activity: UploadPhotoImgActivity, view: View?) {
            activity.qualityIndex = 2
            runCatching {
                activity.modelInfo.setModelQualitySelectedName(activity.qualityIndex.toString())
            }
            activity.updateTabSelection()
        }
    }
}
