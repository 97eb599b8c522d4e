/*
 * Shows a dialog that loops a bundled queue video and shows a progress bar computed from a queue
 * count fetched for `serialize`. show() sets up the content and buttons, calls play(), and then,
 * only if the dialog is not already visible, starts the request and shows the dialog. play()
 * copies the asset into the cache directory, uses its first frame as a cover image and sizes the
 * views to it, then starts the player. The state listener hides the cover once playback starts and
 * shows it again on completion. Dismissing disposes pending requests in sPool and releases the
 * player.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Dialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.databinding.DialogCommonVerticalVideoButtonBinding
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ModelQueueInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import xyz.doikki.videoplayer.player.BaseVideoView

class CommonQueueVideoDialog(
        private val mContext: Context,
        private val serialize: String,
        private val confirmAction: () -> Unit) {
    private val apiNew =
            DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    /**
     * Holds the request subscription; clear() on dismiss disposes it, so a late response no longer
     * reaches dealNewProgress, and the container stays reusable for a later show().
     */
    private val sPool by lazy { CompositeDisposable() }
    val mDialog: Dialog by lazy {
        Dialog(mContext, R.style.TransparentDialog)
    }

    val mBinding: DialogCommonVerticalVideoButtonBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_common_vertical_video_button, null,
                false)
    }

    /**
     * Assigned inside play()'s coroutine just before it is attached to the video view.
     */
    private lateinit var myOnStateChangeListener: MyOnStateChangeListener

    fun show(title: String, isGetVIP: Boolean = false, confirmText: String, cancelText: String) {
        mBinding.apply {
            progress.setEnabled(false)
        }
        mDialog.setContentView(mBinding.root)
        mDialog.create()
        mDialog.setOnDismissListener {
            sPool.clear()
            mBinding.queueVipVideo.release()
        }
        // With a 1000 ms debounce, repeated taps within a second are ignored; the dialog is
        // dismissed and then the video is paused.
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000) {
            mDialog.dismiss()
            mBinding.queueVipVideo.pause()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.cvRoot.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.ok.text = cancelText
        mBinding.gotovip.text = confirmText
        mBinding.gotovip.setOnClickListener {
            confirmAction.invoke()
            mDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000) {
            mDialog.dismiss()
            mBinding.queueVipVideo.pause()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // play() runs before the visibility check, so calling show() on a visible dialog restarts
        // the video but neither reloads data nor re-shows the dialog.
        play()
        //已经显示时不再重新加载
        if (mDialog.isShowing) return
        mBinding.lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
        requestData()

        mDialog.show()
    }

    /**
     * The parsed ModelQueueInfo goes to dealNewProgress; errors go to an
     * InnerExceptionDealProcessor with no overrides; the subscription is added to sPool.
     */
    private fun requestData(isRefresh: Boolean = false) {
        requestCancelableData(
                apiNew.fetchModelQueueCount(serialize),
                { info: ModelQueueInfo ->
                    dealNewProgress(info)
                }, object : InnerExceptionDealProcessor {},
                container = sPool)

    }

    /**
     * The lock only covers posting the Runnable; the view updates themselves run later on the main
     * looper.
     */
    @Synchronized
    private fun dealNewProgress(info: ModelQueueInfo) {
        //切到主线程更新进度
        Handler(Looper.getMainLooper()).post {
            // A zero total or zero remaining count counts as finished and shows 100, which also
            // avoids dividing by zero below.
            if (info.bits == 0 || info.count == 0) {
                setProgress(100)
            } else {
                // Percentage done is (count - bits) / count. For example, count 10 and bits 7 give
                // 30; bits 10 gives 0, which is raised to 3; bits above count give a negative
                // value, also raised to 3.
                val progress = ((info.count - info.bits) * 1f / (info.count * 1f) * 100).toInt()
                //进度最少显示3
                val progressWrap = if (progress <= 3) {
                    3
                } else {
                    progress
                }
                setProgress(progressWrap)
            }
        }
    }

    /**
     * Each update keeps the bar disabled, shows it and hides the Lottie loading animation.
     */
    private fun setProgress(percent: Int) {
        mBinding.apply {
            progress.setEnabled(false)
            progress.setProgress(percent)
            //什么状态都显示
            progress.visibility = View.VISIBLE
            lottieLoading.visibility = View.INVISIBLE
        }
    }


    fun play() {
        // Dark mode selects the night asset; the same name is used for the cache copy and for
        // openFd below.
        val videoName = if (MKDarkModeUtils.isDarkMode(mContext)) "queue_night.mp4" else "queue_day.mp4"
        Log.i("devlog", "play: 当前的文件:$videoName,当前线程:${Thread.currentThread().name}")
        // Runs on the main dispatcher, so the file copy and frame extraction happen on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            val inputStream = mContext.assets.open(videoName)
            val retriever = MediaMetadataRetriever()
            try {
                try {
                    //把资源文件复制到缓存区
                    val path = mContext.cacheDir.toString() + File.separator + videoName
                    val tempFile = File(path)
                    Log.i("devlog", "play: file path:${tempFile.absoluteFile}")
                    // Overwrites any cached copy from a previous call.
                    inputStream.use { input ->
                        FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                    }
                    FileInputStream(tempFile).use { cacheInput ->
                        val fileDescriptor = cacheInput.fd
                        retriever.setDataSource(fileDescriptor)
                    }
                    // Takes the sync frame nearest to time 0 as the cover. The bitmap can be null;
                    // in that case `!!` throws inside runCatching, the error is swallowed, and the
                    // view sizes stay unchanged.
                    val bitmap = retriever.getFrameAtTime(0,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    mBinding.queueVipVideoImg.setImageBitmap(bitmap)
                    mBinding.queueVipVideoImg.visibility = View.VISIBLE
                    Log.i("devlog", "play: 图片宽:${bitmap?.width},高:${bitmap?.height}")
                    runCatching {
                        changeSize(bitmap!!.width, bitmap.height)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                retriever.release()
            }

            //创建播放器监听器
            myOnStateChangeListener = MyOnStateChangeListener()
            //播放器播放之前先release下，清除之前的状态
            mBinding.queueVipVideo.release()
            // AssetManager.openFd works only for assets stored uncompressed in the APK.
            val assetFileDescriptor = mContext.assets.openFd(videoName)
            mBinding.queueVipVideo.setAssetFileDescriptor(assetFileDescriptor)
            mBinding.queueVipVideo.setLooping(true)
            mBinding.queueVipVideo.setOnStateChangeListener(myOnStateChangeListener)
            mBinding.queueVipVideo.start()
        }


    }

    /**
     * 切换窗口大小
     */
    private fun changeSize(w: Int, h: Int) {

        // Each dimension is scaled on its own: 1920x1080 becomes 1280x720. For 720x1280, only the
        // height changes, to 853, so the aspect ratio can differ from the source.
        val videoHeight = if (h >= 1080) {
            h * 2 / 3
        } else {
            h
        }

        val videoWidth = if (w >= 1080) {
            w * 2 / 3
        } else {
            w
        }


        // Giving the video and the cover image the same size lets the cover overlay the video
        // exactly.
        val videoView = mBinding.queueVipVideo
        val videoIng = mBinding.queueVipVideoImg
        val videoParams = videoView.layoutParams
        videoParams.width = videoWidth
        videoParams.height = videoHeight
        videoView.layoutParams = videoParams
        val videoImgParams = videoIng.layoutParams
        videoImgParams.width = videoWidth
        videoImgParams.height = videoHeight
        videoIng.layoutParams = videoImgParams

    }

    /**
     * Declared as an inner class so it can reach mDialog and mBinding of the enclosing dialog.
     */
    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        /**
         * 播放状态改变
         */
        override fun onPlayStateChanged(playState: Int) {
            Log.i("devlog", "liup 播放器状态:" + playState)
            when (playState) {
                //开始播放中的时候
                BaseVideoView.STATE_PLAYING -> {
                    // Hides the cover 50 ms after playback starts, and only if the dialog is still
                    // showing by then.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(50)
                        if (mDialog.isShowing) {
                            mBinding.queueVipVideoImg.visibility = View.INVISIBLE
                        }
                    }
                    Log.i("devlog", "宽高:" + JSON.toJSONString(mBinding.queueVipVideo.videoSize))
                }
                //播放完毕显示封面
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                    Log.i("devlog", "onPlayStateChanged: 播放结束")
                    // Shows the cover again when playback completes.
                    mBinding.queueVipVideoImg.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    }

}
