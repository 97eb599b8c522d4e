/*
 * Plays one remote video described by a MultiMediaBean that arrives as JSON in the "BEAN" intent
 * extra. The bean's imgName is loaded with Glide into a cover image that overlays the player, and
 * its videoName is streamed with a standard controller. The first play-state change hides the
 * cover, and playback pauses, resumes and is released in step with the activity lifecycle.
 */
package com.altetra.othermodule.ui

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivityVideoplayerBinding as VideoPlayerBinding
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import com.blankj.utilcode.util.GsonUtils

@Route(path = "/moduleOther/moduleOther/ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY")
class VideoPlayerActivity : KiriBaseBindingCompactActivity<VideoPlayerBinding>() {
    override val layoutResourceId: Int = R.layout.activity_videoplayer
    override val enableMultiLayoutStatus: Boolean = false
    /**
     * Parsed from the intent extra on first access of bean.value; every later access reuses that
     * one parsed object.
     */
    private val bean = lazy {
        GsonUtils.fromJson(intent.getStringExtra("BEAN"), MultiMediaBean::class.java)
    }

    override fun initToolbar() {
        ImmersionBar.with(this).init()
    }

    override fun initDataAfterInflateLayout() {

    }

    override fun initViewAfterInflateLayout() {
        Log.i(TAG, "initViewAfterInflateLayout jdoe: 收到的图片url:${bean.value.imgName},视频:${bean.value.videoName}")
        // setResource is overridden empty, so the cover view is changed only by the explicit
        // setImageDrawable once the image is ready, not by any other target call.
        Glide.with(this).asDrawable()
            .load(bean.value.imgName)
            .into(object : ImageViewTarget<Drawable>(mBinding.coverImage) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    mBinding.coverImage.setImageDrawable(resource)
                }

                override fun setResource(resource: Drawable?) {
                }
            })
        val controller = StandardVideoController(this)
        // Standard controller with default components titled "KIRI Engine"; it is attached before
        // the URL is set and playback starts.
        controller.addDefaultControlComponent("KIRI Engine", false)
        mBinding.videoView.setVideoController(controller)
        mBinding.videoView.setUrl(bean.value.videoName)
        mBinding.videoView.start()
        mBinding.videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            // Any play-state change, including an error state, hides the cover for good; it never
            // becomes visible again.
            override fun onPlayStateChanged(playState: Int) {
                mBinding.coverImage.visibility = View.INVISIBLE
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

        })
        mBinding.videoView.setOnClickListener {
            // A tap only logs the bean as JSON; it starts no action.
            Log.i(TAG, "initViewAfterInflateLayout:jdoe点击事件：${GsonUtils.toJson(bean.value)}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed, matching the pause and resume
        // overrides below.
        mBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }
}
