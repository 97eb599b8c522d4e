/*
 * A TextureView that plays one video through a MediaPlayer drawing onto the view's own
 * SurfaceTexture. The view registers itself as its texture listener. When a texture first appears,
 * it opens the stored URI. When the texture is destroyed, it releases the player. openVideo
 * creates or resets the player and prepares it asynchronously, and onPrepared then acts on
 * targetState. currentState mirrors the player lifecycle, and each control method checks it before
 * touching the player. A Handler on the constructing thread's looper runs a delayed pause and a
 * repeating segment loop.
 */
package com.altetra.modelmodule.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.media.MediaPlayer.OnSeekCompleteListener
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import java.io.IOException
import com.belnovik.libcore.appContext

/**
 * The constructor force-unwraps context, so passing null throws before the view exists.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context!!, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var completionListener: OnCompletionListener? = null
    private var preparedListener: OnPreparedListener? = null
    private var errorListener: OnErrorListener? = null
    private var seekCompleteListener: OnSeekCompleteListener? = null
    private var playStateListener: PlayStateListener? = null

    /**
     * Created lazily by the first successful openVideo, reused through reset on later opens, and
     * set to null only by release.
     */
    var mediaPlayer: MediaPlayer? = null
        private set
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    /**
     * currentState records where the player actually is, while targetState records what the caller
     * last asked for, using the same STATE_ constants.
     */
    private var currentState: Int = STATE_IDLE
    private var targetState: Int = TARGET_STATE_IDLE
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set
    /**
     * Stays -1 when the stream volume cannot be read, and openVideo then skips setVolume; for
     * example, music volume 5 of max 15 gives about 0.33.
     */
    private var volume = -1f
    /**
     * Reset to 0 on each open and filled in onPrepared; currentPosition returns it once playback
     * has completed.
     */
    var duration: Int = 0
        private set
    private var videoUri: Uri? = null

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        completionListener = listener
    }

    fun setOnPreparedListener(listener: OnPreparedListener?) {
        preparedListener = listener
    }

    fun setOnErrorListener(listener: OnErrorListener?) {
        errorListener = listener
    }

    fun setOnSeekCompleteListener(listener: OnSeekCompleteListener?) {
        seekCompleteListener = listener
    }

    fun setOnPlayStateListener(listener: PlayStateListener?) {
        playStateListener = listener
    }

    private val internalCompletionListener = OnCompletionListener { mp ->
        currentState = STATE_PLAYBACK_COMPLETED
        completionListener?.onCompletion(mp)
    }

    /**
     * Ignores the callback unless still PREPARING, so a late prepare after release or error
     * changes nothing.
     */
    var mPreparedListener: OnPreparedListener = object : OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            if (currentState == STATE_PREPARING) {
                currentState = STATE_PREPARED
                try {
                    duration = mp.duration
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                try {
                    videoWidth = mp.videoWidth
                    videoHeight = mp.videoHeight
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

                // With target PREPARED, the external listener receives the view's player; with
                // target PLAYING, playback starts at once; any other target leaves the player
                // prepared and idle.
                when (targetState) {
                    STATE_PREPARED -> if (preparedListener != null) {
                        preparedListener!!.onPrepared(mediaPlayer)
                    }
                    STATE_PLAYING -> start()
                    else -> {}
                }
            }
        }
    }

    private val internalSeekCompleteListener = OnSeekCompleteListener { mp ->
        seekCompleteListener?.onSeekComplete(mp)
    }

    /**
     * Returning true marks the error as handled for MediaPlayer, so its completion callback is not
     * also fired.
     */
    private val internalErrorListener: OnErrorListener? = OnErrorListener { mp, what, extra ->
        currentState = STATE_ERROR
        errorListener?.onError(mp, what, extra)
        true
    }

    init {
        initVideoView()
    }

    fun initVideoView() {
        try {
            // Reads the volume through appContext rather than the view's context; an
            // UnsupportedOperationException leaves volume at -1.
            val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        } catch (_: UnsupportedOperationException) {
        }

        videoWidth = 0
        videoHeight = 0
        // Handing texture callbacks to this view is what lets surface availability trigger opening
        // and destruction trigger release.
        surfaceTextureListener = this
        currentState = STATE_IDLE
        targetState = TARGET_STATE_IDLE
    }

    /**
     * Needs both currentState PLAYING and the player's own flag; after completion, the state is
     * PLAYBACK_COMPLETED, so this returns false without querying the player.
     */
    val isPlaying: Boolean
        get() {
            val mp = mediaPlayer
            if (mp == null || currentState != STATE_PLAYING) {
                return false
            }
            return try {
                mp.isPlaying
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    val isPrepared: Boolean
        get() = mediaPlayer != null && currentState == STATE_PREPARED

    /**
     * 调用start开始播放，从from位置到to位置结束
     * 位置为MS
     */
    fun startPlaybackWithProgress(from: Int, to: Int) {
        // Example: from 2000, to 5000 gives 3000, so playback seeks to 2000, starts, and posts a
        // message carrying 2000 and 3000 after 3000 ms. The handler then seeks back and reposts,
        // looping that segment.
        val duration = to - from
        seekTo(from)
        if (!this.isPlaying) {
            start()
        }
        // Cancels any earlier segment loop so only one is pending.
        if (eventHandler.hasMessages(MSG_PREPARED_PROGRESS)) {
            eventHandler.removeMessages(MSG_PREPARED_PROGRESS)
        }
        eventHandler.sendMessageDelayed(
            eventHandler.obtainMessage(MSG_PREPARED_PROGRESS, from, duration),
            duration.toLong()
        )
    }

    override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
        // Reopens only when the view had no texture before, either on first availability or after
        // a destroy.
        val needReopen = surfaceTexture == null
        surfaceTexture = st
        if (needReopen) {
            reopenVideo()
        }
    }

    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true lets TextureView release the texture itself; because the player is released
     * too, the next availability reopens from videoUri.
     */
    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        surfaceTexture = null
        release()
        return true
    }

    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}

    val currentPosition: Int
        get() {
            if (mediaPlayer != null && (currentState == STATE_PLAYING || currentState == STATE_PAUSED)) {
                try {
                    return mediaPlayer!!.currentPosition
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (mediaPlayer != null && currentState == STATE_PLAYBACK_COMPLETED) {
                return duration
            }
            return 0
        }

    /**
     * 处理播放控制过程中发生的异常
     */
    fun handlePlaybackException(e: Exception) {
        // Marks an error, then reopens the same URI, which resets the existing player. targetState
        // is left unchanged, so a failed start prepares and plays again, while a failed pause only
        // prepares.
        e.printStackTrace()
        currentState = STATE_ERROR
        openVideo(videoUri)
    }

    fun openVideo(uri: Uri?) {
        // Without a texture, the URI is still remembered so onSurfaceTextureAvailable can open it
        // later.
        if (uri == null || surfaceTexture == null || context == null) {
            if (surfaceTexture == null && uri != null) {
                videoUri = uri
            }
            return
        }
        videoUri = uri
        var exception: Exception? = null
        duration = 0
        try {
            // Only the first open wraps the current texture in a Surface; later opens keep that
            // Surface and just reset the player.
            if (mediaPlayer == null) {
                val player = MediaPlayer()
                mediaPlayer = player
                player.apply {
                    setOnPreparedListener(mPreparedListener)
                    setOnCompletionListener(internalCompletionListener)
                    setOnErrorListener(internalErrorListener)
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setOnSeekCompleteListener(internalSeekCompleteListener)
                    if (volume >= 0f) setVolume(volume, volume)
                    val newSurface = Surface(surfaceTexture)
                    surface = newSurface
                    setSurface(newSurface)
                }
            } else {
                mediaPlayer!!.reset()
            }
            mediaPlayer!!.setDataSource(context, uri)
            mediaPlayer!!.prepareAsync()
            // PREPARING is set only after prepareAsync returns, which is the state onPrepared
            // requires.
            currentState = STATE_PREPARING
        } catch (e: IOException) {
            exception = e
        } catch (e: IllegalArgumentException) {
            exception = e
        } catch (e: Exception) {
            exception = e
        }
        // Failures are reported to the error path with fixed codes 1 and 0, and with a null player
        // if construction itself threw.
        if (exception != null) {
            exception.printStackTrace()
            currentState = STATE_ERROR
            internalErrorListener?.onError(mediaPlayer, 1, 0)
        }
    }

    fun pause() {
        // targetState is recorded even when there is no player, so a prepare still in flight will
        // not auto-start.
        targetState = STATE_PAUSED
        if (mediaPlayer == null) return
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSED) {
            try {
                mediaPlayer!!.pause()
                currentState = STATE_PAUSED
                playStateListener?.onStateChanged(false)
            } catch (e: IllegalStateException) {
                handlePlaybackException(e)
            } catch (e: Exception) {
                handlePlaybackException(e)
            }
        }
    }

    fun pauseAndClearMessages() {
        pause()
        if (eventHandler.hasMessages(MSG_PLAY_PAUSE)) {
            eventHandler.removeMessages(MSG_PLAY_PAUSE)
        }
        if (eventHandler.hasMessages(MSG_PREPARED_PROGRESS)) {
            eventHandler.removeMessages(MSG_PREPARED_PROGRESS)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. The segment
     * loop stops rescheduling as soon as isPlaying turns false.
     */
    private val eventHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PLAY_PAUSE -> pause()
                MSG_PREPARED_PROGRESS -> if (isPlaying) {
                    seekTo(msg.arg1)
                    sendMessageDelayed(
                        obtainMessage(MSG_PREPARED_PROGRESS, msg.arg1, msg.arg2),
                        msg.arg2.toLong()
                    )
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Replaces any pending delayed pause, so only the latest delay (in ms) applies.
     */
    fun schedulePauseDelayed(delayed: Int) {
        if (eventHandler.hasMessages(MSG_PLAY_PAUSE)) {
            eventHandler.removeMessages(MSG_PLAY_PAUSE)
        }
        eventHandler.sendEmptyMessageDelayed(MSG_PLAY_PAUSE, delayed.toLong())
    }

    /**
     * Targets PREPARED, so after a reopen the prepared listener is notified but playback does not
     * resume by itself.
     */
    fun reopenVideo() {
        targetState = STATE_PREPARED
        openVideo(videoUri)
    }

    fun release() {
        // Setting both states to RELEASED makes later onPrepared calls and control methods no-ops
        // until openVideo runs again; the Surface is released after the player.
        targetState = STATE_RELEASED
        currentState = STATE_RELEASED
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.release()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaPlayer = null
        }
        surface?.release()
        surface = null
    }

    fun seekTo(msec: Int) {
        if (mediaPlayer != null && (currentState == STATE_PREPARED || currentState == STATE_PLAYING
                    || currentState == STATE_PAUSED || currentState == STATE_PLAYBACK_COMPLETED)
        ) {
            try {
                // Negative positions are clamped, so -500 seeks to 0; the call is ignored before
                // preparation.
                mediaPlayer!!.seekTo(if (msec < 0) 0 else msec)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun start() {
        // Setting targetState first means a start during PREPARING is carried out by onPrepared.
        targetState = STATE_PLAYING
        if (mediaPlayer != null && (currentState == STATE_PREPARED || currentState == STATE_PAUSED
                    || currentState == STATE_PLAYING || currentState == STATE_PLAYBACK_COMPLETED)
        ) {
            try {
                // Skips a second native start when already playing, yet still reports true to the
                // play-state listener.
                if (!isPlaying) {
                    mediaPlayer!!.start()
                }
                currentState = STATE_PLAYING
                playStateListener?.onStateChanged(true)
            } catch (e: IllegalStateException) {
                handlePlaybackException(e)
            } catch (e: Exception) {
                handlePlaybackException(e)
            }
        }
    }

    /**
     * STOPPED is accepted by none of start, seekTo, setLooping or setVolume, so playing again
     * needs openVideo.
     */
    fun stop() {
        targetState = STATE_STOPPED
        if (mediaPlayer == null) return
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSED) {
            try {
                mediaPlayer!!.stop()
                currentState = STATE_STOPPED
                playStateListener?.onStateChanged(false)
            } catch (e: IllegalStateException) {
                handlePlaybackException(e)
            } catch (e: Exception) {
                handlePlaybackException(e)
            }
        }
    }

    /**
     * Applied only to a prepared player; the value is not stored, so a call made earlier is lost.
     */
    fun setLooping(looping: Boolean) {
        if (mediaPlayer != null && (currentState == STATE_PREPARED || currentState == STATE_PLAYING
                    || currentState == STATE_PAUSED || currentState == STATE_PLAYBACK_COMPLETED)
        ) {
            try {
                mediaPlayer!!.isLooping = looping
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setVideoPath(videoPath: String?) {
        targetState = STATE_PREPARED
        openVideo(Uri.parse(videoPath))
    }

    /**
     * Changes only the live player; the volume field used by openVideo keeps the value read at
     * init.
     */
    fun setVolume(volume: Float) {
        if (mediaPlayer != null && (currentState == STATE_PREPARED || currentState == STATE_PLAYING
                    || currentState == STATE_PAUSED || currentState == STATE_PLAYBACK_COMPLETED)
        ) {
            try {
                mediaPlayer!!.setVolume(volume, volume)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives true after start and false after pause or stop.
     */
    interface PlayStateListener {
        fun onStateChanged(isPlaying: Boolean)
    }

    companion object {
        const val STATE_ERROR: Int = -1
        const val STATE_IDLE: Int = 0
        const val STATE_PREPARING: Int = 1
        const val STATE_PREPARED: Int = 2
        const val STATE_PLAYING: Int = 3
        const val STATE_PAUSED: Int = 4
        const val STATE_PLAYBACK_COMPLETED: Int = 5
        const val STATE_STOPPED: Int = 6
        const val STATE_RELEASED: Int = 7
        /**
         * TARGET_ values equal STATE_IDLE and STATE_PREPARING, and targetState also holds other
         * STATE_ values directly.
         */
        const val TARGET_STATE_IDLE: Int = 0
        const val TARGET_STATE_PREPARING: Int = 1
        /**
         * Message what codes for eventHandler: a one-shot pause and the repeating segment seek.
         */
        private const val MSG_PLAY_PAUSE = 0
        private const val MSG_PREPARED_PROGRESS = 1
    }
}
