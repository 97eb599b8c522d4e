package com.altetra.modelmodule.ui.merge.upload.img

import android.text.TextUtils
import android.util.Log

import com.belnovik.libcore.R
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.widget.dialog.CommonHintDialog

import dialog.ModelUploadDialog

import java.io.File

import json.JsonUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import selector.FormatSelector

import service.MUService

import util.ActivityHolder
import util.PosterManager

/**
 * 图片上传
 */
class UploadPhotoImgActivity {

    /**
     * 更新下载完成的海报信息
     */
    internal class UpdateDownloadedPosterCoroutine(
        private val data: MUService.DownloadTask?,
        private val activity: UploadPhotoImgActivity
    ) {

        suspend fun execute() {
            val posterDao = AppDatabase.getInstance().posterDao()
            val tip = data?.getUrl()?.let { posterDao.query(it) }

            Log.i(activity.getTAG(), "devx更新时 查到的的数据:${JsonUtils.toJson(tip)}")

            // When the URL is null or no row matches, nothing is written and the UI is not
            // refreshed.
            if (tip != null) {
                // 数据库里数据需要更新
                tip.download = true
                // 能查到数据时 data 一定不为空
                tip.filePath = data!!.getFilePath()
                posterDao.updateTip(tip)

                // 回到界面作用域刷新这条数据
                activity.uiScope.launch {
                    Log.i(activity.getTAG(), "devx改后更新的数据:${JsonUtils.toJson(tip)}")
                    activity.uploadHelper.updatePoster(tip)
                }
            }
        }
    }

    
    
    /**
     * 同步最新的上传列表
     */
    internal class SyncUploadTipsCoroutine(
        private val activity: UploadPhotoImgActivity,
        private val uploadPhotos: List<PosterBean>
    ) {

        private fun isDownloadedAndExists(poster: PosterBean): Boolean {
            // A poster counts as done only if it is flagged downloaded and its file is still on
            // disk, so a deleted file gets downloaded again.
            return poster.download && File(poster.filePath).exists()
        }

        suspend fun execute() {
            Log.i(activity.getTAG(), "devx 上传页数据获取成功:${JsonUtils.toJson(uploadPhotos)}")
            PosterManager.updatePosters(uploadPhotos)

            val posterDao = AppDatabase.getInstance().posterDao()
            // 比对数据库
            val dbPosters = posterDao.getAllTips()

            val needUpdate = ArrayList<PosterBean>()
            val needInsert = ArrayList<PosterBean>()

            // Each uploaded photo is matched to a stored row by imgPath, and the first match wins.
            // Photos without a match are inserted rather than updated.
            for (photo in uploadPhotos) {
                var target: PosterBean? = null
                if (dbPosters != null) {
                    for (dbPoster in dbPosters) {
                        if (dbPoster.imgPath == photo.imgPath) {
                            target = dbPoster
                            break
                        }
                    }
                }

                // A null or empty filePath is stored as "".
                if (TextUtils.isEmpty(photo.filePath)) {
                    photo.filePath = ""
                }

                if (target != null) {
                    // 更新
                    target.copy(photo)
                    needUpdate.add(target)
                } else {
                    // 追加
                    needInsert.add(photo)
                }
            }

            // The DAO is only called when there is something to write.
            if (needUpdate.isNotEmpty()) {
                posterDao.updateTipList(needUpdate)
            }

            if (needInsert.isNotEmpty()) {
                posterDao.insertTipList(needInsert)
            }

            // 数据都更新完了 再剔除已下载且文件已存在的数据
            val posterAfterUpdate = posterDao.getAllTips()
            // The DAO list is copied into an ArrayList before removeIf, so entries can be filtered
            // out without changing the list the DAO returned.
            val needDownloadPosters = posterAfterUpdate?.let { list ->
                val mutableList = ArrayList(list)
                mutableList.removeIf { isDownloadedAndExists(it) }
                mutableList
            }

                if (needDownloadPosters != null) {
                    // 剩下未下载或文件缺失的数据进行下载
                    Log.i(activity.getTAG(), "devx最终要下载" + needDownloadPosters.size + "," + JsonUtils.toJson(needDownloadPosters))
                    activity.uiScope.launch {
                        activity.forwardPhotoList(needDownloadPosters)
                    }
                }
        }
    }

    
    
    /**
     * 显示加载框后继续处理
     */
    internal class ShowProgressCoroutine(private val activity: UploadPhotoImgActivity) {

        suspend fun execute() {
            // The progress dialog is shown before the retry starts.
            activity.showProgressDialog()
            activity.onRetryUpload()
        }
    }
    
    
    
    /**
     * 谷歌连接失败提示
     */
    internal class UpgradeVipDialogCoroutine(private val activity: UploadPhotoImgActivity) {

        suspend fun execute() {
            val commonHintDialog = CommonHintDialog(activity.getActivityContext())
            val title = activity.getActivityContext().getString(R.string.m_vip_g_google_connection_failed_dialog_title)
            val content = activity.getActivityContext().getString(R.string.m_vip_g_google_connection_failed_dialog_content)
            val btnTxt = activity.getActivityContext().getString(R.string.ok)
            commonHintDialog.show(title, content, confirmText = btnTxt) {

            }
        }
    }

    
    
    /**
     * 文件格式选择
     */
    internal class FileFormatSelectListener(private val activity: UploadPhotoImgActivity) : FormatSelector.OnSelectListener {

        override fun onSelect(position: Int) {
            activity.formatIndex = activity.callbackHolder.getItem(position).id
            // If setting modelInfo throws, the error is ignored, but formatIndex has already been
            // changed.
            runCatching {
                activity.modelInfo.fileFormatSelectedId = activity.formatIndex
            }
        }
    }

    
    
    /**
     * 空的选择监听
     */
    internal class NoOpSelectListener : FormatSelector.OnSelectListener {
        override fun onSelect(position: Int) {}
    }



    /**
     * 开始升级卡片
     */
    internal class UpgradeCardsCoroutine(
        private val cardList: Ref.ObjectRef<List<CardInfo>>,
        private val uploadCards: List<CardInfo>,
        private val nEditParam: String,
        private val gaJson: String,
        private val style: String,
        private val enhance: String,
        private val cutModel: Boolean,
        private val isTryTryOn: Boolean,
        private val connect2DMode: Int,
        private val basicModelInfo: String,
        private val isTryItOnGLB: Boolean
    ) {
        suspend fun execute() {
            cardList.element = uploadCards
            cardList.element.forEach { it.setLoading(false) }
            // uploadCards must not be empty. Only the first card starts in the loading state.
            cardList.element[0].setLoading(true)

            // If there is no top activity, or creating or showing the dialog throws, the error is
            // swallowed and no dialog appears.
            runCatching {
                val activity = ActivityHolder.getTopActivity()!!
                ModelUploadDialog(
                    activity, cardList.element, nEditParam, gaJson, style, enhance,
                    cutModel, isTryTryOn, connect2DMode, basicModelInfo, isTryItOnGLB
                ).setOnDismiss {

                }?.show()
            }
        }
    }

}
