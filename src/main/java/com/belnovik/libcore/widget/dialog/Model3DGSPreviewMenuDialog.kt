/*
 * Shows a bottom-sheet menu for one model that can share an invite link to social apps or the
 * clipboard, and can offer edit, delete, reprocess and save-photo actions. Callers build it with
 * edit and delete callbacks and three flags, then call one of the two show overloads. Each
 * overload rewires every listener through initListener before it opens the lazily built dialog.
 * The share buttons pass inviteFriendsLink to the platform helpers and log an analytics event
 * carrying id and tagName. The reprocess and save-photo paths look up the local capture record on
 * ioScope and post their UI work to mainScope.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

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

import com.belnovik.libcore.databinding.DialogModelPreviewMenuBinding



import com.belnovik.libcore.base.ext.shareToFacebook
import com.belnovik.libcore.base.ext.shareToInstagram
import com.belnovik.libcore.base.ext.shareToTwitter
import com.belnovik.libcore.base.ext.shareToWhatsApp

import com.belnovik.libcore.base.view.KiriLoadingDialog
import com.belnovik.libcore.room.AppDatabase

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.ext.view.gone
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils


import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.base.ext.copyToClipBoard
import com.belnovik.libcore.ext.saveToPublic

/**
 * isOfficialModel decides inside initListener whether edit and delete are shown, official hides
 * them again after that call and trims the copied link, and justRename relabels the edit entry.
 */
class Model3DGSPreviewMenuDialog constructor(
    private val mActivity: Activity,
    private val modelEditAction: () -> Unit,
    private val modelDeleteAction: () -> Unit,
    private val isOfficialModel: Boolean,
    private val justRename: Boolean,
    private val official: Boolean = false
) {

    /**
     * Only show(modelInfo) sets this, and the reprocess and save-photo listeners read its
     * serialize, so those paths throw UninitializedPropertyAccessException unless that overload
     * has run first.
     */
    private lateinit var mModelInfo:ModelTaskInfo

    /**
     * Database queries and file listing run on ioScope, and anything that touches views or dialogs
     * is posted to mainScope.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Inflated once on first access with no parent, so repeated show calls reuse the same view
     * tree, which also becomes the dialog content.
     */
    private val mBinding: DialogModelPreviewMenuBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mActivity),
            R.layout.dialog_model_preview_menu,
            null,
            false
        )
    }

    /**
     * Building this dialog forces the binding to inflate, and the result is a cancelable sheet
     * anchored to the bottom edge.
     */
    private val mDialog: BaseDialog by lazy {
        val builder = BaseDialog.Builder(mActivity)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
        builder.setContentView(mBinding.root)
            .create()
    }


    private val mLoadingDialog by lazy {
        KiriLoadingDialog(mActivity)
    }

    /**
     * The share listeners read these three fields at click time, so values set after show still
     * take effect; id and tagName go only to analytics.
     */
    var id = ""
    var tagName = ""
    var inviteFriendsLink = ""


    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Runs on every show call and replaces each click listener instead of adding more, then resets
     * visibility from isOfficialModel, so any hiding a caller wants must come after it.
     */
    fun initListener() {
        // 底部留白：14dp + 状态栏高度 + 导航栏高度
        mBinding.bottomSpace.layoutParams.height =
            SizeUtils.dp2px(14f) + BarUtils.getStatusBarHeight() + if (BarUtils.getNavBarHeight() != 0) BarUtils.getNavBarHeight() else 0
        mBinding.menuClose.setOnClickListener {
            dismiss()
        }

        // Each share button dismisses the sheet first, logs the event only if the share call did
        // not throw, and turns any exception into a toast that names the platform as not
        // installed.
        mBinding.shareFacebook.setOnClickListener {
            dismiss()
            runCatching {
                shareToFacebook(mActivity, inviteFriendsLink)
                sendShareEventToSensorsServer(
                    id, tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_FACEBOOK
                )
            }.onFailure {
                it.printStackTrace()
                // The toast is wrapped here as well, so a null top activity or a failed string
                // lookup is swallowed inside the click handler.
                runCatching {
                    ToastUtils.showLong(
                        ActivityUtils.getTopActivity()!!.getString(
                            R.string.invite_friends_poster_share_app_not_install_toast_content,
                            ActivityUtils.getTopActivity()!!.getString(R.string.share_poster_facebook_button))
                    )
                }
            }
        }

        mBinding.shareTwitter.setOnClickListener {
            dismiss()
            runCatching {
                shareToTwitter(mActivity, inviteFriendsLink)
                sendShareEventToSensorsServer(
                    id, tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_TWITTER
                )
            }.onFailure {
                it.printStackTrace()
                ToastUtils.showLong(
                    ActivityUtils.getTopActivity()!!.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        ActivityUtils.getTopActivity()!!.getString(R.string.share_poster_twitter_button)
                    )
                )
            }
        }

        mBinding.shareInstagram.setOnClickListener {
            dismiss()
            runCatching {
                shareToInstagram(mActivity, inviteFriendsLink)
                sendShareEventToSensorsServer(
                    id, tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_INSTAGRAM
                )
            }.onFailure {
                it.printStackTrace()
                ToastUtils.showLong(
                    ActivityUtils.getTopActivity()!!.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        ActivityUtils.getTopActivity()!!.getString(R.string.share_poster_instagram_button)
                    )
                )
            }
        }

        mBinding.shareWhatsapp.setOnClickListener {
            dismiss()
            runCatching {
                shareToWhatsApp(mActivity, inviteFriendsLink)
                sendShareEventToSensorsServer(
                    id, tagName,
                    SensorsEventShareEnum.SHARE_PLATFORM_WHATSAPP
                )
            }.onFailure {
                it.printStackTrace()
                // Builds the toast text through StringUtils, not ActivityUtils.
                ToastUtils.showLong(
                    StringUtils.getString(
                        R.string.invite_friends_poster_share_app_not_install_toast_content,
                        StringUtils.getString(R.string.share_poster_whatsapp_button)
                    )
                )
            }
        }

        mBinding.shareCopyLink.setOnClickListener {
            dismiss()
            // For official models the literal "&show_btn=0&show_name=0" fragment is removed, so
            // "…?m=7&show_btn=0&show_name=0" becomes "…?m=7"; the field itself is reassigned, so
            // later shares from this instance also use the shorter link.
            if (official) {
                inviteFriendsLink = inviteFriendsLink.replace("&show_btn=0&show_name=0", "")
            }
            // The event is logged before the copy, so it is recorded even if the clipboard call
            // throws.
            sendShareEventToSensorsServer(
                id, tagName,
                SensorsEventShareEnum.SHARE_PLATFORM_COPY
            )
            mActivity.copyToClipBoard("Demo App Invite Friends Link", inviteFriendsLink)
            ToastUtils.showLong(R.string.invite_friends_link_is_copied_toast_content)
        }

        mBinding.modelReprocess.setOnClickListener {
            Log.i("jdoe","点击后 查之前:${mModelInfo}")
            Log.i("jdoe","点击后 查之前22:${mModelInfo.serialize}")

            // 查询本地拍摄数据后重新处理
            ioScope.launch{
                // Looks the record up by model serialize; when no row matches the result is null,
                // and reProcess returns without doing anything.
                val lp = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(mModelInfo.serialize)
                Log.i("jdoe","点击后 查到的数据:${lp}")
                Log.i("jdoe","点击后 查到的数据22:${GsonUtils.toJson(lp)}")
                reProcess(lp)
            }
        }
        // 查询本地拍摄数据后保存图片到相册
        mBinding.modelSavePhotos.setOnClickListener {
            ioScope.launch {
                val lp = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByModelSerialize(mModelInfo.serialize)
                savePhotos(lp)
            }
        }


        // 如果是官方创建的数据，则隐藏所有操作
        if(isOfficialModel){
            // Official models lose every action, which leaves only the share items and the close
            // button.
            mBinding.clModelEdit.visibility = View.GONE
            mBinding.clModelDelete.visibility = View.GONE
            mBinding.modelReprocess.visibility = View.GONE
            mBinding.modelSavePhotos.visibility = View.GONE
            mBinding.viewDivider.visibility = View.GONE
        }else{
            mBinding.clModelEdit.visibility = View.VISIBLE
            mBinding.clModelDelete.visibility = View.VISIBLE
            mBinding.viewDivider.visibility = View.VISIBLE
            //隐藏保存和重做按钮
            mBinding.modelReprocess.visibility = View.GONE
            mBinding.modelSavePhotos.visibility = View.GONE
            // Edit and delete listeners are attached only in this branch, and each one dismisses
            // the sheet before it runs the caller's callback.
            mBinding.clModelEdit.setOnClickListener {
                dismiss()
                modelEditAction()
            }
            mBinding.clModelDelete.setOnClickListener {
                dismiss()
                modelDeleteAction()
            }
        }





    }

    /**
     * Called from the IO coroutine with the looked-up record. Guests are sent to registration with
     * the ReProcess source and nothing is uploaded; for other users the re-upload starts with
     * their email, and the completion callback continues on mainScope.
     */
    private fun reProcess(localPhotoParams:LocalPhotoParamsEntity?) {
        if (localPhotoParams==null) return
        mLoadingDialog.showDialog()

    if (UserInfoHelper.isGuestUser()) {
        mLoadingDialog.dismissDialog()
        RouterModuleUser.naviToUserRegisterActivity(
            mActivity,
            GuestUserRegisterSourcePage.ReProcess.name
        )
        return
    }

        ModelDealHelperNew.startModelReUpload(UserInfoHelper.getUserInfo().email, localPhotoParams) {
            mainScope.launch {
                runCatching {
                    // Wrapped so that a failure to store the shared record does not stop the
                    // registration and navigation below.
                    ModelContent.localPhotoParams = localPhotoParams
                }
                // The callback's localSaveFolder is both registered as reprocessed and passed to
                // the upload screen, and the loading dialog and the menu close only after
                // navigation is requested.
                ModelDealHelperNew.registerReprocessedInfo(it.localSaveFolder.toString())
                RouterModuleModel.naviToModeUploadActivity(
                    mActivity,
                    it.localSaveFolder,
                    false,
                    false
                )
                mLoadingDialog.dismissDialog()
                dismiss()
            }
        }
    }

    private fun savePhotos(localPhotoParams:LocalPhotoParamsEntity?) {
        if (localPhotoParams==null) return
        mLoadingDialog.showDialog()
        SensorsHelper.eventSavePhotosClick()
        ioScope.launch {
            // sum starts at -1 so that a null listing, from a missing folder or an I/O error, can
            // never match: 0 == -1 - 0 is false, so the dialogs close without the saved toast.
            var sum = -1
            var count = 0
            var skipCount = 0
            val list = File(localPhotoParams.localSaveFolder).listFiles()?.sorted()
            list?.let {
                sum = it.size
                for (f in list) {
                    // For 12 files that include gravity.json and cover.jpg, sum is 12 and
                    // skipCount is 2, so the toast shows only when count reaches 10; count rises
                    // only in the saveToPublic callback, so the check below sees only the
                    // callbacks that have run by then.
                    if (f.name != "gravity.json"&&f.name!="cover.jpg") {
                        f.saveToPublic(mActivity) { count++ }
                    } else skipCount++
                }
            }
            if (count == sum - skipCount) {
                mainScope.launch {
                    mLoadingDialog.dismissDialog()
                    dismiss()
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




    /**
     * A null id or tagName becomes an empty string, the page name is always "ModelPoster" and the
     * mode is always link sharing, so only the platform differs between buttons.
     */
    private fun sendShareEventToSensorsServer(
        id: String?, tagName: String?,
        sese: SensorsEventShareEnum
    ) {
        Log.i("埋点", "sendShareEventToSensorsServer: jdoe 分享事件埋点:${sese.name}" )
        SensorsHelper.eventUserShare(
            "ModelPoster", tagName.orEmpty(), id.orEmpty(), sese.toString(),
            SensorsEventShareEnum.SHARE_MODE_LINK.toString()
        )
    }

    /**
     * Stores the model before initListener so the listeners read the new one, and does the
     * official hiding afterwards because initListener can make edit, delete and the divider
     * visible.
     */
    fun show(modelInfo:ModelTaskInfo) {
        mModelInfo = modelInfo
        initListener()
        if(official){
            mBinding.clModelDelete.gone()
            mBinding.clModelEdit.gone()
            mBinding.viewDivider.gone()
        }
         mDialog.show()
    }

    /**
     * url replaces inviteFriendsLink for every share button, and mModelInfo is left as it was.
     */
    fun show(id: String, url: String) {
        this.inviteFriendsLink = url
        initListener()

        if (justRename) {
            // Only the label changes; the edit entry still runs modelEditAction.
            mBinding.clModelEdit.setShareText(mActivity.getString(R.string.common_rename))
        }

        if(official){
            mBinding.clModelDelete.gone()
            mBinding.clModelEdit.gone()
            mBinding.viewDivider.gone()
        }

        // Only this overload wires these two views: tapping outside closes the menu, and the empty
        // listener on the content takes taps so they do not reach the outside area.
        mBinding.menuOutside.setOnClickListener { dismiss() }
        mBinding.menuContent.setOnClickListener { }
        mDialog.show()
    }


}
