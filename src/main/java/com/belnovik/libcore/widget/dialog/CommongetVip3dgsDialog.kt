/*
 * Shows a transparent dialog that plays a day or night asset video, chosen by the system dark
 * mode, above a description and confirm and cancel buttons; the buttons dismiss the dialog and run
 * the caller's callbacks. show() binds the texts and listeners, calls play(), then shows the
 * dialog unless it is already up. play() copies the asset into the cache directory, takes its
 * first frame as a placeholder image, sizes both views from that frame through changeSize(), then
 * starts the player. MyOnStateChangeListener hides the placeholder once playback starts and shows
 * it again when playback completes. The layout binding is inflated lazily and shared by all of
 * these steps.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Dialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.belnovik.libcore.databinding.DialogCommonGetVip3dgsBinding
import xyz.doikki.videoplayer.player.BaseVideoView
import com.blankj.utilcode.util.GsonUtils

/**
 * videoDay and videoNight are paths inside the app's assets; loop is passed to the player, and des
 * replaces the layout's description text only when it is non-empty.
 */
class CommongetVip3dgsDialog(
    private val mContext: Context, //上下文
    private val videoDay: String,
    private val videoNight: String,
    private val des: String,
    private val loop: Boolean,
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit,
) {

    /**
     * Created anew on each play() run, after the placeholder step and before the player starts.
     */
    private lateinit var myOnStateChangeListener: MyOnStateChangeListener

    /**
     * Keeps a frame at its own size when both sides are under 1080, otherwise scales both sides to
     * two thirds, and gives the player and the placeholder the same size. For example, 1920x1080
     * becomes 1280x720 because the height is not under 1080, while 720x720 stays 720x720.
     */
    private fun changeSize(width: Int, height: Int) {
        val gifWidth = width
        val gifHeight = height
        val newWidth = if (gifWidth < 1080 && gifHeight < 1080) {
            gifWidth
        } else {
            (gifWidth * 2) / 3
        }
        val newHeight = if (gifWidth < 1080 && gifHeight < 1080) {
            gifHeight
        } else {
            (gifHeight * 2) / 3
        }
        val queueVipVideo = mBinding.queueVipVideo
        val queueVipVideoImg = mBinding.queueVipVideoImg

        // Update width and height for the video view
        val pagLayoutParams = queueVipVideo.layoutParams
        pagLayoutParams.width = newWidth
        pagLayoutParams.height = newHeight
        queueVipVideo.layoutParams = pagLayoutParams

        // Update width and height for ImageView
        val imgLayoutParams = queueVipVideoImg.layoutParams
        imgLayoutParams.width = newWidth
        imgLayoutParams.height = newHeight
        queueVipVideoImg.layoutParams = imgLayoutParams
    }

    //播放器
    fun play() {
        val videoPath = if (MKDarkModeUtils.isDarkMode(mContext)) {
            videoNight
        } else {
            videoDay
        }
        Log.i("VipDialog", "play: 当前的文件:${videoPath},当前线程:" + Thread.currentThread().name)
        // Launched on the main thread, which the view updates below need.
        CoroutineScope(Dispatchers.Main).launch {
            val assetManager = mContext.assets
            val inputStream = assetManager.open(videoPath)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                // The asset is copied to a cache file under the same relative path so
                // MediaMetadataRetriever can read it through a file descriptor; each call
                // overwrites the copy.
                val cacheDir = mContext.cacheDir.toString() + File.separator + videoPath
                val file = File(cacheDir)
                Log.i("VipDialog", "play: file path:${file.absoluteFile}")
                FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
                FileInputStream(file).use { mediaMetadataRetriever.setDataSource(it.fd) }
                // First frame, shown as a placeholder until playback starts
                val timeInMicros =
                    mediaMetadataRetriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                mBinding.queueVipVideoImg.setImageBitmap(timeInMicros)
                mBinding.queueVipVideoImg.visibility = View.VISIBLE

                Log.i(
                    "VipDialog",
                    "play: 图片宽:${timeInMicros?.width},高:${timeInMicros?.height}"
                )
                // getFrameAtTime may return null; runCatching swallows the resulting exception,
                // and the views keep their layout size.
                runCatching {
                    changeSize(timeInMicros!!.width, timeInMicros.height)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Done in finally so the retriever and the asset stream are freed on both the
                // success and the failure path.
                mediaMetadataRetriever.release()
                inputStream.close()
            }

            myOnStateChangeListener = MyOnStateChangeListener()

            // Releasing first lets a repeated play() restart the player with a fresh asset
            // descriptor.
            mBinding.queueVipVideo.release()
            val assetFileDescriptor = mContext.assets.openFd(videoPath)
            mBinding.queueVipVideo.setAssetFileDescriptor(assetFileDescriptor)
            mBinding.queueVipVideo.setLooping(loop)
            mBinding.queueVipVideo.setOnStateChangeListener(myOnStateChangeListener)
            mBinding.queueVipVideo.start()
        }
    }

    //弹窗对象
    private val mDialog: Dialog by lazy { Dialog(mContext, R.style.TransparentDialog) }

    private val mBinding: DialogCommonGetVip3dgsBinding by lazy {
        DataBindingUtil.inflate<DialogCommonGetVip3dgsBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_common_get_vip_3dgs,
            null,
            false
        )
    }

    fun show(confirmText: String, cancelText: String) {

        mDialog.setContentView(mBinding.root)
        mDialog.create()

        ClickUtils.applyGlobalDebouncing(mBinding.cancelButton, 1000L) {
            mDialog.dismiss()
            runCatching {
                mBinding.queueVipVideo.release()
            }
        }
        // Releases the player on every dismiss, including the one done by the buttons; runCatching
        // ignores errors from the release.
        mDialog.setOnDismissListener {
            runCatching {
                mBinding.queueVipVideo.release()
            }
        }

        //取消
        mBinding.cancelButton.setOnClickListener {
            mDialog.dismiss()
            cancelAction.invoke()
        }

        //确定
        mBinding.confirmButton.setOnClickListener {
            mDialog.dismiss()
            confirmAction.invoke()
        }

        //取消与确认文字
        mBinding.cancelButton.text = cancelText
        mBinding.confirmButton.text = confirmText
        if (des.isNotEmpty()) {
            mBinding.desText.text = des
        }

        // Debounced cancel handler: taps within 1000 ms of the last accepted one are ignored, and
        // an accepted tap dismisses the dialog before calling cancelAction.
        ClickUtils.applyGlobalDebouncing(mBinding.cancelButton, 1000L) {
            mDialog.dismiss()
            cancelAction.invoke()
        }

        // play() runs even when the dialog is already showing, so a second show() restarts the
        // video.
        play()

        //避免重复创建弹窗
        if (mDialog.isShowing) {
            return
        }

        //显示弹窗
        mDialog.show()
    }

    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("VipDialog", "VipDialog 播放器状态:$playState")
            when (playState) {
                // playing
                3 -> {
                    // The placeholder is hidden 50 ms after playback starts, and only while the
                    // dialog is still showing.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(50)
                        if (mDialog.isShowing) {
                            mBinding.queueVipVideoImg.visibility = View.INVISIBLE
                        }
                    }
                    Log.i("VipDialog", "宽高:${GsonUtils.toJson(mBinding.queueVipVideo.videoSize)}")
                }

                // playback completed
                5 -> {
                    Log.i("VipDialog", "onPlayStateChanged: 播放结束")
                    // Showing the first-frame image again leaves a still picture in place of the
                    // finished video.
                    mBinding.queueVipVideoImg.visibility = View.VISIBLE
                }
            }
        }
    }


}
