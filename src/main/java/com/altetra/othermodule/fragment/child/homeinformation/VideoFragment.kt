/*
 * Shows one looping video with a cover image that is loaded from the same URL and hidden on the
 * first player state callback. setUrl runs before the view exists and stores the URL and bean.
 * onViewCreated then binds the views, wires the click handler in initView and starts playback in
 * initData. A click posts the held bean to a shared view-model value. Lifecycle callbacks resume,
 * pause and release the player and forward each event to the analytics tracking helper.
 */
package com.altetra.othermodule.fragment.child.homeinformation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.altetra.othermodule.R
import com.altetra.othermodule.vm.HomeInfomationViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoFragment : Fragment() {
    lateinit var bean : MultiMediaBean
    /**
     * Returns this so it can be chained where the fragment is created; a null bean leaves bean
     * unassigned.
     */
    fun setUrl(bean: MultiMediaBean?): VideoFragment {
        videoUrl = bean?.videoName.toString()
        bean?.let {
            this.bean = it
        }
        return this
    }

    var videoUrl = ""
    var videoPlayer: VideoView? = null
    var pic : AppCompatImageView? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are held in nullable fields so that onDestroyView can drop them and later calls
        // become no-ops.
        videoPlayer = view.findViewById(R.id.video_player)
        pic = view.findViewById(R.id.pic)
        initView()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.resume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * Releases and clears the fields before super, so no player callback reaches a view that is
     * gone.
     */
    override fun onDestroyView() {
        videoPlayer?.release()
        videoPlayer = null
        pic = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the view is destroyed, and here if still held.
        videoPlayer?.release()
    }

    fun initView() {
        videoPlayer?.setOnClickListener { view ->
            Log.i("jdoe", "initView: jdoe-点击事件")
            // Guards against a null bean passed to setUrl, since reading an unassigned lateinit
            // would throw.
            if (::bean.isInitialized) {
                HomeInfomationViewModel.multiMediaBean.postValue(bean)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    fun initData() {
       // The cover image shows until the listener below hides it.
       pic?.let { Glide.with(this).load(videoUrl).into(it) }
        // The factory is set before setUrl and start, so this playback uses the Exo player.
        videoPlayer?.setPlayerFactory(ExoMediaPlayerFactory.create())
        videoPlayer?.setUrl(videoUrl);
        // Playback does not request audio focus, so other apps' audio is not interrupted.
        videoPlayer?.setEnableAudioFocus(false)
        videoPlayer?.setLooping(true)
        videoPlayer?.start()

        // Registered after start(); every state callback hides the cover, whatever the state value
        // is.
        videoPlayer?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener{
            override fun onPlayerStateChanged(playerState: Int) {
              pic?.visibility = View.GONE;
            }

            override fun onPlayStateChanged(playState: Int) {
                pic?.visibility = View.GONE;
            }

        })
    }

    /**
     * Not attached to the container here; the fragment manager adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_child_information_video, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Forwards pager visibility changes so the tracker can count this fragment as shown or hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
