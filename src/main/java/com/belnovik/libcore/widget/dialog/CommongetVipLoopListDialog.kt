/*
 * Shows a VIP upgrade dialog whose card plays one of two bundled video clips, with the day or
 * night pair picked by the current dark mode. Each call to play copies the chosen asset into the
 * cache directory and grabs its first frame as a placeholder image. It then sizes the video and
 * image views to that frame and starts the video. The inner listener hides the placeholder once
 * playback runs. When a clip ends, it shows the placeholder again and, if loop is set, calls play
 * for the other clip. The field p alternates the clip, and show must assign the listener before
 * play runs.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Dialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.DialogCommonGetVipBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * @param des 权益简述
 * @param confirmAction 确定按钮回调
 */
class CommongetVipLoopListDialog(
    private val mContext: Context,
    private val des: String,
    private val loop: Boolean,
    private val confirmAction: () -> Unit
) {
    /**
     * Built lazily with the transparent style, so nothing is created until show first touches it.
     */
    private val mDialog: Dialog by lazy {
        Dialog(mContext, R.style.TransparentDialog)
    }
    val mBinding: DialogCommonGetVipBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_get_vip, null, false)
    }

    /**
     * The listener is assigned before play() because play's coroutine hands
     * myOnStateChangeListener to the player, and the lateinit field would throw if it were still
     * unset. Note that ok shows cancelText and gotovip shows confirmText.
     */
    fun show(confirmText: String, cancelText: String) {
        mDialog.setContentView(mBinding.root)
        mDialog.create()
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000L) {
            mDialog.dismiss()
            mBinding.queueVipVideo.release()
        }
        // Setting any click listener makes cvRoot clickable, so taps on the card are consumed by
        // it.
        mBinding.cvRoot.setOnClickListener {}
        myOnStateChangeListener = MyOnStateChangeListener()
        mBinding.ok.text = cancelText
        mBinding.gotovip.text = confirmText
        // The callback runs before dismissal, and the player is released so playback stops with
        // the dialog.
        mBinding.gotovip.setOnClickListener {
                confirmAction.invoke()
                mDialog.dismiss()
                mBinding.queueVipVideo.release()
        }
        // With an empty des the layout's own text stays.
        if (des.isNotEmpty()) {
            mBinding.txt.text = des
        }

        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000L) {
            mDialog.dismiss()
            mBinding.queueVipVideo.release()
        }
        play()
        // play() has already restarted the video even when this early return skips a second show.
        if (mDialog.isShowing) return
        mDialog.show()
    }

    /**
     * 黑暗模式vs亮色模式
     */
    private val listDay = mutableListOf("quad_1_day.mp4", "quad_2_day.mp4")
    private val listNight = mutableListOf("quad_1_night.mp4", "quad_2_night.mp4")
    /**
     * Picks the clip in play: false selects index 1 and true selects index 0. The first call plays
     * quad_2 and sets p to true, so the next call plays quad_1.
     */
    var p = false

    /**
     * 播放视频
     */
    fun play() {
        // Read on every call, so a dark-mode change between loops switches to the other pair.
        var mList = if (dark()) listNight else listDay
        val fileName = if (p) mList[0] else mList[1]
        Log.i("VipLoop", "play: 当前的文件:$fileName,当前线程:${Thread.currentThread().name}")
        // The Main dispatcher means the asset copy and frame extraction run on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            val ins = mContext.assets.open(fileName)
            val retriever = MediaMetadataRetriever()
            try {
                //缓存到本地文件
                val file = File(mContext.cacheDir.toString() + File.separator + fileName)
                Log.i("VipLoop", "play: file path:${file.absoluteFile}")
                FileOutputStream(file).use { fos -> ins.copyTo(fos) }
                FileInputStream(file).use { fis -> retriever.setDataSource(fis.fd) }
                // The sync frame nearest time 0 is shown as a still until the video actually
                // renders.
                val result = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

                mBinding.queueVipVideoImg.setImageBitmap(result)
                mBinding.queueVipVideoImg.visibility = View.VISIBLE
                Log.i("VipLoop", "play: 图片宽:${result?.width},高:${result?.height}")
                // Both views get the frame's pixel size; a 720x1280 frame gives 720 by 1280 px
                // views.
                changeSize(result!!.width, result.height)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Stream and retriever are closed even when extraction fails, and the video below
                // is still started.
                ins.close()
                retriever.release()
            }


            mBinding.queueVipVideo.release()
            // Flipped after fileName was captured, so this call plays the current clip and the
            // next call plays the other one.
            p = !p
            val afd = mContext.assets.openFd(fileName)
            mBinding.queueVipVideo.setAssetFileDescriptor(afd)
            // Native looping is off, so repetition comes only from the completion callback calling
            // play(), which also alternates the clip.
            mBinding.queueVipVideo.setLooping(false)
            mBinding.queueVipVideo.setOnStateChangeListener(myOnStateChangeListener)
            mBinding.queueVipVideo.start()
        }
    }

    /**
     * The same exact size is applied to both views so the placeholder covers the video area
     * precisely.
     */
    private fun changeSize(width: Int, height: Int) {
        // 获取视频视图
        val videoView = mBinding.queueVipVideo

        // 获取视频参数
        val videoLayoutParams = videoView.layoutParams

        // 修改视频的宽度和高度
        videoLayoutParams.width = width
        videoLayoutParams.height = height
        videoView.layoutParams = videoLayoutParams

        // 获取图片视图
        val imageView = mBinding.queueVipVideoImg

        // 获取图片参数
        val imageLayoutParams = imageView.layoutParams

        // 修改图片的宽度和高度
        imageLayoutParams.width = width
        imageLayoutParams.height = height
        imageView.layoutParams = imageLayoutParams
    }

    /**
     * 当前是否是黑暗模式
     */
    private fun dark() = MKDarkModeUtils.isDarkMode(mContext)

    lateinit var myOnStateChangeListener: MyOnStateChangeListener


    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("VipLoop", "VipLoop 播放器状态:${playState}")
            when (playState) {
                BaseVideoView.STATE_PLAYING -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The short wait and the isShowing check keep the still up until frames
                        // are likely drawn, and leave a dismissed dialog untouched.
                        delay(50)

                        if (mDialog.isShowing) {
                            mBinding.queueVipVideoImg.visibility = View.INVISIBLE
                        }

                    }
                    Log.i("VipLoop", "宽高:${JSON.toJSONString(mBinding.queueVipVideo.videoSize)}")
                }

                // The still is restored at the end of each clip. It stays visible when loop is
                // false, and covers the gap until the next clip plays.
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                    Log.i("VipLoop", "onPlayStateChanged: 播放结束")
                    mBinding.queueVipVideoImg.visibility = View.VISIBLE
                    if (loop) {
                        play()
                    }

                }
            }
        }
    }
}
