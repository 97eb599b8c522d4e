/*
 * Shows a premium-offer dialog that plays a bundled asset video matching the current day or night
 * mode, with a title, a description and buttons wired to the caller's callbacks. show() fills the
 * views from the constructor values, hooks up the buttons and the dismiss cleanup, and then calls
 * play(). play() works on the main scope: it copies the asset into the cache directory, grabs a
 * frame to use as a placeholder, and starts the video view from the asset descriptor. The inner
 * listener hides that placeholder once playback runs and shows it again when playback completes.
 * The host activity forwards its pause and resume calls through onPause and onResume.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar
import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.RouterModuleVip
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.belnovik.libcore.databinding.DialogCommonGetVip2Binding as GltfJsBridge
import xyz.doikki.videoplayer.player.BaseVideoView
import com.blankj.utilcode.util.GsonUtils

// 播放前先获取视频首帧并显示，再播放视频；播放结束后重新显示该帧
@Suppress("LocalVariableName")
class CommongetVipDialog2(
    private val mContext: Activity,
    private val source: String,
    private val videoDay: String,
    private val videoNight: String,
    private val title: String = "", private val des: String,
    private val loop: Boolean,
    @DrawableRes private val img: Int = -1,
    private val leanMoreAction: () -> Unit,
    private val confirmAction: () -> Unit,
    private val closedAction: ((String) -> Unit)? = null
) {

    /**
     * Nothing in this class launches on this scope; the dismiss listener only cancels it.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default)
    /**
     * Runs the play() work and the delayed placeholder hide. It is cancelled on dismiss, and any
     * launch after that does nothing.
     */
    private val mainScope =
        CoroutineScope(Dispatchers.Main)

    private val mDialog: Dialog by lazy {
        Dialog(
            mContext,
            R.style.TransparentDialog
        )
    }
    /**
     * Inflated with no parent, so show() can install its root as the dialog's content view.
     */
    private val mBinding: GltfJsBridge by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_common_get_vip2,
            null,
            false
        )
    }

    /**
     * Reassigned on every play() run before it is attached to the player.
     */
    private lateinit var myOnStateChangeListener: MyOnStateChangeListener

    fun onPause() {
        // runCatching swallows any exception the player throws, so a lifecycle callback from the
        // host cannot crash here.
        runCatching {
            mBinding.videoView.pause()
        }
    }

    fun onRelease() {
        // Finishes the host activity itself, not just the dialog.
        mContext.finish()
    }

    fun onResume() {
        // The player resumes only while the dialog is visible, so a resume after dismiss leaves
        // the released player alone.
        if (mDialog.isShowing) {
            mBinding.videoView.resume()
        }
    }

    fun play() {
        // With both names empty, nothing plays and the image keeps whatever show() set.
        if (TextUtils.isEmpty(videoDay) && TextUtils.isEmpty(videoNight)) {
            return
        }

        // 加载当前视频
        var currentVideoName =
            if (MKDarkModeUtils.isDarkMode(mContext)) videoNight else videoDay
        Log.i("liup", "play: 当前的文件:$currentVideoName,当前线程:${Thread.currentThread().name}")

        // The views are touched directly because this runs on Main. Once the dialog has been
        // dismissed the scope is cancelled and the block never starts.
        mainScope.launch {
            val assetManager = mContext.assets
            val inputStream = assetManager.open(currentVideoName)
            val retriever = MediaMetadataRetriever()

            try {
                // The asset is copied to cacheDir under the same name, replacing any earlier copy.
                // The retriever then reads that file through its descriptor.
                val file = File("${mContext.cacheDir}${File.separator}$currentVideoName")
                Log.i("liup", "play: file path:${file.absoluteFile}")

                FileOutputStream(file).use { inputStream.copyTo(it) }

                FileInputStream(file).use { fis -> retriever.setDataSource(fis.fd) }

                // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start. The
                // result can be null, and the logged sizes are then null too.
                val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                mBinding.queueVipVideoImg.visibility = View.VISIBLE
                Glide.with(mDialog.context)
                    .load(bitmap).into(
                        mBinding.queueVipVideoImg
                    )
                val width = bitmap?.width?.toInt()
                val height = bitmap?.height?.toInt()

                Log.i("liup", "play: 图片宽:$width,高:$height")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on both success and failure, so the retriever and the asset stream are
                // always freed.
                retriever.release()
                inputStream.close()
            }

            // 通过setAssetFileDescriptor使用FileDescriptor
            myOnStateChangeListener = MyOnStateChangeListener()
            // Clears any earlier player state, so calling play() again restarts from a fresh data
            // source.
            mBinding.videoView.release()
            // openFd only works for assets stored uncompressed in the APK.
            var assetFileDescriptor = mContext.assets.openFd(currentVideoName)
            mBinding.videoView.setAssetFileDescriptor(assetFileDescriptor)
            mBinding.videoView.setLooping(loop)
            mBinding.videoView.setOnStateChangeListener(myOnStateChangeListener)
            mBinding.videoView.start()
        }


    }

    fun show(confirmText: String, cancelText: String) {
        // create() runs after the content is set, so the dialog is built before the listeners and
        // texts are applied.
        mDialog.setContentView(mBinding.root)
        mDialog.create()
        mBinding.closeButton.setOnClickListener {
            // Closing passes an empty string to closedAction.
            mDialog.dismiss()
            closedAction?.invoke("")
        }

        // The status bar uses dark icons in light mode and light icons in dark mode.
        ImmersionBar.with(mContext).statusBarDarkFont(
            !MKDarkModeUtils.isDarkMode(
                mContext
            )
        ).init()
        // Taps within 1000 ms of each other are ignored. The handler opens the upgrade screen
        // tagged with source and then calls leanMoreAction, and the dialog stays open.
        ClickUtils.applyGlobalDebouncing(mBinding.learnMoreButton, 1000) {
            RouterModuleVip.naviToUpgradePremiumActivity(mContext, source)
            leanMoreAction.invoke()
        }
        // Cancelling both scopes stops a pending play() or placeholder-hide job. The player
        // release is wrapped so that a player that never started does not throw.
        mDialog.setOnDismissListener {
            mainScope.cancel()
            scope.cancel()
            runCatching {
                mBinding.videoView.release()
            }

        }
        mBinding.confirmButton.setOnClickListener {
            mDialog.dismiss()
            confirmAction.invoke()
        }

        // The learn-more button is labelled with cancelText.
        mBinding.learnMoreButton.text = cancelText

        // -1 means no image. A given drawable shows only until play() loads the extracted frame
        // over it.
        if (img != -1) {
            mBinding.queueVipVideoImg.visible()
            mBinding.queueVipVideoImg.setImageResource(img)
        }

        // An empty des keeps the layout's own text.
        if (des.isNotEmpty()) {
            mBinding.desText.text = des
        }

        mBinding.titleText.text = title

        // play() only queues work on the main thread, so the dialog below is shown before the
        // frame and the video load.
        play()

        // A second show() still re-binds the views and replays, but it does not show the dialog
        // again.
        if (mDialog.isShowing) {
            return
        }
        mDialog.show()
    }


    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("liup", "liup 播放器状态:${playState}")
            when (playState) {
                BaseVideoView.STATE_PLAYING -> {
                    mainScope.launch {
                        // The placeholder is hidden 150 ms after playing starts, and only if the
                        // dialog is still open by then.
                        delay(150)
                        if (mDialog.isShowing) {
                            mBinding.queueVipVideoImg.visibility = View.INVISIBLE
                        }
                    }

                    Log.i("liup", "宽高:${GsonUtils.toJson(mBinding.videoView.videoSize)}")
                }
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                    Log.i("liup", "onPlayStateChanged: 播放结束")
                    // The placeholder comes back over the last video frame when playback ends.
                    mBinding.queueVipVideoImg.visibility = View.VISIBLE
                }
            }
        }
    }

}
