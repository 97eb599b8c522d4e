package com.belnovik.libcore.helper

import android.net.Uri
import android.view.View
import android.widget.VideoView

/**
 * Plays a raw video as a dialog background in a VideoView; one view at a time.
 */
class VideoBackgroundHelper private constructor() {

    private var videoView: VideoView? = null

    /**
     * Plays rawId in videoView, looping if asked. If the video can't be played, the placeholder
     * image is shown instead.
     */
    fun play(rawId: Int, videoView: VideoView, placeholder: View, loop: Boolean) {
        this.videoView?.takeIf { it !== videoView }?.stopPlayback()
        this.videoView = videoView
        videoView.setVideoURI(Uri.parse("android.resource://${videoView.context.packageName}/$rawId"))
        videoView.setOnPreparedListener { player ->
            player.isLooping = loop
        }
        videoView.setOnErrorListener { _, _, _ ->
            placeholder.visibility = View.VISIBLE
            true
        }
        videoView.start()
    }

    /**
     * Stops the playing view and lets it go.
     */
    fun release() {
        videoView?.stopPlayback()
        videoView = null
    }

    companion object {
        private val instance = VideoBackgroundHelper()

        @JvmStatic
        fun getInstance(): VideoBackgroundHelper = instance
    }
}
