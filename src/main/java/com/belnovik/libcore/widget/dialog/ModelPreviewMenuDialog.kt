/*
 * Builds and runs a bottom-sheet menu for one model preview. show() stores the model, wires the
 * buttons, and decides which owner actions appear, based on isOfficialModel and on whether a local
 * photo-params record exists for the model's serialize. The share and copy buttons close the
 * sheet, use inviteFriendsLink and report the share with id and tagName, which the caller sets
 * before a click. The reprocess and save-photos buttons look up the LocalPhotoParamsEntity and
 * pass it to reProcess or savePhotos. Both of those show a loading dialog and close it, together
 * with the sheet, when their work ends.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import com.belnovik.libcore.databinding.DialogModelPreviewMenuBinding
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.base.view.KiriLoadingDialog
import com.belnovik.libcore.ext.saveToPublic
import com.belnovik.libcore.base.ext.shareToFacebook
import com.belnovik.libcore.base.ext.shareToInstagram
import com.belnovik.libcore.base.ext.shareToTwitter
import com.belnovik.libcore.base.ext.shareToWhatsApp
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.base.ext.copyToClipBoard

/**
 * modelEditAction and modelDeleteAction are reached only through the edit and delete buttons,
 * which get listeners only when isOfficialModel is false during show(). isOfficialModel is read
 * inside show(), so a change to it applies from the next show() call.
 */
class ModelPreviewMenuDialog(
    private val mActivity: Activity,
    private val modelEditAction:()->Unit,
    private val modelDeleteAction:()->Unit,
    var isOfficialModel:Boolean
) {

    /**
     * Background scope for the save-photos database lookup and for the file loop in savePhotos.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Main-thread scope for showing the dialog and for touching dialogs, navigation and toasts
     * after background work.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)


    /**
     * id and tagName are used only for share event reporting, and they stay empty strings unless
     * set before a share button is clicked.
     */
    var id = ""

    var tagName = ""

    /**
     * The first access inflates mBinding as well, because the dialog's content view is
     * mBinding.root.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mActivity)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setContentView(mBinding.root)
            .create()
    }

    /**
     * Inflated with no parent because the dialog takes the root view as its content.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogModelPreviewMenuBinding>(
            LayoutInflater.from(mActivity),
            R.layout.dialog_model_preview_menu, null, false
        )
    }

    /**
     * Loading indicator shared by reProcess and savePhotos.
     */
    private val mLoadingDialog by lazy {
        KiriLoadingDialog(mActivity)
    }



    /**
     * Passed to every share helper and copied by the copy-link button, and it stays empty if never
     * set.
     */
    var inviteFriendsLink = ""


    /**
     * Replaced on each show() call, and its serialize is the key for the photo-params lookups.
     */
    private var mModelInfo = ModelTaskInfo()


    /**
     * A null entity returns before any dialog appears, and guest users are sent to registration
     * instead of starting the re-upload.
     */
    private fun reProcess(entity: LocalPhotoParamsEntity?) {
        if (entity == null) {
            return
        }
        mLoadingDialog.showDialog()


        // The guest path dismisses only the loading dialog, so the menu sheet stays open behind
        // the registration screen.
        if (UserInfoHelper.isGuestUser()) {
            //游客去注册
            mLoadingDialog.dismissDialog()
            RouterModuleUser.naviToUserRegisterActivity(
                mActivity,
                GuestUserRegisterSourcePage.ReProcess.name
            )
        } else {
            //开始重新上传流程
            ModelDealHelperNew.startModelReUpload(UserInfoHelper.getUserInfo().email,entity) {
                // Navigation and dialog dismissal inside the re-upload callback are moved onto the
                // main scope.
                mainScope.launch {
                    try {
                        // Stores the entity that was passed in, while navigation below opens the
                        // folder carried by the callback result.
                        ModelContent.localPhotoParams = entity
                    } catch (e: Throwable) {
                    }
                    //注册重新处理的信息
                    ModelDealHelperNew.registerReprocessedInfo(it.localSaveFolder.toString())

                    RouterModuleModel.naviToModeUploadActivity(
                        mActivity, it.localSaveFolder,
                        isSourceTakeShoot = false
                    )
                    mLoadingDialog.dismissDialog()
                    // The sheet closes only after the upload screen has been requested.
                    dismiss()
                }

            }
        }
    }


    /**
     * Copies the files in the entity's folder to public storage on the IO scope, skipping
     * gravity.json and cover.jpg. It shows the saved toast only when the number of saves matches
     * the expected count.
     */
    private fun savePhotos(entity: LocalPhotoParamsEntity?) {
        if (entity == null) {
            return
        }
        mLoadingDialog.showDialog()

        //统计保存图片事件
        SensorsHelper.eventSavePhotosClick()

        //开始保存流程
        ioScope.launch {
            // listFiles gives null when the folder is missing or is not a directory, which leaves
            // files null.
            val files = File(entity.localSaveFolder).listFiles()?.toList()
            // A missing folder gives -1, so the check below compares 0 with -1 and the success
            // toast is skipped, while an empty folder gives 0 == 0 and shows the toast.
            val totalPictureFileSize = files?.size ?: -1
            var totalInvalidPictureFileSize = 0
            var currentSaveSuccessPictureFileSize = 0

            // Example: a folder of 5 files that includes gravity.json and cover.jpg gives 2
            // skipped files, so success needs 3 save callbacks.
            files?.forEach { file ->
                if (file.name == "gravity.json"
                    || file.name == "cover.jpg"
                ) {
                    //忽略
                    totalInvalidPictureFileSize++
                } else {
                    //处理
                    file.saveToPublic(mActivity) {
                        // Counts only the files whose save calls this callback.
                        currentSaveSuccessPictureFileSize++
                    }
                }
            }


            // Both branches close the loading dialog and the sheet, and a shortfall closes them
            // with no toast.
            if (currentSaveSuccessPictureFileSize == totalPictureFileSize - totalInvalidPictureFileSize) {
                //保存成功
                mainScope.launch {
                    mLoadingDialog.dismissDialog()
                    dismiss()

                    //弹出保存成功
                    ToastUtils.showLong(R.string.common_saved_to_local)
                }
            } else {
                mainScope.launch {
                    mLoadingDialog.dismissDialog()
                    dismiss()
                }
            }
        }
    }


    //上报埋点
    private fun sendShareEventToSensorsServer(
        id: String,
        tagName: String,
        shareEvent: SensorsEventShareEnum
    ) {
        Log.i(
            "埋点",
            "sendShareEventToSensorsServer: jdoe 分享事件埋点:" + shareEvent.name
        )
        // Reports the share as a link-mode share from the "ModelPoster" source, with the platform
        // taken from shareEvent.
        SensorsHelper.eventUserShare(
            "ModelPoster",
            tagName,
            id,
            shareEvent.toString(),
            SensorsEventShareEnum.SHARE_MODE_LINK.toString()
        )
    }

    /**
     * Called by the buttons and at the end of reProcess and savePhotos.
     */
    fun dismiss() {
        mDialog.dismiss()
    }


    /**
     * Sets every listener again on each call, replacing earlier ones, after mModelInfo is updated
     * so that the lookups read the new serialize.
     */
    fun show(modelInfo: ModelTaskInfo) {
        try {
            mModelInfo = modelInfo
        } catch (e: Throwable) {

        }


        // A tap outside the panel closes the sheet, while contentPanel consumes its own taps so
        // they do not reach outsideArea.
        mBinding.outsideArea.setOnClickListener {
            dismiss()
        }

        mBinding.contentPanel.setOnClickListener {
            //仅消费点击事件
        }
        // Window styling runs after show() so the window exists; it makes the navigation bar white
        // and, on API 30 and above, clears the light-navigation-bar appearance flag.
        mainScope.launch {
            mDialog.show()
            mDialog.window?.let { window ->
                window.navigationBarColor = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
        }


        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        // The sheet closes before the share attempt. If shareToFacebook throws, no event is
        // reported and a toast names Facebook as not installed.
        mBinding.shareFacebookButton.setOnClickListener {
            dismiss()
            try {
                shareToFacebook(
                    mActivity,
                    inviteFriendsLink
                )
                sendShareEventToSensorsServer(
                    id,
                    tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_FACEBOOK
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                ToastUtils.showLong(
                    StringUtils.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        StringUtils.getString(R.string.share_poster_facebook_button)
                    )
                )
            }
        }

        // Same flow as Facebook, with a Twitter event and toast label.
        mBinding.shareTwitterButton.setOnClickListener {
            dismiss()
            try {
                shareToTwitter(mActivity, inviteFriendsLink)
                sendShareEventToSensorsServer(
                    id,
                    tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_TWITTER
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                ToastUtils.showLong(
                    StringUtils.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        StringUtils.getString(R.string.share_poster_twitter_button)
                    )
                )
            }
        }
        // Same flow as Facebook, with an Instagram event and toast label.
        mBinding.shareInstagramButton.setOnClickListener {
            dismiss()
            try {
                shareToInstagram(
                    mActivity,
                    inviteFriendsLink
                )
                sendShareEventToSensorsServer(
                    id,
                    tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_INSTAGRAM
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                ToastUtils.showLong(
                    StringUtils.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        StringUtils.getString(R.string.share_poster_instagram_button)
                    )
                )
            }
        }
        // Same flow as Facebook, with a WhatsApp event and toast label.
        mBinding.shareWhatsappButton.setOnClickListener {
            dismiss()
            try {
                shareToWhatsApp(
                    mActivity,
                    inviteFriendsLink
                )
                sendShareEventToSensorsServer(
                    id,
                    tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_WHATSAPP
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                ToastUtils.showLong(
                    StringUtils.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        StringUtils.getString(R.string.share_poster_whatsapp_button)
                    )
                )
            }
        }
        // The copy event is reported before copying, and this button has no error handling or
        // fallback toast.
        mBinding.copyLinkButton.setOnClickListener {
            dismiss()
            sendShareEventToSensorsServer(
                id,
                tagName,
                SensorsEventShareEnum.SHARE_PLATFORM_COPY
            )
            mActivity.copyToClipBoard("Kiri Engine Invite Friends Link", inviteFriendsLink)
            ToastUtils.showLong(R.string.invite_friends_link_is_copied_toast_content)
        }

        mBinding.reProcessButton.setOnClickListener {
            Log.i("jdoe", "点击后 查之前:" + mModelInfo)
            Log.i("jdoe", "点击后 查之前22:" + mModelInfo.serialize)
            // This lookup runs directly in the click listener, while the save-photos button runs
            // its lookup on ioScope.
            val entity = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(mModelInfo.serialize)
            Log.i("jdoe", "点击后 查到的数据:" + entity)
            Log.i("jdoe", "点击后 查到的数据22:" + GsonUtils.toJson(entity))
            reProcess(entity)
        }
        mBinding.savePhotosButton.setOnClickListener {
            // The database lookup runs on the IO scope. savePhotos is then entered on the main
            // scope.
            ioScope.launch {
                val entity = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(mModelInfo.serialize)
                // Switches back to the main scope before savePhotos shows the loading dialog.
                mainScope.launch { savePhotos(entity) }
            }
        }



        // Official models hide every owner action and never get edit or delete listeners.
        if (isOfficialModel) {
            mBinding.editButton.visibility = View.GONE
            mBinding.deleteButton.visibility = View.GONE
            mBinding.reProcessButton.visibility = View.GONE
            mBinding.savePhotosButton.visibility = View.GONE
            mBinding.ownerActionsView.visibility = View.GONE
        } else {
            // Runs on the thread that called show(), and whether a record exists decides if
            // reprocess and save photos are offered.
            val entity = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(mModelInfo.serialize)
            mBinding.editButton.visibility = View.VISIBLE
            mBinding.deleteButton.visibility = View.VISIBLE
            mBinding.ownerActionsView.visibility = View.VISIBLE
            if (entity == null) {
                mBinding.reProcessButton.visibility = View.GONE
                mBinding.savePhotosButton.visibility = View.GONE
            } else {
                mBinding.reProcessButton.visibility = View.VISIBLE
                mBinding.savePhotosButton.visibility = View.VISIBLE
            }


            // Each button closes the sheet before running the supplied action.
            mBinding.editButton.setOnClickListener {
                dismiss()
                modelEditAction()
            }
            mBinding.deleteButton.setOnClickListener {
                dismiss()
                modelDeleteAction()
            }
        }


    }


}
