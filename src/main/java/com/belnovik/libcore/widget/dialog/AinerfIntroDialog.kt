/*
 * Plays a bundled intro video, chosen by dark mode, inside a transparent-styled dialog with
 * confirm and cancel buttons. show fills in the button texts and wires the listeners, then calls
 * play, which loads the raw resource and starts it on the main thread. The prepared and completion
 * callbacks feed an inner state listener. That listener hides the cover image shortly after
 * playback starts and shows it again when the video ends. Any dismissal stops playback through the
 * dismiss listener.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.belnovik.libcore.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import top.quanotra.mkbaselib.utils.MKDarkModeUtils

import com.belnovik.libcore.databinding.AinerfDialogIntroBinding

import xyz.doikki.videoplayer.player.BaseVideoView

class AinerfIntroDialog(
    private val mContext: Context,
    private val videoDay: Int,
    private val videoNight: Int,
    private val des: String,
    private val loop: Boolean,
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit
) {
    private val mDialog by lazy { Dialog(mContext, R.style.TransparentDialog) }

    private val mBinding: AinerfDialogIntroBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.ainerf_dialog_intro, null, false
        )
    }

    private var myOnStateChangeListener: MyOnStateChangeListener? = null

    /**
     * Scales both sides by two thirds with integer division when either side reaches 1080, so
     * 1920x1080 becomes 1280x720 while 900x600 stays as is; the cover image gets the same size as
     * the video view.
     */
    private fun changeSize(width: Int, height: Int) {
        var pWidth: Int = width
        var pHeight: Int = height
        if (width >= 1080 || height >= 1080) {
            pWidth = 2 * width / 3
            pHeight = 2 * height / 3
        }
        val videoView: View = mBinding.queueVipVideo
        val videoImg: View = mBinding.queueVipVideoImg

        // video container
        var videoLayoutParams: ViewGroup.LayoutParams = videoView.layoutParams
        videoLayoutParams.width = pWidth
        videoLayoutParams.height = pHeight
        videoView.layoutParams = videoLayoutParams

        // tip
        var imgLayoutParams = videoImg.layoutParams
        imgLayoutParams.width = pWidth
        imgLayoutParams.height = pHeight
        videoImg.layoutParams = imgLayoutParams
    }

    fun play() {
        // Dark mode picks videoNight, otherwise videoDay; the chosen value is used as the resource
        // id in the android.resource URI built below.
        val targetVideo = if (MKDarkModeUtils.isDarkMode(mContext)) videoNight else videoDay

        Log.i("IntroDebug", "play: 当前的文件:$targetVideo,当前线程:${Thread.currentThread().name}")

        CoroutineScope(Dispatchers.Main).launch {
            // A new listener is made on each call; it is not registered with the player and only
            // receives the states forwarded by the two callbacks below.
            myOnStateChangeListener = MyOnStateChangeListener()
            mBinding.queueVipVideo.setVideoURI(Uri.parse("android.resource://${mContext.packageName}/${targetVideo}"))
            mBinding.queueVipVideo.setOnPreparedListener {
                // Looping is set from the loop flag once the player reports it is prepared, and
                // playback starts right after, which hides the cover.
                it.isLooping = loop
                myOnStateChangeListener?.onPlayStateChanged(BaseVideoView.STATE_PLAYING)
            }
            mBinding.queueVipVideo.setOnCompletionListener {
                myOnStateChangeListener?.onPlayStateChanged(BaseVideoView.STATE_PLAYBACK_COMPLETED)
            }

            mBinding.queueVipVideo.start()
        }
    }

    fun show(confirmText: String, cancelText: String) {
        mDialog.setContentView(mBinding.root)
        mDialog.create()
        // Empty strings keep the button texts from the layout.
        if (confirmText.isNotEmpty()) mBinding.confirmButton.text = confirmText
        if (cancelText.isNotEmpty()) mBinding.cancelButton.text = cancelText

        // Confirm runs its action before dismissing, while cancel dismisses first; both paths
        // reach the dismiss listener that stops playback.
        mBinding.confirmButton.setOnClickListener {
            confirmAction()
            mDialog.dismiss()
        }

        mBinding.cancelButton.setOnClickListener {
            mDialog.dismiss()
            cancelAction()
        }


        mDialog.setOnDismissListener {
            mBinding.queueVipVideo.stopPlayback()
        }

        // play runs on every call, so calling show while the dialog is already up loads and starts
        // the video again before the early return.
        play()

        if (mDialog.isShowing) return

        mDialog.show()
    }

    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("IntroDebug", "IntroDebug 播放器状态:$playState")
            when (playState) {
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                    Log.i("IntroDebug", "onPlayStateChanged: 播放结束")
                    mBinding.queueVipVideoImg.visibility = View.VISIBLE
                }

                BaseVideoView.STATE_PLAYING -> {
                    // After a 50 ms delay the cover is hidden only if the dialog is still showing,
                    // so a dismissal within that window leaves the cover untouched.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(50)

                        if (mDialog.isShowing) mBinding.queueVipVideoImg.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
