/*
 * Shows a transparent dialog that plays a short intro video, choosing the day or night resource
 * from the current dark mode. A cover image sits over the video. It is hidden shortly after
 * playback reports it has started and shown again when playback reports completion. `show()` sets
 * the content, buttons and dismiss handling, starts `play()`, and then displays the dialog. Every
 * dismissal stops playback. Confirm runs its action before dismissing, while cancel dismisses
 * before running its action.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.belnovik.libcore.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import top.quanotra.mkbaselib.utils.MKDarkModeUtils

import com.belnovik.libcore.databinding.T3dgsDialogIntroBinding

import xyz.doikki.videoplayer.player.BaseVideoView

/**
 *  function: 3DGS视频预览的弹窗
 */
class T3DGSIntroDialog(
    private val mContext: Context,
    private val videoDay: Int,
    private val videoNight: Int,
    private val des: String,
    private val loop: Boolean,
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit
) {
    /**
     * Inflated with no parent and set as the dialog content in `show()`.
     */
    private val mBinding: T3dgsDialogIntroBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.t3dgs_dialog_intro,
            null,
            false
        )
    }
    /**
     * A plain `Dialog` with the transparent style. It gets its content only in `show()`.
     */
    private val mDialog: Dialog by lazy {
        Dialog(mContext, R.style.TransparentDialog)
    }

    // 尺寸任一边不小于1080时缩放为三分之二
    private fun changeSize(mWidth: Int, mHeight: Int) {
        // Example: 1920×1080 becomes 1280×720, and 720×1280 becomes 480×853. Multiplying before
        // dividing keeps the integer results close to exact. Below 1080 on both sides, the size is
        // unchanged.
        val smallSize = 1080
        val greatParts = 2

        var destWidth = if (mWidth >= smallSize || mHeight >= smallSize) {
            mWidth * greatParts / 3
        } else {
            mWidth
        }
        var destHeight = if (mWidth >= smallSize || mHeight >= smallSize) {
            mHeight * greatParts / 3
        } else {
            mHeight
        }

        // The video and the cover get the same size, so the cover overlays the video exactly.
        mBinding.t3dgsQueueVipVideo.let {
            val realLayout = it.layoutParams
            realLayout.width = destWidth
            realLayout.height = destHeight
            it.layoutParams = realLayout
        }

        mBinding.t3dgsQueueVipVideoImg.let {
            val realLayout = it.layoutParams
            realLayout.width = destWidth
            realLayout.height = destHeight
            it.layoutParams = realLayout
        }
    }

    /**
     * Replaced with a new instance on each `play()` call.
     */
    private var myOnStateChangeListener: MyOnStateChangeListener? = null

    fun play() {
        // `videoDay` and `videoNight` are used as raw resource ids in the `android.resource` URI
        // below.
        val colorMode = if (MKDarkModeUtils.isDarkMode(mContext)) {
            videoNight
        } else {
            videoDay
        }
        Log.i("liup", "play: 当前的文件:" + colorMode + ",当前线程:" + Thread.currentThread().name)
        // 播放
        CoroutineScope(Dispatchers.Main).launch {
            myOnStateChangeListener = MyOnStateChangeListener()
            mBinding.t3dgsQueueVipVideo.setVideoURI(Uri.parse("android.resource://${mContext.packageName}/$colorMode"))
            // Looping is set from `loop` once the player is prepared. The listener is then told
            // playback has started.
            mBinding.t3dgsQueueVipVideo.setOnPreparedListener { player ->
                player.isLooping = loop
                // Playback starts right after preparing, which hides the cover.
                myOnStateChangeListener?.onPlayStateChanged(BaseVideoView.STATE_PLAYING)
            }
            // With looping on, the media player does not report completion, so the cover stays
            // hidden.
            mBinding.t3dgsQueueVipVideo.setOnCompletionListener {
                myOnStateChangeListener?.onPlayStateChanged(BaseVideoView.STATE_PLAYBACK_COMPLETED)
            }
            mBinding.t3dgsQueueVipVideo.start()
        }
    }

    /**
     * 播放状态改变监听器
     */
    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("liup", "liup 播放器状态:$playState")
            // 监听播放状态
            when (playState) {
                // After a 50 ms delay, the cover is hidden only if the dialog is still showing.
                3 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(50)
                        if (mDialog.isShowing) {
                            mBinding.t3dgsQueueVipVideoImg.visibility = View.INVISIBLE
                        }
                    }
                }

                // Shows the cover again so it covers the last frame.
                5 -> {
                    Log.i("liup", "onPlayStateChanged: 播放结束")
                    mBinding.t3dgsQueueVipVideoImg.visibility = View.VISIBLE
                }
            }
        }
    }

    fun show(
        confirmText: String,
        cancelText: String,
    ) {
        // `create()` runs after the content is set, so the views exist before the texts and
        // listeners are applied.
        mDialog.setContentView(mBinding.root)
        mDialog.create()
        // An empty string keeps the button text from the layout.
        if (confirmText.isNotEmpty()) mBinding.confirmButton.text = confirmText
        if (cancelText.isNotEmpty()) mBinding.cancelButton.text = cancelText

        mBinding.confirmButton.setOnClickListener {
            confirmAction()
            mDialog.dismiss()
        }

        // Covers every way the dialog can close, including both buttons, so the player is always
        // stopped.
        mDialog.setOnDismissListener {
            // 释放一下播放器
            mBinding.t3dgsQueueVipVideo.stopPlayback()
        }

        mBinding.cancelButton.setOnClickListener {
            mDialog.dismiss()
            cancelAction()
        }
        // Playback starts before the dialog is shown. The prepared callback arrives later on the
        // main thread.
        play()
        // A repeated `show()` reruns the binding and `play()`, but it does not call `show()` on an
        // already visible dialog.
        if (mDialog.isShowing) {
            return
        }
        mDialog.show()
    }
}
